/*
 * Callbacks a download reports through for progress, finish, cancel, errors and info messages,
 * plus a cancel request, its query, and the progress step.
 */
package org.ba.ons.io;

public interface DownloadActionsHandler {
	public void	handleProgressChanged(long progress);
	public void	handleDownloadCancelled();
	
	public long getProgressStep();
	public void	handleErrorOccurred(String message,Exception e);
	public void	handleDownloadFinished();
	public	void cancelDownload();
	public boolean isDownloadCancelled();
	public void handleInfoMessage(String message);
}
