/*
 * Callbacks for one transfer: progress, cancellation, errors, completion and info messages.
 */
package org.ba.ons.io;

public interface TransferActionsHandler {

	void handleProgressChanged(long progress);
	void handleCancelled();
	long getProgressStep();
	void handleErrorOccurred(String message, Exception cause);
	void handleFinished();
	void cancel();
	boolean isCancelled();
	void handleInfoMessage(String message);

}
