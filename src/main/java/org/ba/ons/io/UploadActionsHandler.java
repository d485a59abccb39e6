package org.ba.ons.io;

/**
 * Interface used to update the status of the uploads.
 *
 */
public interface UploadActionsHandler {

	/**
	 * Informs the handler about upload progress.
	 * @param bytesWritten The amount of written bytes.
	 */
	void handleProgressChanged(long bytesWritten);

	/**
	 * Called if the upload was cancelled.
	 */
	void handleUploadCancelled();

	/**
	 * Must return the desired steps for updates in progress.
	 * @return The steps in bytes.
	 */
	long getProgressStep();

	/**
	 * Notified if an error occured.
	 * @param message The message for the user.
	 * @param cause The underlying exception that caused the error.
	 */
	void handleErrorOccurred(String message, Exception cause);

	/**
	 * Must be called to signal the end of the upload.
	 */
	void handleUploadFinished();

	/**
	 * Set the handlers cancel status to true. Components doing
	 * the upload must check the status and cancel the upload
	 * accordingly.
	 */
	void cancelUpload();

	/**
	 * Tells whether the upload was cancelled.
	 * @return true if cancelled.
	 */
	boolean isUploadCancelled();

	/**
	 * Passes an informational message for the user.
	 */
	void handleInfoMessage(String message);
}
