/*
 * Prints upload events to standard output and keeps a cancel flag set by cancelUpload and read by
 * isUploadCancelled; file size and progress step never change after construction.
 */
package org.ba.ons.io;

public class ConsolUploadActionsHandler implements UploadActionsHandler{
	private final long fileSize;
	private boolean uploadCancelled = false;
	private long progressStep = 1;

	public ConsolUploadActionsHandler(long fileSize, long progressStep) {
		this.fileSize=fileSize;
		this.uploadCancelled = false;
		this.progressStep=progressStep;
	}

	public void cancelUpload() {
		uploadCancelled = true;
	}

	public long getProgressStep() {
		return progressStep;
	}

	public void handleUploadCancelled() {
		System.out.println("Upload was cancelled by user");
	}

	public void handleUploadFinished() {
		System.out.println("Upload finished successfully");
	}

	public void handleErrorOccurred(String message, Exception e) {
		System.out.println("Error: " + message);
	}

	public void handleProgressChanged(long progress) {
		// Truncating cast: 1000 of 3000 bytes gives 33.33 and prints 33 %; with fileSize 0,
		// positive progress prints 2147483647 and zero prints 0.
		System.out.println("Progress: " + (int)(((double)progress / (double)fileSize) * 100) + " %");
	}

	public boolean isUploadCancelled() {
		return uploadCancelled;
	}

	@Override
	public void handleInfoMessage(String message) {
		System.out.println(message);
	}
}
