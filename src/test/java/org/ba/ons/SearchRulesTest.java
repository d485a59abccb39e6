/*
 * Checks SearchCriteria from several sides: the XML it writes for nested, negated and optioned
 * conditions, which sorting keys it accepts and the order they give, which deleted objects and
 * older versions its options reach, and that criteria built directly rather than by
 * SearchCriteriaFactory throw instead of counting or running. The middle two tests fill a fresh
 * folder through the AgentTestCase helpers and search by its ParentID, so only that folder's
 * children can hit.
 */
package org.ba.ons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.ba.ons.agent.agent;
import org.ba.ons.io.File;
import org.ba.ons.search.Operation;
import org.ba.ons.search.ResultHit;
import org.ba.ons.search.SearchCondition;
import org.ba.ons.search.SearchCriteria;
import org.ba.ons.search.SearchCriteriaFactory;
import org.junit.Test;

/**
 * The rules of search criteria: their XML, their sorting keys and where they may run.
 */
public class SearchRulesTest extends AgentTestCase {

	@Test
	public void nestedAndNegatedGroupsAndOptionsAreWrittenAsTheAgentReadsThem() {
		SearchCriteria inner = new SearchCriteria(new SearchCondition[] { new SearchCondition("Name", "a<b", "=", "OR", null) });
		inner.setSearchDeleted(true);
		SearchCondition group = new SearchCondition(inner);
		group.setNegated();
		SearchCondition term = new SearchCondition("FileSize", "10", Operation.GT.toString(), "AND", "Document");
		term.setNegated();
		SearchCriteria outer = new SearchCriteria(true, true, 2, new SearchCondition[] { term, group });
		// Nested criteria keep only their terms: the inner Deleted option is not written, a null
		// doctype gives no doctype element, and the < and > in values are escaped.
		String xml = "<Criteria><Deleted>1</Deleted><Neighbours>2</Neighbours><Versions>1</Versions>"
				+ "<Term Negated=\"1\"><boolop>AND</boolop><Field>FileSize</Field><op>&gt;</op><Value>10</Value><doctype>Document</doctype></Term>"
				+ "<Criteria Negated=\"1\"><Term><boolop>OR</boolop><Field>Name</Field><op>=</op><Value>a&lt;b</Value></Term></Criteria></Criteria>";
		assertEquals(xml, outer.toXMLString());
		// A second call must give the same text, so writing the XML does not change the criteria.
		assertEquals(xml, outer.toXMLString());
		// Negating the group condition leaves the wrapped criteria itself unnegated.
		assertFalse(inner.getNegated());
	}

	@Test
	public void sortingKeysAreLimitedAndPackedFirstKeyLowest() throws Exception {
		File dir = folder("sort");
		write(dir, "a.txt", bytes(10));
		write(dir, "b.txt", bytes(20));
		write(dir, "c.txt", bytes(20));
		SearchCriteria criteria = new SearchCriteriaFactory(onsServer, token).createSearchCriteria();
		criteria.addCondition(new SearchCondition("ParentID", String.valueOf(dir.getID()), Operation.EQ.toString(), "AND", null));
		assertFalse(criteria.setSortingField(0, false));
		assertFalse(criteria.setSortingField(agent.SORT_BY_META_FIELD, false));
		assertTrue(criteria.setSortingField(agent.SORT_BY_FILE_SIZE, true));
		assertTrue(criteria.setSortingField(agent.SORT_BY_NAME, false));
		// File size descending puts the two 20-byte files before the 10-byte a.txt; name ascending
		// then breaks their tie, b.txt before c.txt.
		ResultHit[] hits = criteria.executeCriteria(0, 3);
		assertEquals("b.txt c.txt a.txt", hits[0].getName() + " " + hits[1].getName() + " " + hits[2].getName());
		assertTrue(criteria.setSortingField(agent.SORT_BY_DATE_CREATED, false));
		assertTrue(criteria.setSortingField(agent.SORT_BY_NAME, true));
		// Four keys were already taken, one of them a repeated name, so this fifth key is refused
		// because of the count, not the repeat.
		assertFalse(criteria.setSortingField(agent.SORT_BY_NAME, false));
	}

	@Test
	public void optionsReachDeletedObjectsAndOlderVersions() throws Exception {
		File dir = folder("options");
		File a = write(dir, "a.txt", bytes(1));
		write(dir, "b.txt", bytes(1));
		write(dir, "b.txt", bytes(2));
		a.delete();
		SearchCriteria criteria = new SearchCriteriaFactory(onsServer, token).createSearchCriteria(false, false, 0,
				new SearchCondition[] { new SearchCondition("ParentID", String.valueOf(dir.getID()), Operation.EQ.toString(), "AND", null) });
		// Only the latest version of b.txt hits, because a.txt is deleted.
		assertEquals(1, criteria.executeCriteria().length);
		criteria.setSearchDeleted(true);
		assertEquals(2, criteria.countCriteria());
		criteria.setSearchVersions(true);
		// a.txt plus both versions of b.txt make three.
		assertEquals(3, criteria.executeCriteria().length);
	}

	@Test
	public void criteriaNotMadeByTheFactoryCanNeitherCountNorRun() throws Exception {
		final SearchCriteria plain = new SearchCriteria(new SearchCondition[] { new SearchCondition("Name", "x", "=", "AND", null) });
		for (Callable<?> call : Arrays.<Callable<?>>asList(() -> plain.countCriteria(), () -> plain.executeCriteria(),
				() -> plain.executeCriteria(5), () -> plain.executeCriteria(0, 5))) {
			try {
				call.call();
				fail();
			} catch (UnsupportedOperationException e) {
			}
		}
	}
}
