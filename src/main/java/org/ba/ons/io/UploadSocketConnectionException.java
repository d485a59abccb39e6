/*
 * Checked exception; its three constructors pass an optional message and cause to Exception.
 */
package org.ba.ons.io;

public class UploadSocketConnectionException extends Exception {

	public UploadSocketConnectionException() {
		super();
	}

	public UploadSocketConnectionException(String message) {
		super(message);
	}

	public UploadSocketConnectionException(String message, Throwable cause) {
		super(message, cause);
	}

}
