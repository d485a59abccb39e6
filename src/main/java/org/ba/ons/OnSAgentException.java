package org.ba.ons;

import java.io.IOException;

/**
 * Checked exception for a failed call to the agent; it wraps the ONC RPC or I/O failure that caused it.
 */
public class OnSAgentException extends IOException {
	public OnSAgentException(String message) {
		super(message);
	}

	/**
	 * The message becomes the cause's toString(), as IOException(Throwable) does.
	 */
	public OnSAgentException(Throwable cause) {
		super(cause);
	}

	public OnSAgentException(String message, Throwable cause) {
		super(message, cause);
	}
}
