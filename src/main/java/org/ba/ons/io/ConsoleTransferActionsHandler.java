/*
 * Prints generic transfer events to standard output, with a cancel flag that cancel sets and
 * isCancelled reads; file size and progress step stay as given to the constructor.
 */
package org.ba.ons.io;

public class ConsoleTransferActionsHandler implements TransferActionsHandler {
	private final long fileSize;
	private boolean transferCancelled = false;
	private long progressStep = 1;

	public ConsoleTransferActionsHandler(long fileSize, long progressStep) {
		this.fileSize=fileSize;
		this.transferCancelled = false;
		this.progressStep=progressStep;
	}

	public void cancel() {
		transferCancelled = true;
	}

	public long getProgressStep() {
		return progressStep;
	}

	public void handleCancelled() {
		System.out.println("Transfer was cancelled by user");
	}
	public void handleFinished() {
		System.out.println("Transfer finished successfully");
	}

	public void handleErrorOccurred(String message, Exception e) {
		System.out.println("Error: " + message);
	}

	public void handleProgressChanged(long progress) {
		// The value is cut to an int, not rounded: 999 of 1000 bytes prints 99 %, and with
		// fileSize 0 positive progress prints 2147483647.
		System.out.println("Progress: " + (int)(((double)progress / (double)fileSize) * 100) + " %");
	}

	public boolean isCancelled() {
		return transferCancelled;
	}
	
	public void handleInfoMessage(String message){
		System.out.println(message);
	}
}
