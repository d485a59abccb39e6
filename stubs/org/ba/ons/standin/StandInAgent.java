/*
 * Stand-in for the ONS agent server, which can't be had here: not the real agent. It serves the
 * agent program through the project's own agentServerStub and keeps everything in memory, with
 * the file contents in a pool folder. Settings: stubs/agent.properties.
 */
package org.ba.ons.standin;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.apps.jportmap.OncRpcEmbeddedPortmap;
import org.ba.ons.agent.ACL;
import org.ba.ons.agent.ACLs;
import org.ba.ons.agent.Bytes;
import org.ba.ons.agent.Dataset;
import org.ba.ons.agent.Datasets;
import org.ba.ons.agent.DetailedObject;
import org.ba.ons.agent.Lookup;
import org.ba.ons.agent.Metafield;
import org.ba.ons.agent.Metafields;
import org.ba.ons.agent.Neighbour;
import org.ba.ons.agent.Neighbours;
import org.ba.ons.agent.ObjectType;
import org.ba.ons.agent.ObjectTypes;
import org.ba.ons.agent.Objects;
import org.ba.ons.agent.Resultset;
import org.ba.ons.agent.User;
import org.ba.ons.agent.Users;
import org.ba.ons.agent.agent;
import org.ba.ons.agent.agentServerStub;
import org.ba.ons.util.XMLUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StandInAgent extends agentServerStub {
	private static final String HOST = "localhost";

	/** One version of an object; src is the version whose content it shares. */
	private static class Item {
		org.ba.ons.agent.Object o = new org.ba.ons.agent.Object();
		List<Integer> types = new ArrayList<Integer>();
		Map<String, String> values = new LinkedHashMap<String, String>();
		Item src = this;

		Item() {
			o.Name = o.Status = o.Type = o.MD5 = "";
		}
	}

	private final String settings;
	private final Map<String, String> users = new LinkedHashMap<String, String>();
	private final List<ObjectType> types = new ArrayList<ObjectType>();
	private final List<Metafield> metafields = new ArrayList<Metafield>();
	private String poolRoot = "target/agent-pool";
	private long readBlockSize = 8192;
	private long writeBlockSize = 8192;
	private final java.io.File pool;

	private final Map<String, Integer> tokens = new HashMap<String, Integer>();
	private final Map<Long, List<Item>> objects = new TreeMap<Long, List<Item>>();
	private long nextID = 1;
	private final List<ACL> acls = new ArrayList<ACL>();
	private final TreeMap<Integer, Dataset> datasets = new TreeMap<Integer, Dataset>();
	private final Map<Integer, List<Integer>> datasetTypes = new HashMap<Integer, List<Integer>>();
	private final Map<Integer, Map<String, Metafield>> datasetValues = new HashMap<Integer, Map<String, Metafield>>();
	private final Map<Integer, List<Item>> datasetObjects = new HashMap<Integer, List<Item>>();
	private final Map<Integer, Lookup> lookups = new TreeMap<Integer, Lookup>();
	private final Map<Integer, List<String>> lookupValues = new HashMap<Integer, List<String>>();

	/**
	 * Reads the settings and makes the transports on a free port; run() registers and serves them.
	 */
	public StandInAgent(String settings) throws OncRpcException, IOException {
		super(0);
		this.settings = settings;
		load();
		java.io.File root = new java.io.File(poolRoot);
		root.mkdirs();
		this.pool = Files.createTempDirectory(root.toPath(), "run").toFile();
		setCharacterEncoding("UTF-8");
	}

	public static void main(String[] args) throws Exception {
		OncRpcEmbeddedPortmap portmap = new OncRpcEmbeddedPortmap();
		StandInAgent server = new StandInAgent(args.length > 0 ? args[0] : "stubs/agent.properties");
		System.out.println("Stand-in ONS agent serving program " + agent.AGENTPROG + " on TCP port " + server.transports[1].getPort() + ", users " + server.users.keySet());
		// Not run(): it unsets the program once a transport at the end, but the embedded portmapper
		// stops at the first unset and the second would wait for it in vain; shutdown() clears it.
		server.unregister(server.transports);
		server.register(server.transports);
		server.run(server.transports);
		server.close(server.transports);
		portmap.shutdown();
	}

	private synchronized void load() throws IOException {
		users.clear();
		types.clear();
		metafields.clear();
		for (String line : Files.readAllLines(Paths.get(settings), StandardCharsets.UTF_8)) {
			int eq = line.indexOf('=');
			if (line.trim().startsWith("#") || eq < 0)
				continue;
			String key = line.substring(0, eq).trim(), value = line.substring(eq + 1).trim();
			if (key.startsWith("user.")) {
				users.put(key.substring(5), value);
			} else if (key.startsWith("type.")) {
				ObjectType type = new ObjectType();
				type.ID = types.size() + 1;
				type.Name = key.substring(5);
				for (String name : value.split(",")) {
					Metafield field = new Metafield();
					field.ID = metafields.size() + 1;
					field.Name = name.trim();
					field.Value = "";
					field.TypeID = type.ID;
					metafields.add(field);
					type.MetafieldsCount++;
				}
				types.add(type);
			} else if (key.equals("pool")) {
				poolRoot = value;
			} else if (key.equals("readBlockSize")) {
				readBlockSize = Long.parseLong(value);
			} else if (key.equals("writeBlockSize")) {
				writeBlockSize = Long.parseLong(value);
			}
		}
	}

	// ---------------------------------------------------------------- the store

	private int user(String token) {
		Integer id = tokens.get(token);
		return id == null ? 0 : id;
	}

	private boolean credentials(String username, String passwd) {
		return users.containsKey(username) && users.get(username).equals(passwd);
	}

	private Item last(List<Item> versions) {
		return versions.get(versions.size() - 1);
	}

	/** The version of an object; version 0 is the latest. */
	private Item item(long id, int version) {
		List<Item> versions = objects.get(id);
		if (versions == null)
			return null;
		if (version == 0)
			return last(versions);
		for (Item it : versions)
			if (it.o.Version == version)
				return it;
		return null;
	}

	private List<Item> latest() {
		List<Item> result = new ArrayList<Item>();
		for (List<Item> versions : objects.values())
			result.add(last(versions));
		return result;
	}

	private List<Item> children(long parentID, boolean deleted) {
		List<Item> result = new ArrayList<Item>();
		for (Item it : latest())
			if (it.o.ParentID == parentID && (deleted || !it.o.IsDeleted))
				result.add(it);
		return result;
	}

	private long walk(String path, String delimiters, boolean deepest) {
		long id = 0;
		for (StringTokenizer parts = new StringTokenizer(path, delimiters); parts.hasMoreTokens();) {
			String name = parts.nextToken();
			Item found = null;
			for (Item it : children(id, false))
				if (it.o.Name.equals(name))
					found = it;
			if (found == null)
				return deepest ? id : 0;
			id = found.o.ID;
		}
		return id;
	}

	/** "/" and the names (or IDs) from the top down to the object. */
	private String path(Item it, boolean ids) {
		String path = "";
		for (Item at = it; at != null; at = item(at.o.ParentID, 0))
			path = "/" + (ids ? String.valueOf(at.o.ID) : at.o.Name) + path;
		return path;
	}

	private java.io.File content(Item it) {
		return new java.io.File(pool, it.src.o.ID + "_" + it.src.o.Version);
	}

	private Item copy(Item from, int version) {
		Item it = new Item();
		org.ba.ons.agent.Object o = it.o, f = from.o;
		o.Name = f.Name;
		o.ID = f.ID;
		o.Version = version;
		o.Status = f.Status;
		o.FileSize = f.FileSize;
		o.Type = f.Type;
		o.IsDeleted = f.IsDeleted;
		o.OwnerID = f.OwnerID;
		o.ParentID = f.ParentID;
		o.MD5 = f.MD5;
		o.DT_Create = version == f.Version ? f.DT_Create : now();
		it.types.addAll(from.types);
		it.values.putAll(from.values);
		it.src = from.src;
		return it;
	}

	/** Adds the next version of the object, copied from the given one. */
	private Item addVersion(Item from) {
		List<Item> versions = objects.get(from.o.ID);
		Item it = copy(from, last(versions).o.Version + 1);
		versions.add(it);
		return it;
	}

	private Item create(String name, long parentID, int owner, boolean folder) {
		Item it = new Item();
		it.o.ID = nextID++;
		it.o.Version = 1;
		it.o.Name = name;
		it.o.ParentID = parentID;
		it.o.OwnerID = owner;
		it.o.Status = folder ? "Virtual" : "Reserved";
		it.o.DT_Create = now();
		objects.put(it.o.ID, new ArrayList<Item>(Collections.singletonList(it)));
		return it;
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	/** The record as the token's user sees it: the owner may do all, others what the ACLs give. */
	private org.ba.ons.agent.Object out(Item it, String token) {
		if (it == null)
			return new Item().o;
		org.ba.ons.agent.Object o = copy(it, it.o.Version).o;
		int user = user(token);
		o.IsReadable = o.IsWritable = o.OwnerID == user;
		for (ACL acl : acls)
			if (acl.ObjectID == o.ID && acl.UserID == user && user != 0) {
				o.IsReadable = true;
				o.IsWritable |= acl.IsWritable;
			}
		return o;
	}

	private Objects outs(List<Item> items, String token) {
		org.ba.ons.agent.Object[] result = new org.ba.ons.agent.Object[items.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = out(items.get(i), token);
		return new Objects(result);
	}

	private ObjectType type(int id) {
		for (ObjectType type : types)
			if (type.ID == id)
				return type;
		return null;
	}

	private ObjectType type(String name) {
		for (ObjectType type : types)
			if (type.Name.equalsIgnoreCase(name))
				return type;
		return null;
	}

	private ObjectTypes typesOf(List<Integer> ids) {
		List<ObjectType> result = new ArrayList<ObjectType>();
		for (int id : ids)
			if (type(id) != null)
				result.add(type(id));
		return new ObjectTypes(result.toArray(new ObjectType[0]));
	}

	private Metafields fieldsOf(int typeID, int count, Map<String, Metafield> values) {
		List<Metafield> result = new ArrayList<Metafield>();
		for (Metafield field : metafields) {
			if (field.TypeID != typeID || result.size() >= count)
				continue;
			Metafield m = new Metafield();
			m.ID = field.ID;
			m.Name = field.Name;
			m.Value = values.containsKey(field.Name) ? values.get(field.Name).Value : "";
			m.TypeID = field.TypeID;
			m.LookupID = field.LookupID;
			result.add(m);
		}
		return new Metafields(result.toArray(new Metafield[0]));
	}

	// ---------------------------------------------------------------- XML

	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	/** The child elements with the given name (any name for null), ignoring case. */
	private static List<Element> elements(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (name == null || ((Element) n).getTagName().equalsIgnoreCase(name)))
				result.add((Element) n);
		return result;
	}

	private static String text(Element parent, String name) {
		List<Element> found = elements(parent, name);
		return found.isEmpty() ? null : found.get(0).getTextContent().trim();
	}

	private String ticket(Item it) {
		return "<Object><ID>" + it.o.ID + "</ID><Version>" + it.o.Version + "</Version><Private>0</Private><Host>"
				+ XMLUtil.encodeSpecialChars(HOST + content(it).getAbsolutePath()) + "</Host><Archived>0</Archived></Object>";
	}

	private String upload(String token, String xml) throws Exception {
		StringBuilder response = new StringBuilder("<Objects>");
		apply(token, parse(xml), 0, response);
		return response.append("</Objects>").toString();
	}

	/** Creates or updates the items below the parent element, under the object parentID. */
	private void apply(String token, Element parent, long parentID, StringBuilder response) {
		for (Element element : elements(parent, "item")) {
			String id = text(element, "id"), version = text(element, "version");
			List<Element> typeElements = elements(element, "type");
			Item it;
			boolean changed = elements(element, null).size() > elements(element, "id").size() + elements(element, "item").size();
			if (id != null) {
				it = item(Long.parseLong(id), version == null ? 0 : Integer.parseInt(version));
				if (it == null)
					continue;
				if (changed && !typeElements.isEmpty())
					it.types.clear();
				if (changed && !elements(element, "metavalues").isEmpty())
					it.values.clear();
			} else {
				it = create(text(element, "name"), parentID, user(token), typeElements.isEmpty());
				changed = true;
			}
			if (changed) {
				if (text(element, "name") != null)
					it.o.Name = text(element, "name");
				if (text(element, "md5") != null)
					it.o.MD5 = text(element, "md5");
				if (text(element, "filesize") != null)
					it.o.FileSize = Long.parseLong(text(element, "filesize"));
				for (Element type : typeElements) {
					ObjectType known = type(type.getTextContent().trim());
					if (known != null && !it.types.contains(known.ID))
						it.types.add(known.ID);
				}
				if (!typeElements.isEmpty())
					it.o.Type = typeElements.get(0).getTextContent().trim();
				for (Element values : elements(element, "metavalues"))
					for (Element value : elements(values, null))
						it.values.put(value.getTagName(), value.getTextContent());
				response.append(ticket(it));
			}
			apply(token, element, it.o.ID, response);
		}
	}

	private String xmlMetadata(Item it) {
		if (it == null)
			return "<metadata></metadata>";
		StringBuilder sb = new StringBuilder("<metadata><item><id>" + it.o.ID + "</id><version>" + it.o.Version
				+ "</version><name>" + XMLUtil.encodeSpecialChars(it.o.Name) + "</name>");
		for (int id : it.types)
			sb.append("<type>" + XMLUtil.encodeSpecialChars(type(id).Name) + "</type>");
		sb.append("<metavalues>");
		for (Map.Entry<String, String> value : it.values.entrySet())
			sb.append("<" + value.getKey() + ">" + XMLUtil.encodeSpecialChars(value.getValue()) + "</" + value.getKey() + ">");
		return sb.append("</metavalues></item></metadata>").toString();
	}

	// ---------------------------------------------------------------- search

	private List<Item> search(String query) {
		List<Item> hits = new ArrayList<Item>();
		try {
			Element criteria = parse(query);
			boolean versions = "1".equals(text(criteria, "Versions"));
			boolean deleted = "1".equals(text(criteria, "Deleted"));
			for (List<Item> all : objects.values())
				for (Item it : versions ? all : Collections.singletonList(last(all)))
					if (!it.o.Status.equals("Virtual") && (deleted || !it.o.IsDeleted) && matches(criteria, it))
						hits.add(it);
		} catch (Exception e) {
			hits.clear();
		}
		return hits;
	}

	/** Terms and nested criteria are joined left to right by their boolop, AND by default. */
	private boolean matches(Element criteria, Item it) throws Exception {
		Boolean result = null;
		for (Element e : elements(criteria, null)) {
			boolean term = e.getTagName().equals("Term");
			if (!term && !e.getTagName().equals("Criteria"))
				continue;
			boolean value = term ? term(e, it) : matches(e, it);
			result = result == null ? value : "OR".equalsIgnoreCase(term ? text(e, "boolop") : null) ? result || value : result && value;
		}
		return (result == null || result) != "1".equals(criteria.getAttribute("Negated"));
	}

	private boolean term(Element term, Item it) throws Exception {
		String doctype = text(term, "doctype");
		boolean value = (doctype == null || it.types.contains(type(doctype) == null ? -1 : type(doctype).ID))
				&& compare(field(it, text(term, "Field")), text(term, "op"), text(term, "Value"));
		return value != "1".equals(term.getAttribute("Negated"));
	}

	/** A record field such as Name or FileSize, else a metavalue by name. */
	private static String field(Item it, String name) throws Exception {
		for (Field f : org.ba.ons.agent.Object.class.getFields())
			if (f.getName().equalsIgnoreCase(name))
				return String.valueOf(f.get(it.o));
		for (Map.Entry<String, String> value : it.values.entrySet())
			if (value.getKey().equalsIgnoreCase(name))
				return value.getValue();
		return null;
	}

	private static boolean compare(String actual, String op, String value) {
		if (actual == null || op == null || value == null)
			return false;
		if (op.equalsIgnoreCase("like")) {
			StringBuilder regex = new StringBuilder();
			for (char c : value.toCharArray())
				regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
			return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(actual).matches();
		}
		if (op.equalsIgnoreCase("in")) {
			for (String one : value.split(","))
				if (order(actual, one.trim()) == 0)
					return true;
			return false;
		}
		int c = order(actual, value);
		return op.equals("=") ? c == 0 : op.equals(">") ? c > 0 : op.equals(">=") ? c >= 0 : op.equals("<") ? c < 0 : op.equals("<=") && c <= 0;
	}

	/** Numbers by value, other text ignoring case. */
	private static int order(String a, String b) {
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareToIgnoreCase(b);
		}
	}

	private Resultset resultset(List<Item> hits, int start, int max, String token) {
		Resultset result = new Resultset();
		result.HitsCount = hits.size();
		int from = Math.min(Math.max(start, 0), hits.size());
		int to = Math.min(hits.size(), from + Math.min(Math.max(max, 0), agent.MAX_HITS_COUNT));
		result.Hits = outs(hits.subList(from, to), token);
		return result;
	}

	/** One key a byte, lowest first: 1 name, 2 date created, 3 file size, 127 the next metafield; bit 128 descending. */
	private static void sort(List<Item> hits, int sortBitmap, final String... metafields) {
		Comparator<Item> order = null;
		int next = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int key = (sortBitmap >>> shift) & 0xff;
			Comparator<Item> by;
			if ((key & 127) == agent.SORT_BY_NAME)
				by = Comparator.comparing((Item it) -> it.o.Name, String.CASE_INSENSITIVE_ORDER);
			else if ((key & 127) == agent.SORT_BY_DATE_CREATED)
				by = Comparator.comparingInt((Item it) -> it.o.DT_Create);
			else if ((key & 127) == agent.SORT_BY_FILE_SIZE)
				by = Comparator.comparingLong((Item it) -> it.o.FileSize);
			else if ((key & 127) == agent.SORT_BY_META_FIELD && next < metafields.length) {
				final String name = metafields[next++];
				by = Comparator.comparing((Item it) -> String.valueOf(it.values.get(name)), StandInAgent::order);
			} else
				continue;
			by = (key & agent.SORT_BY_DESCENDING) != 0 ? by.reversed() : by;
			order = order == null ? by : order.thenComparing(by);
		}
		if (order != null)
			Collections.sort(hits, order);
	}

	// ---------------------------------------------------------------- session

	public synchronized boolean agent_ping_1(String username, String passwd) {
		return credentials(username, passwd);
	}

	public synchronized boolean agent_stop_1(String username, String passwd) {
		if (!credentials(username, passwd))
			return false;
		// stops after this call's reply has gone out
		new Thread() {
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
				stopRpcProcessing();
			}
		}.start();
		return true;
	}

	public synchronized boolean agent_reload_1(String username, String passwd) {
		if (!credentials(username, passwd))
			return false;
		try {
			load();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public synchronized String Login_1(String username, String passwd) {
		if (!credentials(username, passwd))
			return "";
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, new ArrayList<String>(users.keySet()).indexOf(username) + 1);
		return token;
	}

	public synchronized boolean Logout_1(String loginToken) {
		return tokens.remove(loginToken) != null;
	}

	// ---------------------------------------------------------------- objects

	public synchronized boolean UploadFilesByURL_1(String loginToken, String url, String username, String passwd) {
		try (InputStream in = new URL(url).openStream()) {
			upload(loginToken, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public synchronized String UploadFilesByXML_1(String loginToken, String metaData) {
		try {
			return upload(loginToken, metaData);
		} catch (Exception e) {
			return "";
		}
	}

	public synchronized org.ba.ons.agent.Object CreateFolder_1(String loginToken, String name, long parentID, int parentVersion) {
		return out(create(name, parentID, user(loginToken), true), loginToken);
	}

	public synchronized org.ba.ons.agent.Object GetObject_1(String loginToken, long id, int version) {
		return out(item(id, version), loginToken);
	}

	public synchronized Objects GetObjects_1(String loginToken, long parentObjID, int parentObjVersion, boolean isDeleted, int neighbourID) {
		return outs(neighbourID != 0 ? new ArrayList<Item>() : children(parentObjID, isDeleted), loginToken);
	}

	public synchronized String GetXMLMetadata_1(String loginToken, long id, int version) {
		return xmlMetadata(item(id, version));
	}

	public synchronized Resultset Search_1(String loginToken, String query, int maxHitsCount) {
		return resultset(search(query), 0, maxHitsCount, loginToken);
	}

	public synchronized String DownloadFiles_1(String loginToken, String xmlHits) {
		StringBuilder response = new StringBuilder("<Objects>");
		try {
			NodeList hits = parse(xmlHits).getElementsByTagName("Object");
			for (int i = 0; i < hits.getLength(); i++) {
				Item it = item(Long.parseLong(text((Element) hits.item(i), "ID")), Integer.parseInt(text((Element) hits.item(i), "Version")));
				if (it != null)
					response.append(ticket(it));
			}
		} catch (Exception e) {
			return "";
		}
		return response.append("</Objects>").toString();
	}

	public synchronized int DeleteObject_1(String loginToken, long id) {
		return setDeleted(id, true);
	}

	public synchronized int RestoreObject_1(String loginToken, long id) {
		return setDeleted(id, false);
	}

	/** Marks the object and everything below it; answers how many objects changed. */
	private int setDeleted(long id, boolean deleted) {
		List<Item> versions = objects.get(id);
		if (versions == null)
			return 0;
		int changed = last(versions).o.IsDeleted != deleted ? 1 : 0;
		for (Item it : versions)
			it.o.IsDeleted = deleted;
		for (Item child : children(id, true))
			changed += setDeleted(child.o.ID, deleted);
		return changed;
	}

	public synchronized boolean RevertVersion_1(String loginToken, long id, int version) {
		Item from = item(id, version);
		return from != null && addVersion(from) != null;
	}

	public synchronized int AddVersion_1(String loginToken, org.ba.ons.agent.Object newObject, Metafields newMetafields) {
		Item from = item(newObject.ID, 0);
		if (from == null)
			return 0;
		Item it = addVersion(from);
		if (newObject.Name.length() > 0)
			it.o.Name = newObject.Name;
		for (Metafield field : newMetafields.value)
			it.values.put(field.Name, field.Value);
		return it.o.Version;
	}

	public synchronized boolean MoveObject_1(String loginToken, long id, int version, long newParentID, int newParentVersion) {
		Item target = item(newParentID, 0);
		if (!objects.containsKey(id) || newParentID == id || (newParentID != 0 && (target == null || !target.o.Status.equals("Virtual"))))
			return false;
		for (Item it : objects.get(id))
			it.o.ParentID = newParentID;
		return true;
	}

	public synchronized boolean CopyObject_1(String loginToken, long id, int version, org.ba.ons.agent.Object newObject) {
		Item from = item(id, version);
		if (from == null)
			return false;
		Item it;
		if (newObject.ID == id) {
			it = copy(from, newObject.Version);
			objects.get(id).add(it);
		} else {
			it = copy(from, 1);
			it.o.ID = nextID++;
			it.o.ParentID = newObject.ParentID;
			it.o.OwnerID = user(loginToken);
			objects.put(it.o.ID, new ArrayList<Item>(Collections.singletonList(it)));
		}
		if (newObject.Name.length() > 0)
			it.o.Name = newObject.Name;
		return true;
	}

	public synchronized Objects BrowseObject_1(String loginToken, long id, int version) {
		return outs(children(id, false), loginToken);
	}

	public synchronized long PathExists_1(String loginToken, String path, String delimeters) {
		return walk(path, delimeters, false);
	}

	public synchronized long GetPathExists_1(String loginToken, String path, String delimeters) {
		return walk(path, delimeters, true);
	}

	public synchronized int GetObjectLevel_1(String loginToken, long id, int version) {
		Item it = item(id, version);
		return it == null ? 0 : path(it, true).split("/").length - 1;
	}

	public synchronized String GetObjectPath_1(String loginToken, long id, int version) {
		Item it = item(id, version);
		return it == null ? "" : path(it, false);
	}

	public synchronized String GetObjectLogicalPath_1(String loginToken, long id, int version) {
		return GetObjectPath_1(loginToken, id, version);
	}

	public synchronized String GetObjectPathIDs_1(String loginToken, long id, int versionNo) {
		Item it = item(id, versionNo);
		return it == null ? "" : path(it, true);
	}

	public synchronized Objects GetObjectVersions_1(String loginToken, long objID) {
		return outs(objects.containsKey(objID) ? objects.get(objID) : new ArrayList<Item>(), loginToken);
	}

	public synchronized org.ba.ons.agent.Object GetSrcObject_1(String loginToken, long id, int version) {
		Item it = item(id, version);
		return out(it == null ? null : it.src, loginToken);
	}

	public synchronized DetailedObject GetDetailedObject_1(String loginToken, long id, int versionNo, boolean acl, boolean metadata) {
		Item it = item(id, versionNo);
		org.ba.ons.agent.Object o = out(it, loginToken);
		DetailedObject d = new DetailedObject();
		d.Name = o.Name;
		d.ID = o.ID;
		d.Version = o.Version;
		d.Status = o.Status;
		d.FileSize = o.FileSize;
		d.Type = o.Type;
		d.IsDeleted = o.IsDeleted;
		d.IsReadable = o.IsReadable;
		d.IsWritable = o.IsWritable;
		d.OwnerID = o.OwnerID;
		d.ParentID = o.ParentID;
		d.MD5 = o.MD5;
		boolean file = it != null && !o.Status.equals("Virtual");
		d.PoolHost = file ? HOST : "";
		d.PoolFile = file ? content(it).getAbsolutePath() : "";
		d.ArchiveHost = d.ArchiveFile = "";
		return d;
	}

	public synchronized String GetObjectXmlMD_1(String loginToken, long id, int versionNo) {
		return xmlMetadata(item(id, versionNo));
	}

	// ---------------------------------------------------------------- contents

	public synchronized long GetMaxReadBlockSize_1(String loginToken) {
		return readBlockSize;
	}

	public synchronized long GetMaxWriteBlockSize_1(String loginToken) {
		return writeBlockSize;
	}

	public synchronized Bytes ReadFileBlock_1(String loginToken, long id, int version, long offset) {
		Item it = item(id, version);
		byte[] block = new byte[0];
		if (it != null && content(it).exists()) {
			try (RandomAccessFile in = new RandomAccessFile(content(it), "r")) {
				block = new byte[(int) Math.max(0, Math.min(readBlockSize, in.length() - offset))];
				in.seek(Math.min(offset, in.length()));
				in.readFully(block);
			} catch (IOException e) {
				block = new byte[0];
			}
		}
		return new Bytes(block);
	}

	/** 0 opens a new next version; N reopens version N while it is reserved and empty. */
	public synchronized int OpenFileForWriting_1(String loginToken, long id, int version) {
		Item it = item(id, version);
		if (it == null || it.o.Status.equals("Virtual"))
			return 0;
		if (version != 0)
			return it.o.Status.equals("Reserved") && it.o.FileSize == 0 && !content(it).exists() ? version : 0;
		it = addVersion(it);
		it.src = it;
		it.o.Status = "Reserved";
		it.o.FileSize = 0;
		it.o.MD5 = "";
		return it.o.Version;
	}

	public synchronized boolean WriteBytes_1(String loginToken, long id, int version, Bytes data) {
		Item it = item(id, version);
		if (it == null || !it.o.Status.equals("Reserved") || it.src != it)
			return false;
		try (FileOutputStream out = new FileOutputStream(content(it), true)) {
			out.write(data.value);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public synchronized boolean CloseFileForWriting_1(String loginToken, long id, int version) {
		Item it = item(id, version);
		if (it == null || !it.o.Status.equals("Reserved"))
			return false;
		try {
			byte[] bytes = content(it).exists() ? Files.readAllBytes(content(it).toPath()) : new byte[0];
			StringBuilder md5 = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
				md5.append(String.format("%02x", b));
			it.o.MD5 = md5.toString();
			it.o.FileSize = bytes.length;
			it.o.Status = "Pooled";
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// ---------------------------------------------------------------- types

	public synchronized int GetObjectTypesCount_1(String loginToken) {
		return types.size();
	}

	public synchronized ObjectTypes GetObjectTypes_1(String loginToken, int count) {
		return new ObjectTypes(types.subList(0, Math.max(0, Math.min(count, types.size()))).toArray(new ObjectType[0]));
	}

	public synchronized Metafields GetTypeMetafields_1(String loginToken, int id, int count) {
		return fieldsOf(id, count, new HashMap<String, Metafield>());
	}

	public synchronized ObjectTypes GetObjectAssignedTypes_1(String loginToken, long id, int versionNo) {
		Item it = item(id, versionNo);
		return typesOf(it == null ? new ArrayList<Integer>() : it.types);
	}

	public synchronized boolean AssignObject2Type_1(String loginToken, long id, int versionNo, int typeID) {
		Item it = item(id, versionNo);
		if (it == null || type(typeID) == null)
			return false;
		if (!it.types.contains(typeID))
			it.types.add(typeID);
		return true;
	}

	public synchronized boolean DeAssignObject2Type_1(String loginToken, long id, int versionNo, int typeID) {
		Item it = item(id, versionNo);
		return it != null && it.types.remove(Integer.valueOf(typeID));
	}

	public synchronized boolean SetObjectMetavalues_1(String loginToken, long id, int versionNo, Metafields metafields) {
		Item it = item(id, versionNo);
		if (it == null)
			return false;
		for (Metafield field : metafields.value)
			it.values.put(field.Name, field.Value);
		return true;
	}

	// ---------------------------------------------------------------- search procedures

	public synchronized long GetCount_1(String loginToken, String query) {
		return search(query).size();
	}

	public synchronized Resultset SearchAndSort_1(String loginToken, String query, int startHitIndex, int maxHitsCount, int sortBitmap,
			String metafield1, String metafield2, String metafield3, String metafield4) {
		List<Item> hits = search(query);
		sort(hits, sortBitmap, metafield1, metafield2, metafield3, metafield4);
		return resultset(hits, startHitIndex, maxHitsCount, loginToken);
	}

	// ---------------------------------------------------------------- users and neighbours

	private User userRecord(int id, boolean quotaUsage) {
		User user = new User();
		user.Name = "";
		if (id < 1 || id > users.size())
			return user;
		user.ID = id;
		user.Name = new ArrayList<String>(users.keySet()).get(id - 1);
		for (Item it : latest())
			if (quotaUsage && it.o.OwnerID == id && !it.o.IsDeleted)
				user.UsedSize += it.o.FileSize;
		return user;
	}

	public synchronized Users GetUsers_1(String loginToken) {
		User[] result = new User[users.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = userRecord(i + 1, false);
		return new Users(result);
	}

	public synchronized User GetUser_1(String loginToken, int id) {
		return userRecord(id, false);
	}

	public synchronized User GetMyUser_1(String loginToken, boolean quotaUsage) {
		return userRecord(user(loginToken), quotaUsage);
	}

	public synchronized Neighbours GetNeighbours_1(String loginToken) {
		return new Neighbours(new Neighbour[0]);
	}

	public synchronized Neighbour GetNeighbour_1(String loginToken, int id) {
		Neighbour none = new Neighbour();
		none.Name = "";
		return none;
	}

	// ---------------------------------------------------------------- access lists

	private List<ACL> aclsOf(long id, int version) {
		List<ACL> result = new ArrayList<ACL>();
		for (ACL acl : acls)
			if (acl.ObjectID == id && (version == 0 || acl.ObjectVersion == version))
				result.add(acl);
		return result;
	}

	public synchronized ACLs GetObjectACLs_1(String loginToken, long id, int version) {
		return new ACLs(aclsOf(id, version).toArray(new ACL[0]));
	}

	public synchronized int RemoveObjectACLs_1(String loginToken, long id, int version) {
		List<ACL> removed = aclsOf(id, version);
		acls.removeAll(removed);
		return removed.size();
	}

	public synchronized int AddACLs_1(String loginToken, ACLs newAcls) {
		for (ACL acl : newAcls.value) {
			removeACL(acl);
			acls.add(acl);
		}
		return newAcls.value.length;
	}

	public synchronized int RemoveACLs_1(String loginToken, ACLs oldAcls) {
		int changed = 0;
		for (ACL acl : oldAcls.value)
			changed += removeACL(acl);
		return changed;
	}

	private int removeACL(ACL entry) {
		int removed = 0;
		for (Iterator<ACL> it = acls.iterator(); it.hasNext();) {
			ACL acl = it.next();
			if (acl.ObjectID == entry.ObjectID && acl.ObjectVersion == entry.ObjectVersion && acl.UserID == entry.UserID) {
				it.remove();
				removed++;
			}
		}
		return removed;
	}

	// ---------------------------------------------------------------- datasets

	private Dataset copy(Dataset d) {
		Dataset c = new Dataset();
		c.ID = d.ID;
		c.Name = d.Name;
		c.Description = d.Description;
		c.OwnerID = d.OwnerID;
		c.TypeID = d.TypeID;
		return c;
	}

	public synchronized boolean CreateDataset_1(String loginToken, Dataset newDataset) {
		Dataset d = copy(newDataset);
		d.ID = datasets.isEmpty() ? 1 : datasets.lastKey() + 1;
		d.OwnerID = user(loginToken);
		datasets.put(d.ID, d);
		datasetTypes.put(d.ID, new ArrayList<Integer>());
		datasetValues.put(d.ID, new LinkedHashMap<String, Metafield>());
		datasetObjects.put(d.ID, new ArrayList<Item>());
		return true;
	}

	public synchronized boolean DeleteDataset_1(String loginToken, int datasetID) {
		return datasets.remove(datasetID) != null;
	}

	public synchronized Dataset GetDataset_1(String loginToken, int datasetID) {
		Dataset none = new Dataset();
		none.Name = none.Description = "";
		return datasets.containsKey(datasetID) ? copy(datasets.get(datasetID)) : none;
	}

	private Datasets datasetsWhere(int owner, Item member) {
		List<Dataset> result = new ArrayList<Dataset>();
		for (Dataset d : datasets.values())
			if (member == null ? d.OwnerID == owner : datasetObjects.get(d.ID).contains(member))
				result.add(copy(d));
		return new Datasets(result.toArray(new Dataset[0]));
	}

	public synchronized Datasets GetUserDatasets_1(String loginToken) {
		return datasetsWhere(user(loginToken), null);
	}

	public synchronized Datasets GetObjectDatasets_1(String loginToken, long id, int versionNo) {
		Item it = item(id, versionNo);
		return it == null ? new Datasets(new Dataset[0]) : datasetsWhere(0, it);
	}

	public synchronized boolean ChangeDatasetPrimaryType_1(String loginToken, int datasetID, int typeID) {
		if (!datasets.containsKey(datasetID) || type(typeID) == null)
			return false;
		datasets.get(datasetID).TypeID = typeID;
		return true;
	}

	public synchronized boolean AssignDataset2Type_1(String loginToken, int datasetID, int typeID) {
		if (!datasets.containsKey(datasetID) || type(typeID) == null)
			return false;
		if (!datasetTypes.get(datasetID).contains(typeID))
			datasetTypes.get(datasetID).add(typeID);
		return true;
	}

	public synchronized boolean DeAssignDataset2Type_1(String loginToken, int datasetID, int typeID) {
		return datasets.containsKey(datasetID) && datasetTypes.get(datasetID).remove(Integer.valueOf(typeID));
	}

	/** The primary type first, then the extra types. */
	public synchronized ObjectTypes GetDatasetTypes_1(String loginToken, int datasetID) {
		List<Integer> ids = new ArrayList<Integer>();
		if (datasets.containsKey(datasetID)) {
			ids.add(datasets.get(datasetID).TypeID);
			ids.addAll(datasetTypes.get(datasetID));
		}
		return typesOf(ids);
	}

	public synchronized boolean SetDatasetMetavalues_1(String loginToken, int datasetID, Metafields metafields) {
		if (!datasets.containsKey(datasetID))
			return false;
		for (Metafield field : metafields.value)
			datasetValues.get(datasetID).put(field.Name, field);
		return true;
	}

	public synchronized Metafields GetDatasetMetavalues_1(String loginToken, int datasetID) {
		return new Metafields(datasets.containsKey(datasetID) ? datasetValues.get(datasetID).values().toArray(new Metafield[0]) : new Metafield[0]);
	}

	public synchronized Metafields GetDatasetMetavaluesByType_1(String loginToken, int datasetID, int typeID) {
		return fieldsOf(typeID, Integer.MAX_VALUE, datasets.containsKey(datasetID) ? datasetValues.get(datasetID) : new HashMap<String, Metafield>());
	}

	public synchronized boolean AssignObject2Dataset_1(String loginToken, long id, int versionNo, int datasetID) {
		Item it = item(id, versionNo);
		if (it == null || !datasets.containsKey(datasetID))
			return false;
		if (!datasetObjects.get(datasetID).contains(it))
			datasetObjects.get(datasetID).add(it);
		return true;
	}

	public synchronized boolean DeAssignObject2Dataset_1(String loginToken, long id, int versionNo, int datasetID) {
		return datasets.containsKey(datasetID) && datasetObjects.get(datasetID).remove(item(id, versionNo));
	}

	public synchronized Objects GetDatasetObjects_1(String loginToken, int datasetID) {
		return outs(datasets.containsKey(datasetID) ? datasetObjects.get(datasetID) : new ArrayList<Item>(), loginToken);
	}

	// ---------------------------------------------------------------- lookups

	public synchronized int AddLookup_1(String loginToken, Lookup newLookup) {
		Lookup lookup = new Lookup();
		lookup.ID = lookups.size() + 1;
		lookup.Name = newLookup.Name;
		lookups.put(lookup.ID, lookup);
		lookupValues.put(lookup.ID, new ArrayList<String>());
		return lookup.ID;
	}

	public synchronized Lookup GetLookup_1(String loginToken, int lookupID) {
		Lookup none = new Lookup();
		none.Name = "";
		return lookups.containsKey(lookupID) ? lookups.get(lookupID) : none;
	}

	public synchronized boolean AddLookupValue_1(String loginToken, int lookupID, String newValue) {
		return lookups.containsKey(lookupID) && lookupValues.get(lookupID).add(newValue);
	}

	public synchronized boolean RemoveLookupValue_1(String loginToken, int lookupID, String value) {
		return lookups.containsKey(lookupID) && lookupValues.get(lookupID).remove(value);
	}

	public synchronized boolean UpdateLookupValue_1(String loginToken, int lookupID, String oldValue, String newValue) {
		int at = lookups.containsKey(lookupID) ? lookupValues.get(lookupID).indexOf(oldValue) : -1;
		if (at < 0)
			return false;
		lookupValues.get(lookupID).set(at, newValue);
		return true;
	}

	private String lookupXML(List<String> values) {
		StringBuilder sb = new StringBuilder("<Lookup>");
		for (String value : values)
			sb.append("<Value>" + XMLUtil.encodeSpecialChars(value) + "</Value>");
		return sb.append("</Lookup>").toString();
	}

	public synchronized String GetLookupValues_1(String loginToken, int lookupID) {
		return lookupXML(lookups.containsKey(lookupID) ? lookupValues.get(lookupID) : new ArrayList<String>());
	}

	public synchronized String GetSortedLookupValues_1(String loginToken, int lookupID, int sortBitmap) {
		List<String> values = new ArrayList<String>(lookups.containsKey(lookupID) ? lookupValues.get(lookupID) : new ArrayList<String>());
		Collections.sort(values, String.CASE_INSENSITIVE_ORDER);
		if ((sortBitmap & agent.SORT_BY_DESCENDING) != 0)
			Collections.reverse(values);
		return lookupXML(values);
	}

	public synchronized boolean AssignLookup2Metafield_1(String loginToken, int lookupID, int metafieldID) {
		for (Metafield field : metafields)
			if (field.ID == metafieldID && lookups.containsKey(lookupID)) {
				field.LookupID = lookupID;
				return true;
			}
		return false;
	}
}
