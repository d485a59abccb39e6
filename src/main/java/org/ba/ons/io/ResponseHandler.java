/*
 * SAX handler that turns each Object element of a response document into a five-string ticket
 * appended to a Vector. startElement sets a flag for a recognised child of Object and clears its
 * text. characters appends text to every field whose flag is set, and endElement clears the flag.
 * Closing Object builds the ticket. Tickets build up across parses until initTickets empties the
 * list.
 */
package org.ba.ons.io;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ResponseHandler extends DefaultHandler
{
	/**
	 * True between an Object start and end tag; child elements are recognised only while it is
	 * set.
	 */
	private boolean m_bObject;
	private boolean m_bID;
	private boolean m_bVersion;
	private boolean m_bPrivate;
	private boolean m_bPHost;
	private boolean m_bHost;
	private boolean m_bArchived;
	/**
	 * Raw Vector holding one String[5] per closed Object element.
	 */
	private Vector m_vTickets;
	private String m_strObjID;
	private String m_strObjVersion;
	private String m_strPrivate;
	private String m_strHost;
	private String m_strArchived;

	public ResponseHandler()
	{
		m_vTickets = new Vector();
		m_strObjID = "";
		m_strObjVersion = "";
		m_strPrivate = "";
		m_strHost = "";
		m_strArchived = "";
		m_bObject = false;
		m_bID = false;
		m_bVersion = false;
		m_bPrivate = false;
		m_bPHost = false;
		m_bHost = false;
		m_bArchived = false;
	}


	//  ----------------------------------------------------------
	// ContentHandler methods, implements handler for each element
	public void setDocumentLocator (Locator locator) {}
	public void startDocument () throws SAXException {}
	public void endDocument () throws SAXException {}
	public void startPrefixMapping (String prefix, String uri) throws SAXException {}
	public void endPrefixMapping (String prefix) throws SAXException {}
	public void startElement (String uri, String localName, String qName, Attributes attributes) throws SAXException {

		// Names are matched case-insensitively on qName. Opening Object clears every field, so
		// values from the previous object do not carry over.
		if( qName.equalsIgnoreCase( "Object" ) ) {
			m_strObjID = "";
			m_strObjVersion = "";
			m_strPrivate = "";
			m_strHost = "";
			m_strArchived = "";
			m_bObject = true;
		} else if( m_bObject && qName.equalsIgnoreCase( "ID" ) ) {
			m_strObjID = "";
			m_bID = true;
		} else if( m_bObject && qName.equalsIgnoreCase( "Version" ) ) {
			m_strObjVersion = "";
			m_bVersion = true;
		} else if( m_bObject && qName.equalsIgnoreCase( "Private" ) ) {
			m_strPrivate = "";
			m_bPrivate = true;
		} else if( m_bObject && qName.equalsIgnoreCase( "PHost" ) ) {
			m_strHost = "";
			m_bPHost = true;
		} else if( m_bObject && qName.equalsIgnoreCase( "Host" ) ) {
			m_strHost = "";
			m_bHost = true;
		} else if( m_bObject && qName.equalsIgnoreCase( "Archived" ) ) {
			m_strArchived = "";
			m_bArchived = true;
		}
	}
	public void endElement (String uri, String localName, String qName) throws SAXException {
		// Closing Object resets every flag, so text after it is not collected until the next
		// Object opens.
		if( qName.equalsIgnoreCase( "Object" ) ) {
			m_bObject = false;
			m_bID = false;
			m_bVersion = false;
			m_bPrivate = false;
			m_bPHost = false;
			m_bHost = false;
			m_bArchived = false;
			// Ticket entries: "ID#Version#", private flag, host, archived flag, empty slot

			String[] strObj = new String[5];
			// ID 12 and Version 3 give "12#3#"; an object with neither child gives "##".
			strObj[0] = m_strObjID + "#" + m_strObjVersion + "#";
			strObj[1] = m_strPrivate;
			strObj[2] = m_strHost;
			strObj[3] = m_strArchived;
			strObj[4] = "";

			m_vTickets.addElement(strObj);
		} else if( m_bObject && qName.equalsIgnoreCase( "ID" ) ) {
			m_bID = false;
		} else if( m_bObject && qName.equalsIgnoreCase( "Version" ) ) {
			m_bVersion = false;
		} else if( m_bObject && qName.equalsIgnoreCase( "Private" ) ) {
			m_bPrivate = false;
		} else if( m_bObject && qName.equalsIgnoreCase( "PHost" ) ) {
			m_bPHost = false;
		} else if( m_bObject && qName.equalsIgnoreCase( "Host" ) ) {
			m_bHost = false;
		} else if( m_bObject && qName.equalsIgnoreCase( "Archived" ) ) {
			m_bArchived = false;
		}
	}
	/**
	 * A parser may deliver one text node in several chunks, so text is appended rather than
	 * assigned.
	 */
	public void characters (char[] ch, int start, int length) throws SAXException {
		if( m_bID ) {
			m_strObjID = m_strObjID + String.valueOf( ch, start, length );
		}
		if( m_bVersion ) {
			m_strObjVersion = m_strObjVersion + String.valueOf( ch, start, length );
		}
		if( m_bPrivate ) {
			m_strPrivate = m_strPrivate + String.valueOf( ch, start, length );
		}
		if( m_bPHost ) {
			m_strHost = m_strHost + String.valueOf( ch, start, length );
		}
		if( m_bHost ) {
			m_strHost = m_strHost + String.valueOf( ch, start, length );
		}
		if( m_bArchived ) {
			m_strArchived = m_strArchived + String.valueOf( ch, start, length );
		}
	}

	public void ignorableWhitespace (char[] ch, int start, int length) throws SAXException {}
	public void processingInstruction (String target, String data) throws SAXException {}
	public void skippedEntity (String name) throws SAXException {}


	/**
	 * Returns the internal Vector itself, so later parses and initTickets change what the caller
	 * holds.
	 */
	public Vector getTickets() { return m_vTickets; }
	/**
	 * Clears the collected tickets and the inside-Object flag so another document can be parsed;
	 * the text fields are cleared again when the next Object opens.
	 */
	public void initTickets() {
		m_vTickets.removeAllElements();
		m_bObject = false;
		m_strPrivate = "";
	}
}
