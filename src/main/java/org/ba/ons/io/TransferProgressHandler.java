/*
 * Callback receiving the current position of a running transfer.
 */
package org.ba.ons.io;

public interface TransferProgressHandler {

	void updateProgress(long position);

}
