/*
 * Holds a list of SearchConditions plus options for deleted objects, versions, neighbours, sorting
 * and negation. It renders them as Criteria XML and, when built with a server client and token,
 * runs the search over RPC. toXMLString writes the options only at the outermost level and
 * delegates each condition, which may itself nest a criteria. countCriteria and the
 * executeCriteria overloads send that XML and wrap each returned object in a ResultHit. The public
 * constructors leave the client null, so counting and executing then throw
 * UnsupportedOperationException; only the protected constructors, as called by the factory, supply
 * one.
 */
package org.ba.ons.search;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acplt.oncrpc.OncRpcException;
import org.ba.ons.OnSAgentException;
import org.ba.ons.agent.agent;
import org.ba.ons.agent.agentClient;

public class SearchCriteria {

	private boolean searchVersions = false;
	private boolean searchDeleted = false;

	/**
	 * Written as a Neighbours element only when greater than zero.
	 */
	private int neighbours = 0;
	private List<SearchCondition> conditions = new ArrayList<SearchCondition>();

	private String loginToken = null;
	private agentClient onsServer = null;
	/**
	 * Each entry is a sort field id, ORed with the descending flag when asked for, kept in the
	 * order added.
	 */
	private List<Integer> sortingFields = new ArrayList<Integer>();
	private boolean bNegated=false;

	public SearchCriteria() {
		this(null, null);
	}

	protected SearchCriteria(agentClient objOnsServer, String objToken) {
		this.onsServer = objOnsServer;
		this.loginToken = objToken;
	}

	public SearchCriteria(boolean searchVersions,
			boolean searchDeleted,
			int neighbours,
			SearchCondition[] conditions) {
		this(null, null, searchVersions, searchDeleted, neighbours, conditions);
	}

	protected SearchCriteria(agentClient objOnsServer, String objToken,
			boolean searchVersions,
			boolean searchDeleted,
			int neighbours,
			SearchCondition[] conditions) {
		this.onsServer = objOnsServer;
		this.loginToken = objToken;
		this.searchDeleted = searchDeleted;
		this.neighbours = neighbours;
		this.searchVersions = searchVersions;
		// A null array leaves the list empty, but a null element throws.
		if( conditions != null ) {
			for( SearchCondition condition : conditions ) {
				if( condition == null )
					throw new IllegalArgumentException("the  conditions array should not contain null");
				this.conditions.add( condition );
			}
		}
	}

	public SearchCriteria( SearchCondition[] conditions ) {
		this(null, null, conditions);
	}

	protected SearchCriteria( agentClient objOnsServer, String objToken, SearchCondition[] conditions ) {
		this(objOnsServer, objToken, false, false, 0, conditions);
	}

	public void addCondition(SearchCondition condition) {
		if( condition == null )
			throw new IllegalArgumentException("condtion should not be null");
		this.conditions.add( condition );
	}

	public void removeCondition( SearchCondition condition ) {
		this.conditions.remove( condition );
	}

	public void clearConditions() {
		this.conditions.clear();
	}

	public void setSearchDeleted( boolean searchDeleted ) {
		this.searchDeleted = searchDeleted;
	}

	public void setNeighbours( int neighbours ) {
		this.neighbours = neighbours;
	}

	public void setSearchVersions( boolean searchVersions ) {
		this.searchVersions = searchVersions;
	}

	/**
	 * Specify sorting fields when calling executeCriteria(). At most four fields are kept.
	 * @param field - Sorting field id: 1, 2 or 3.
	 * @param desc - True if this field should be sorted in descending order.
	 * @return True if field was added.
	 */
	public boolean setSortingField(int field, boolean desc) {
		// Four entries of eight bits each fill the 32-bit int that executeCriteria packs them
		// into.
		if (sortingFields.size()>=4)
			return false;
		// Any other id returns false and adds nothing.
		if (field==agent.SORT_BY_NAME ||
			field==agent.SORT_BY_DATE_CREATED ||
			field==agent.SORT_BY_FILE_SIZE) {
			this.sortingFields.add(field | ((desc)?agent.SORT_BY_DESCENDING : 0));
			return true;
		}
		return false;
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

	/**
	 * Creates the xml needed by the ons server to execute this criteria.
	 * @param outer True to include the deleted, neighbours and versions options.
	 * @return The xml textual representation of the criteria.
	 */
	public String toXMLString(Boolean outer) {
		// A negated criteria with searchDeleted set and one condition gives <Criteria
		// Negated="1"><Deleted>1</Deleted><Term>...</Term></Criteria> when outer is true.
		StringBuilder sb = new StringBuilder("<Criteria");

		if( this.bNegated ) {
			sb.append( " Negated=\"1\">" );
		} else {
			sb.append( ">" );
		}

		// Nested criteria pass false here, so these options appear only at the top level; a null
		// Boolean throws NullPointerException on unboxing.
		if(outer) {

			if(searchDeleted)
				sb.append("<Deleted>1</Deleted>");

			if(neighbours > 0)
				sb.append("<Neighbours>"+neighbours+"</Neighbours>");

			if(searchVersions)
				sb.append("<Versions>1</Versions>");
		}

		for(SearchCondition condition: conditions) {
			sb.append(condition.toXMLString());
		}

		sb.append("</Criteria>");

		return sb.toString();
	}

	public String toXMLString() {
		return this.toXMLString( true );
	}

	public long countCriteria() throws OnSAgentException {
		if (onsServer==null)
			throw new UnsupportedOperationException("To count a criteria use the SearchCriteriaFactory to create the SearchCriteria instance");
		String xmlCriteria = this.toXMLString();
		try {
			// The full XML, options included, is sent and the server's match count returned.
			return onsServer.GetCount_1(loginToken, xmlCriteria);
		} catch (OncRpcException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		} catch (IOException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		}
	}

	/**
	 * Executes this criteria from the given start. Sorts it if sorting fields are set.
	 * @param start From which record we should start.
	 * @param count How many records are requested.
	 * @return An resulthit array containing the results.
	 * @throws OnSAgentException If the search fails.
	 */
	public ResultHit[] executeCriteria(int start, int count) throws OnSAgentException
	{
		if (onsServer==null)
			throw new UnsupportedOperationException("To execute a criteria use the SearchCriteriaFactory to create the SearchCriteria instance");
		String xmlCriteria = this.toXMLString();
		ResultHit[] res = new ResultHit[0];
		try {
			org.ba.ons.agent.Object[] resObj = null;
			// This overload always calls SearchAndSort_1, passing 0 as the sort fields when none
			// are set, so the start offset is always sent.
			if (sortingFields.size() > 0) {
				// Call sorted search method
				int fields = 0;
				int m=0;
				for (int i=0; i< sortingFields.size(); i++) {
					// Entries go one byte apart, the first in the lowest byte; entries 1 and 3
					// give 1 | (3 << 8) = 769.
					fields |= sortingFields.get(i) << m;
					m += 8;
				}
				resObj = onsServer.SearchAndSort_1(loginToken, xmlCriteria, start, count, fields, "", "", "", "").Hits.value;
			} else {
				// Call the sorted search method with no sorting field, so that start reaches the agent
				resObj = onsServer.SearchAndSort_1(loginToken, xmlCriteria, start, count, 0, "", "", "", "").Hits.value;
			}

			// Each hit keeps this criteria's client and token so its file can be fetched later.
			res = new ResultHit[resObj.length];
			for (int i=0; i<resObj.length; i++) {
				res[i] = new ResultHit(onsServer, loginToken, resObj[i]);
			}

		} catch (OncRpcException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		} catch (IOException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		}
		return res;
	}

	/**
	 * Starts at record 0; without sorting fields it calls Search_1, which takes no start argument.
	 */
	public ResultHit[] executeCriteria(int count) throws OnSAgentException
	{
		if (onsServer==null)
			throw new UnsupportedOperationException("To execute a criteria use the SearchCriteriaFactory to create the SearchCriteria instance");
		String xmlCriteria = this.toXMLString();
		ResultHit[] res = new ResultHit[0];
		try {
			org.ba.ons.agent.Object[] resObj = null;
			if (sortingFields.size() > 0) {
				// Call sorted search method
				int fields = 0;
				int m=0;
				for (int i=0; i< sortingFields.size(); i++) {
					fields |= sortingFields.get(i) << m;
					m += 8;
				}
				resObj = onsServer.SearchAndSort_1(loginToken, xmlCriteria, 0, count, fields, "", "", "", "").Hits.value;
			} else {
				// Call non sorted search method
				resObj = onsServer.Search_1(loginToken, xmlCriteria, count).Hits.value;
			}

			res = new ResultHit[resObj.length];
			for (int i=0; i<resObj.length; i++) {
				res[i] = new ResultHit(onsServer, loginToken, resObj[i]);
			}

		} catch (OncRpcException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		} catch (IOException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		}
		return res;
	}

	public ResultHit[] executeCriteria() throws OnSAgentException {
		if (onsServer==null)
			throw new UnsupportedOperationException("To execute a criteria use the SearchCriteriaFactory to create the SearchCriteria instance");
		String xmlCriteria = this.toXMLString();
		long count;
		try {
			// Counts first and then asks for that many hits, so one call returns every counted
			// match; the long count is narrowed to int.
			count = onsServer.GetCount_1(loginToken, xmlCriteria);
			return this.executeCriteria((int)count);
		} catch (OncRpcException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		} catch (IOException e) {
			throw new OnSAgentException("Faild to search criteria : "+xmlCriteria, e);
		}
	}

	/**
	 * Returns the live list, so changes through it alter this criteria; SearchCondition reads its
	 * size to reject an empty nested criteria.
	 */
	public List<SearchCondition> getConditions() {
		return this.conditions;
	}
}
