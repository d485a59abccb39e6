/*
 * Names two transfer modes: stream and socket.
 */
package org.ba.ons.io;

public enum TransferProtocol {
	STREAM, SOCKET
}
