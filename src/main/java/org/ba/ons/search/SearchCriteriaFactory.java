package org.ba.ons.search;

import org.ba.ons.agent.agentClient;

/**
 * Creates criteria bound to one server connection and login token so they can be counted and
 * executed.
 */
public class SearchCriteriaFactory {

	private String loginToken;
	private agentClient onsServer;

	public SearchCriteriaFactory(agentClient objOnsServer, String objToken) {
		this.loginToken = objToken;
		this.onsServer = objOnsServer;
	}

	/**
	 * The preferred way to create an criteria for agentClient=>SearchCriteria.
	 * Needed to count and execute the crietria agains the ons server from the
	 * search criteria instance side.
	 * @return The criteria.
	 */
	public SearchCriteria createSearchCriteria() {
		return new SearchCriteria(onsServer, loginToken);
	}

	/**
	 * The preferred way to create an criteria for agentClient=>SearchCriteria.
	 * Needed to count and execute the crietria agains the ons server from the
	 * search criteria instance side.
	 * @param searchVersions Whether versions are searched.
	 * @param searchDeleted Whether deleted objects are searched.
	 * @param neighbours The neighbours value of the criteria.
	 * @param conditions The conditions to search for.
	 * @return The criteria.
	 */
	public SearchCriteria createSearchCriteria(boolean searchVersions,
			boolean searchDeleted,
			int neighbours,
			SearchCondition[] conditions) {
		return new SearchCriteria(onsServer, loginToken,
				searchVersions, searchDeleted, neighbours, conditions);
	}

	/**
	 * The preferred way to create an criteria for agentClient=>SearchCriteria.
	 * Needed to count and execute the crietria agains the ons server from the
	 * search criteria instance side.
	 * @param conditions The conditions to search for.
	 * @return The criteria.
	 */
	public SearchCriteria createSearchCriteria( SearchCondition[] conditions ) {
		return new SearchCriteria(onsServer, loginToken, conditions);
	}

}
