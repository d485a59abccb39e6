/*
 * Checked exception carrying an optional message and cause through the three usual Exception
 * constructor forms.
 */
package org.ba.ons.io;

public class AgentConnectionException extends Exception{
	public AgentConnectionException(){
		super();
	}
	public AgentConnectionException(String message){
		super(message);
	}
	public AgentConnectionException(String message,Throwable t){
		super(message,t);
	}
}
