/*
 * One search term: either a field/operator/value comparison or a nested SearchCriteria group,
 * written as the XML fragment that SearchCriteria embeds. The two forms exclude each other.
 * Setting any comparison field drops the nested criteria, and setCriteria resets the comparison
 * fields to their defaults. Negation is a flag that becomes a Negated attribute on the term, or is
 * combined with the nested criteria's own flag.
 */
package org.ba.ons.search;

import org.ba.ons.util.XMLUtil;

public class SearchCondition
{
	private String field;
	private String value;
	private String op;
	private String boolOp;
	private String doctype;
	private SearchCriteria criteria;
	private boolean bNegated;


	public SearchCondition()
	{
		this.bNegated = false;
		this.field = null;
		this.value = null;
		this.op = "=";
		this.boolOp = "AND";
		this.doctype = null;
		this.criteria = null;
	}

	/**
	 * field, value and op are required, while boolOp and doctype may be null; a null boolOp omits
	 * the boolop element.
	 */
	public SearchCondition( String field, String value, String op, String boolOp, String doctype ) {

		this.bNegated = false;
		if( field == null || value == null || op == null )
			throw new IllegalArgumentException("field, value and op are ALL required.");
		this.field = field;
		this.value = value;
		this.op = op;
		this.boolOp = boolOp;
		this.doctype = doctype;
		this.criteria = null;
	}

	public SearchCondition( SearchCriteria criteria ) {
		this.bNegated = false;
		// The emptiness check reads the nested criteria's live condition list.
		if( criteria == null || criteria.getConditions().size() == 0 )
			throw new IllegalArgumentException("Criteria is required and must contain at least one condition.");
		this.field = null;
		this.value = null;
		this.op = "=";
		this.boolOp = "AND";
		this.doctype = null;
		this.criteria = criteria;
	}

	public boolean getNegated()
	{
		return this.bNegated;
	}

	public void setNegated( boolean bNegated )
	{
		this.bNegated = bNegated;
	}

	public void setNegated()
	{
		this.setNegated( true );
	}

	public String toXMLString()
	{
		StringBuilder sb = new StringBuilder("");

		if( this.criteria == null ) {

			// A default unnegated term on field name with value x gives
			// <Term><boolop>AND</boolop><Field>name</Field><op>=</op><Value>x</Value></Term>, with
			// each text escaped.
			sb.append( "<Term" );
			if( this.bNegated )
				sb.append( " Negated=\"1\">" );
			else
				sb.append( ">" );
			if( this.boolOp != null)
				sb.append( "<boolop>" + escapeXml( this.boolOp ) + "</boolop>" );
			sb.append( "<Field>" + escapeXml( this.field ) + "</Field>" );
			sb.append( "<op>" + escapeXml( this.op ) + "</op>" );
			sb.append( "<Value>" + escapeXml( this.value ) + "</Value>" );
			if( this.doctype != null )
				sb.append( "<doctype>" + escapeXml( this.doctype ) + "</doctype>" );

			sb.append( "</Term>" );
		} else		{
			// Toggles the nested criteria's own negation while it is written, then sets it back,
			// so the criteria object is left as it was.
			boolean bCriteriaNegated = this.criteria.getNegated();
			// Two set flags cancel out: a negated condition wrapping a negated criteria writes
			// that criteria without the attribute.
			if( this.bNegated ) {
				this.criteria.setNegated( !this.criteria.getNegated() );
			}
			// Passing false leaves out the nested criteria's deleted, neighbours and versions
			// options.
			sb.append( this.criteria.toXMLString( false ) );
			this.criteria.setNegated( bCriteriaNegated );
		}

		return sb.toString();
	}

	/**
	 * Escapes the five XML special characters through XMLUtil.encodeSpecialChars.
	 */
	private static String escapeXml( String s ) {
		return XMLUtil.encodeSpecialChars( s );
	}

	public String getField() {
		return this.field;
	}

	/**
	 * Each comparison setter drops any nested criteria, so the term is written in comparison form
	 * from then on.
	 */
	public void setField( String field ) {
		this.field = field;
		this.criteria = null;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue( String value ) {
		this.value = value;
		this.criteria = null;
	}

	public String getOp() {
		return this.op;
	}

	public void setOp( String op ) {
		this.op = op;
		this.criteria = null;
	}

	public String getBoolOp() {
		return this.boolOp;
	}

	public void setBoolOp( String boolOp ) {
		this.boolOp = boolOp;
		this.criteria = null;
	}

	public String getDoctype() {
		return this.doctype;
	}

	public void setDoctype( String doctype ) {

		this.doctype = doctype;
		this.criteria = null;
	}

	public SearchCriteria getCriteria() {
		return this.criteria;
	}

	/**
	 * Restores the same defaults as the criteria constructor, switching the term to nested form.
	 */
	public void setCriteria( SearchCriteria criteria ) {
		this.criteria = criteria;
		this.field = null;
		this.value = null;
		this.op = "=";
		this.boolOp = "AND";
		this.doctype = null;
	}
}
