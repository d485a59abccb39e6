package org.ba.ons.util;

/**
 * Helpers for the XML that is sent to the agent.
 */
public class XMLUtil {

	/**
	 * Escapes the five XML special characters, for example a<b becomes a&lt;b; null stays null and
	 * is written as the text "null".
	 */
	public static String encodeSpecialChars( String s ) {
		if( s == null )
			return null;
		// Sized to the input, since escaping can only make the text longer.
		StringBuilder out = new StringBuilder( s.length() );
		for( int i = 0; i < s.length(); i++ ) {
			char c = s.charAt( i );
			switch( c ) {
				case '&': out.append( "&amp;" ); break;
				case '<': out.append( "&lt;" ); break;
				case '>': out.append( "&gt;" ); break;
				case '"': out.append( "&quot;" ); break;
				// The apostrophe is escaped too, so the result also fits inside single-quoted
				// attribute values.
				case '\'': out.append( "&apos;" ); break;
				default: out.append( c );
			}
		}
		return out.toString();
	}
}
