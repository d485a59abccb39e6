/*
 * Lists comparison operators; toString gives the operator text, such as ">=" for GT_EQ.
 */
package org.ba.ons.search;

public enum Operation {
	EQ("="), GT(">"), GT_EQ(">="), LIKE("like"), LT("<"), LT_EQ("<="),
	IN("in");

	private String stringValue;

	private Operation(String string) {
		this.stringValue = string;
	}

	@Override
	public String toString() {
		return stringValue;
	}
}
