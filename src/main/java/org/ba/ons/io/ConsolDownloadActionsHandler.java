/*
 * Reports download events on standard output and keeps a cancel flag that cancelDownload sets and
 * isDownloadCancelled reads; the file size and progress step are fixed at construction.
 */
package org.ba.ons.io;

public class ConsolDownloadActionsHandler implements DownloadActionsHandler {
	private final long fileSize;
	private boolean downloadCancelled = false;
	private long progressStep = 1;

	public ConsolDownloadActionsHandler(long fileSize, long progressStep) {
		this.fileSize=fileSize;
		this.downloadCancelled = false;
		this.progressStep=progressStep;
	}

	public void cancelDownload() {
		downloadCancelled = true;
	}

	public long getProgressStep() {
		return progressStep;
	}

	public void handleDownloadCancelled() {
		System.out.println("Download was cancelled by user");
	}
	public void handleDownloadFinished() {
		System.out.println("Download finished successfully");
	}

	public void handleErrorOccurred(String message, Exception e) {
		System.out.println("Error: " + message);
	}

	public void handleProgressChanged(long progress) {
		// The percentage truncates toward zero: 512 of 2048 bytes prints 25 %. With fileSize 0,
		// any positive progress prints 2147483647 and zero progress prints 0.
		System.out.println("Progress: " + (int)(((double)progress / (double)fileSize) * 100) + " %");
	}

	public boolean isDownloadCancelled() {
		return downloadCancelled;
	}
	
	public void handleInfoMessage(String message){
		System.out.println(message);
	}
}
