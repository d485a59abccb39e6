/*
 * Exercises each job of the library once against the shared agent: connection and login, the
 * virtual file tree, types and metadata, file state and URLs, renaming, versioned writes, block
 * reads, search, console progress reports, history and placement of objects, types and metavalues,
 * datasets, access lists, users and lookups. Most tests work in a timestamped folder of their own
 * so their results do not depend on test order. j2 also starts a second agent on its own thread,
 * only to stop it. The assertions fix agent replies the library relies on, such as empty strings,
 * zero IDs or false for a failure rather than an exception.
 */
package org.ba.ons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.acplt.oncrpc.OncRpcProtocols;
import org.ba.ons.agent.ACL;
import org.ba.ons.agent.ACLs;
import org.ba.ons.agent.Dataset;
import org.ba.ons.agent.Lookup;
import org.ba.ons.agent.Metafield;
import org.ba.ons.agent.Metafields;
import org.ba.ons.agent.ObjectType;
import org.ba.ons.agent.Objects;
import org.ba.ons.agent.agent;
import org.ba.ons.agent.agentClient;
import org.ba.ons.facade.OnsFacade;
import org.ba.ons.io.ConsolDownloadActionsHandler;
import org.ba.ons.io.ConsolUploadActionsHandler;
import org.ba.ons.io.ConsoleTransferActionsHandler;
import org.ba.ons.io.File;
import org.ba.ons.io.FileInputStream;
import org.ba.ons.io.FileOutputStream;
import org.ba.ons.io.MetaData;
import org.ba.ons.io.MetaDataItem;
import org.ba.ons.search.Operation;
import org.ba.ons.search.ResultHit;
import org.ba.ons.search.SearchCondition;
import org.ba.ons.search.SearchCriteria;
import org.ba.ons.search.SearchCriteriaFactory;
import org.ba.ons.standin.StandInAgent;
import org.junit.Test;

/**
 * One short test a job of the library (J17, serving the agent program, runs under all of them).
 */
public class JobsTest extends AgentTestCase {

	@Test
	public void j1ConnectsThroughThePortmapperAndRebuildsTheClient() throws Exception {
		agentClient client = OnsFacade.createServerInstance();
		// createServerInstance is expected to set this timeout and a utf-8 character encoding on
		// the RPC client; the encoding carries names such as the one in j3.
		assertEquals(86400000, client.getClient().getTimeout());
		assertEquals("utf-8", client.getClient().getCharacterEncoding());
		assertTrue(client.agent_ping_1("admin", "admin"));
		// Returns a new client object connected to the same port.
		agentClient rebuilt = OnsFacade.refreshOnsServer(client);
		assertNotSame(client, rebuilt);
		assertEquals(client.getClient().getPort(), rebuilt.getClient().getPort());
		assertTrue(rebuilt.agent_ping_1("guest", "guest"));
	}

	@Test
	public void j2ChecksCredentialsLogsInAndOutStopsAndReloads() throws Exception {
		assertTrue(onsServer.agent_ping_1("guest", "guest"));
		assertFalse(onsServer.agent_ping_1("guest", "admin"));
		// A wrong password gives an empty token, not an exception; a good one has 32 characters.
		assertEquals("", onsServer.Login_1("guest", "admin"));
		String guest = onsServer.Login_1("guest", "guest");
		assertEquals(32, guest.length());
		assertEquals(2, onsServer.GetMyUser_1(guest, false).ID);
		assertTrue(onsServer.Logout_1(guest));
		// After logout the token maps to no user, so the user ID comes back as 0.
		assertEquals(0, onsServer.GetMyUser_1(guest, false).ID);
		assertFalse(onsServer.agent_reload_1("admin", "guest"));
		assertTrue(onsServer.agent_reload_1("admin", "admin"));
		// After a reload the agent still reports its two object types.
		assertEquals(2, onsServer.GetObjectTypesCount_1(token));

		StandInAgent second = new StandInAgent(SETTINGS);
		// Served without portmapper registration so it does not replace the shared agent; the
		// client reaches it directly on the port of transports[1].
		Thread serving = serve(second, false);
		agentClient client = new agentClient(InetAddress.getByName("127.0.0.1"), second.transports[1].getPort(), OncRpcProtocols.ONCRPC_TCP);
		assertFalse(client.agent_stop_1("admin", "guest"));
		assertTrue(client.agent_stop_1("admin", "admin"));
		// A successful agent_stop_1 is expected to end run(), so the thread dies within the 5 s
		// wait; close then releases its transports.
		serving.join(5000);
		assertFalse(serving.isAlive());
		second.close(second.transports);
	}

	@Test
	public void j3BuildsAndWalksTheVirtualFileSystem() throws Exception {
		File dir = folder("j3");
		// A non-ASCII folder name checks that paths pass the RPC encoding intact.
		File sub = new File(onsServer, token, dir, "Grüße");
		assertTrue(sub.mkdir());
		File deep = new File(onsServer, token, dir.getPath() + "/a/b");
		assertTrue(deep.mkdirs());
		assertTrue(deep.isDirectory());
		File plain = new File(onsServer, token, sub, "plain.txt");
		assertTrue(plain.createNewFile());
		File typed = new File(onsServer, token, sub.getPath(), "typed.doc");
		assertTrue(typed.createNewFile(new MetaData[] { new MetaData("Document") }));
		// The listing is expected in this order, which files[1] below relies on.
		assertArrayEquals(new String[] { "plain.txt", "typed.doc" }, sub.list());
		File[] files = sub.listFiles();
		assertEquals(dir.getPath() + "/Grüße/typed.doc", files[1].getPath());
		assertTrue(files[0].isFile() && !files[0].isDirectory());
		assertEquals(0, plain.length());
		assertTrue(plain.getCreationDate() > 0);
		assertEquals(sub.getPath(), plain.getParentFile().getPath());
		File root = new File(onsServer, token, "/");
		// The root prints as an empty path and, like a top-level file, has no parent.
		assertEquals("", root.toString());
		assertNull(root.getParentFile());
		// Deleting the folder removes its contents too, so plain no longer exists.
		assertTrue(sub.delete());
		assertFalse(plain.exists());
		assertArrayEquals(new String[] { "a" }, dir.list());
	}

	@Test
	public void j4KeepsTypesAndMetadataOfAFile() throws Exception {
		File file = new File(onsServer, token, folder("j4"), "report.doc");
		MetaData document = new MetaData("Document", new MetaDataItem[] { new MetaDataItem("Title", "Q1 <draft>"), new MetaDataItem("Author", "Ann") });
		assertTrue(file.createNewFile(new MetaData[] { document }));
		String xml = onsServer.GetObjectXmlMD_1(token, file.getID(), 0);
		// The angle brackets of the title come back escaped as &lt; and &gt;, and the items appear
		// in the order given.
		assertTrue(xml, xml.contains("<type>Document</type>") && xml.contains("<Title>Q1 &lt;draft&gt;</Title><Author>Ann</Author>"));
		MetaData updated = new MetaData("Document");
		updated.addMetaDataItem("Title", "Q2");
		file.updateMetadata(new MetaData[] { updated });
		xml = onsServer.GetObjectXmlMD_1(token, file.getID(), 0);
		// updateMetadata replaces the whole set: Author, given only at creation, is gone.
		assertTrue(xml, xml.contains("<Title>Q2</Title>") && !xml.contains("Author"));
		MetaData fileSystem = new MetaData("filesystem");
		fileSystem.addMetaDataItem("extension", "doc");
		file.assignType(fileSystem);
		// Adding the filesystem type makes two assigned types, and its extension item shows as
		// Extension.
		assertEquals(2, onsServer.GetObjectAssignedTypes_1(token, file.getID(), 0).value.length);
		assertTrue(onsServer.GetObjectXmlMD_1(token, file.getID(), 0).contains("<Extension>doc</Extension>"));
	}

	@Test
	public void j5TellsStateAndLocationOfAFile() throws Exception {
		File dir = folder("j5");
		File file = write(dir, "state.txt", "pooled".getBytes("UTF-8"));
		File missing = new File(onsServer, token, dir, "missing.txt");
		long id = file.getID();
		// PathExists_1 with "/" as the root answers with the object ID; a missing file has ID 0.
		assertEquals(onsServer.PathExists_1(token, dir.getPath() + "/state.txt", "/"), id);
		assertEquals(0, missing.getID());
		assertEquals(1, file.getLastVersionNo());
		assertTrue(file.isArchived());
		assertFalse(file.isReplicated());
		// A missing file yields only "//", with no path.
		assertEquals("//", missing.getUrl());
		// The URL of an existing file can be opened with java.net.URL, which here reads the pooled
		// content.
		try (InputStream in = new URL(file.getUrl()).openStream()) {
			assertEquals("pooled", new Scanner(in).next());
		}
		assertEquals(file.getUrl(), file.getPrefixedUrl());
		assertEquals("file:///1" + dir.getPath() + "/" + id + "#1#state.txt", file.getArchivedUrl());
	}

	@Test
	public void j6RenamesAFileInItsFolder() throws Exception {
		File dir = folder("j6");
		File file = write(dir, "old.txt", "content".getBytes("UTF-8"));
		write(dir, "other.txt", "other".getBytes("UTF-8"));
		long id = file.getID();
		assertTrue(file.renameTo("new.txt"));
		// Renaming keeps the ID and the folder and adds a version.
		assertEquals(dir.getPath() + "/new.txt", file.getPath());
		assertEquals(id, file.getID());
		assertEquals(2, file.getLastVersionNo());
		assertFalse(new File(onsServer, token, dir, "old.txt").exists());
		assertArrayEquals("content".getBytes("UTF-8"), read(file));
		// A name already taken in the folder gives false rather than an exception.
		assertFalse(file.renameTo("other.txt"));
	}

	@Test
	public void j7WritesNewFilesAndNextVersions() throws Exception {
		File dir = folder("j7");
		MetaData ann = new MetaData("Document");
		ann.addMetaDataItem("Author", "Ann");
		File file = write(dir, "a.txt", "first".getBytes("UTF-8"), ann);
		File other = write(dir, "b.txt", "other".getBytes("UTF-8"));
		assertEquals(1, file.getLastVersionNo());
		assertEquals(5, other.length());
		assertTrue(onsServer.GetObjectXmlMD_1(token, file.getID(), 0).contains("<Author>Ann</Author>"));
		MetaData bob = new MetaData("Document");
		bob.addMetaDataItem("Author", "Bob");
		// Writing to an existing name adds version 2, whose metadata replaces Author Ann with Bob.
		write(dir, "a.txt", "v2".getBytes("UTF-8"), bob);
		assertEquals(2, file.getLastVersionNo());
		assertEquals(2, file.length());
		// Version 1 still holds the 5 bytes of "first", while the latest length is 2, for "v2".
		assertEquals(5, onsServer.GetObject_1(token, file.getID(), 1).FileSize);
		// The MD5 of the latest version is reported as 32 lowercase hex characters.
		assertEquals("1b267619c4812cc46ee281747884ca50", onsServer.GetObject_1(token, file.getID(), 0).MD5);
		assertTrue(onsServer.GetObjectXmlMD_1(token, file.getID(), 0).contains("<Author>Bob</Author>"));
		assertArrayEquals("v2".getBytes("UTF-8"), read(file));
	}

	@Test
	public void j8ReadsFilesBlockByBlock() throws Exception {
		File dir = folder("j8");
		// 3 × 8192 + 5 = 24581 bytes: three full blocks and a last block of 5 bytes.
		byte[] big = bytes(3 * 8192 + 5);
		File a = write(dir, "a.bin", big);
		File b = write(dir, "b.bin", "short".getBytes("UTF-8"));
		assertArrayEquals(big, read(a));
		assertArrayEquals("short".getBytes("UTF-8"), read(b));
		FileInputStream in = new FileInputStream(onsServer, token, b);
		// Nothing is buffered before the first read, so available() is 0; after reading 's' the
		// other 4 bytes of the 5-byte block count.
		assertEquals(0, in.available());
		assertEquals('s', in.read());
		assertEquals(4, in.available());
		in.close();
	}

	@Test
	public void j9SearchesCountsSortsPagesAndOpensHits() throws Exception {
		File dir = folder("j9");
		MetaData tagged = new MetaData("Document");
		tagged.addMetaDataItem("Title", dir.getName());
		// Written out of name order with sizes 30, 10 and 20, so the later sorting is visible.
		write(dir, "b.txt", bytes(30), tagged);
		write(dir, "a.txt", bytes(10), tagged);
		write(dir, "c.txt", bytes(20), tagged);
		SearchCriteria criteria = new SearchCriteriaFactory(onsServer, token).createSearchCriteria();
		criteria.addCondition(new SearchCondition("Title", dir.getName(), Operation.EQ.toString(), "AND", "Document"));
		// A nested criteria wrapped in one condition and negated: it excludes names LIKE c%,
		// leaving a.txt and b.txt, hence a count of 2.
		SearchCondition notC = new SearchCondition(new SearchCriteria(new SearchCondition[] { new SearchCondition("Name", "c%", Operation.LIKE.toString(), null, null) }));
		notC.setNegated();
		criteria.addCondition(notC);
		assertEquals(2, criteria.countCriteria());
		// Without a sorting field the second hit is a.txt, the second file written.
		assertEquals("a.txt", criteria.executeCriteria()[1].getName());
		// The page starting after the first hit, up to 5 long; of the two matches only a.txt is
		// left.
		ResultHit[] page = criteria.executeCriteria(1, 5);
		assertEquals(1, page.length);
		assertEquals("a.txt", page[0].getName());
		// Sorting by name with false puts a.txt (10 bytes) before b.txt, so false gives ascending
		// order; the next call asks for two hits.
		criteria.setSortingField(agent.SORT_BY_NAME, false);
		ResultHit[] sorted = criteria.executeCriteria(2);
		assertEquals("b.txt", sorted[1].getName());
		assertEquals(10, sorted[0].getFileSize());
		assertEquals(dir.getPath() + "/a.txt", sorted[0].getFile().getPath());
	}

	@Test
	public void j10ReportsTransfersOnTheConsole() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Console output is captured here and put back in finally, even if a handler throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		// Percent is progress over the first argument, cut down: 300 of 1000 is 30 %, 512 of 2048
		// is 25 %, and 999 of 1000 prints 99 %, not 100.
		ConsolUploadActionsHandler upload = new ConsolUploadActionsHandler(1000, 100);
		ConsolDownloadActionsHandler download = new ConsolDownloadActionsHandler(2048, 1);
		ConsoleTransferActionsHandler transfer = new ConsoleTransferActionsHandler(1000, 1);
		try {
			upload.handleProgressChanged(300);
			upload.handleUploadFinished();
			upload.cancelUpload();
			upload.handleUploadCancelled();
			upload.handleErrorOccurred("disk full", new IOException());
			download.handleProgressChanged(512);
			download.handleDownloadFinished();
			download.cancelDownload();
			download.handleDownloadCancelled();
			download.handleInfoMessage("info");
			transfer.handleProgressChanged(999);
			transfer.handleFinished();
			transfer.cancel();
			transfer.handleCancelled();
			transfer.handleErrorOccurred("lost", new IOException());
		} finally {
			System.setOut(console);
		}
		// The cancel calls set these flags; the handle…Cancelled calls only print.
		assertTrue(upload.isUploadCancelled() && download.isDownloadCancelled() && transfer.isCancelled());
		String n = System.lineSeparator();
		assertEquals("Progress: 30 %" + n + "Upload finished successfully" + n + "Upload was cancelled by user" + n + "Error: disk full" + n
				+ "Progress: 25 %" + n + "Download finished successfully" + n + "Download was cancelled by user" + n + "info" + n
				+ "Progress: 99 %" + n + "Transfer finished successfully" + n + "Transfer was cancelled by user" + n + "Error: lost" + n,
				printed.toString("UTF-8"));
	}

	@Test
	public void j11KeepsHistoryAndPlacementOfObjects() throws Exception {
		File dir = folder("j11");
		File file = write(dir, "doc.txt", "one".getBytes("UTF-8"));
		File target = new File(onsServer, token, dir, "target");
		target.mkdir();
		long id = file.getID(), targetID = target.getID();
		// Version 0 read back as an object, renamed and added as version 2.
		org.ba.ons.agent.Object obj = onsServer.GetObject_1(token, id, 0);
		obj.Name = "doc2.txt";
		assertEquals(2, onsServer.AddVersion_1(token, obj, new Metafields(new Metafield[0])));
		// Reverting to version 1 adds a third version that carries the old name doc.txt again.
		assertTrue(onsServer.RevertVersion_1(token, id, 1));
		Objects versions = onsServer.GetObjectVersions_1(token, id);
		assertEquals(3, versions.value.length);
		assertEquals("doc2.txt", versions.value[1].Name);
		assertEquals("doc.txt", versions.value[2].Name);

		// ID 0, a new name and a new parent describe the copy; CopyObject_1 copies version 1 of
		// the source into target.
		obj.ID = 0;
		obj.Name = "copy.txt";
		obj.ParentID = target.getID();
		assertTrue(onsServer.CopyObject_1(token, id, 1, obj));
		File copy = new File(onsServer, token, target, "copy.txt");
		assertArrayEquals("one".getBytes("UTF-8"), read(copy));
		// The copy keeps a link to its source object.
		assertEquals(id, onsServer.GetSrcObject_1(token, copy.getID(), 0).ID);
		assertTrue(onsServer.MoveObject_1(token, id, 0, target.getID(), 0));
		// Moving a folder into a file is refused with false.
		assertFalse(onsServer.MoveObject_1(token, target.getID(), 0, id, 0));
		assertEquals(dir.getPath() + "/target/doc.txt", onsServer.GetObjectPath_1(token, id, 0));
		assertEquals(dir.getPath() + "/target/doc.txt", onsServer.GetObjectLogicalPath_1(token, id, 0));
		// The path of IDs runs from the folder through target to the moved object.
		assertEquals("/" + dir.getID() + "/" + target.getID() + "/" + id, onsServer.GetObjectPathIDs_1(token, id, 0));

		// target holds the copy and the moved file, so deleting it counts 3 objects with itself;
		// restoring brings back the same 3.
		assertEquals(2, onsServer.BrowseObject_1(token, target.getID(), 0).value.length);
		assertEquals(3, onsServer.DeleteObject_1(token, target.getID()));
		assertEquals(0, onsServer.BrowseObject_1(token, dir.getID(), 0).value.length);
		// With true as the fourth argument the deleted folder is still listed, while browsing
		// shows nothing.
		assertEquals(1, onsServer.GetObjects_1(token, dir.getID(), 1, true, 0).value.length);
		assertEquals(3, onsServer.RestoreObject_1(token, targetID));
		assertTrue(copy.exists());

		// Version 2 keeps the name doc2.txt; version 0, the latest, has doc.txt after the revert.
		assertTrue(onsServer.GetXMLMetadata_1(token, id, 2).contains("<name>doc2.txt</name>"));
		assertTrue(onsServer.GetObjectXmlMD_1(token, id, 0).contains("<name>doc.txt</name>"));
		java.io.File xml = java.io.File.createTempFile("upload", ".xml");
		// The uploaded XML names the folder by its ID and holds one item named "by url", which the
		// agent creates as a folder below it.
		Files.write(xml.toPath(), ("<metadata><item><id>" + dir.getID() + "</id><item><name>by url</name></item></item></metadata>").getBytes(StandardCharsets.UTF_8));
		assertTrue(onsServer.UploadFilesByURL_1(token, xml.toURI().toURL().toString(), "", ""));
		assertTrue(new File(onsServer, token, dir, "by url").isDirectory());
		xml.delete();
		// The request lists ID and version pairs inside Hits; the reply is expected to repeat each
		// listed object.
		String tickets = onsServer.DownloadFiles_1(token, "<Hits><Object><ID>" + id + "</ID><Version>1</Version></Object><Object><ID>" + copy.getID() + "</ID><Version>1</Version></Object></Hits>");
		assertTrue(tickets, tickets.contains("<Object><ID>" + id + "</ID><Version>1</Version>") && tickets.contains("<ID>" + copy.getID() + "</ID>"));
	}

	@Test
	public void j12ListsTypesAndSetsMetavalues() throws Exception {
		// The count is read first and then passed to fetch all the types.
		ObjectType[] types = onsServer.GetObjectTypes_1(token, onsServer.GetObjectTypesCount_1(token)).value;
		assertEquals("FileSystem", types[0].Name);
		assertEquals("Document", types[1].Name);
		// Asks for as many metafields as the type reports.
		Metafield[] fields = onsServer.GetTypeMetafields_1(token, types[1].ID, types[1].MetafieldsCount).value;
		assertEquals("Title", fields[0].Name);
		assertEquals("Author", fields[1].Name);
		long id = write(folder("j12"), "t.txt", "x".getBytes("UTF-8")).getID();
		assertTrue(onsServer.AssignObject2Type_1(token, id, 0, types[1].ID));
		assertEquals(2, onsServer.GetObjectAssignedTypes_1(token, id, 0).value.length);
		// Setting Value on a returned metafield and sending it back is how metavalues are written.
		fields[0].Value = "Typed";
		assertTrue(onsServer.SetObjectMetavalues_1(token, id, 0, new Metafields(fields)));
		assertTrue(onsServer.GetObjectXmlMD_1(token, id, 0).contains("<Title>Typed</Title>"));
		// Removing FileSystem leaves Document as the only assigned type.
		assertTrue(onsServer.DeAssignObject2Type_1(token, id, 0, types[0].ID));
		assertEquals("Document", onsServer.GetObjectAssignedTypes_1(token, id, 0).value[0].Name);
	}

	@Test
	public void j13KeepsDatasets() throws Exception {
		// Datasets stay in the shared agent between tests, so counts are taken relative to the
		// number present before.
		int before = onsServer.GetUserDatasets_1(token).value.length;
		assertTrue(onsServer.CreateDataset_1(token, dataset("first", 1)));
		assertTrue(onsServer.CreateDataset_1(token, dataset("second", 2)));
		Dataset[] mine = onsServer.GetUserDatasets_1(token).value;
		assertEquals(before + 2, mine.length);
		Dataset first = mine[before], second = mine[before + 1];
		// The owner is the admin, user 1; guest is user 2 (see j2).
		assertEquals(1, first.OwnerID);
		assertEquals("first set", onsServer.GetDataset_1(token, first.ID).Description);
		// Primary type becomes Document (2); FileSystem (1) is then added, hence that order in the
		// list.
		assertTrue(onsServer.ChangeDatasetPrimaryType_1(token, first.ID, 2));
		assertTrue(onsServer.AssignDataset2Type_1(token, first.ID, 1));
		ObjectType[] types = onsServer.GetDatasetTypes_1(token, first.ID).value;
		assertEquals("Document", types[0].Name);
		assertEquals("FileSystem", types[1].Name);
		assertTrue(onsServer.DeAssignDataset2Type_1(token, first.ID, 1));
		assertEquals(1, onsServer.GetDatasetTypes_1(token, first.ID).value.length);
		// Type 2 is Document with its two metafields Title and Author.
		Metafield title = onsServer.GetTypeMetafields_1(token, 2, 2).value[0];
		title.Value = "Set";
		assertTrue(onsServer.SetDatasetMetavalues_1(token, first.ID, new Metafields(new Metafield[] { title })));
		assertEquals("Set", onsServer.GetDatasetMetavalues_1(token, first.ID).value[0].Value);
		Metafield[] byType = onsServer.GetDatasetMetavaluesByType_1(token, first.ID, 2).value;
		assertEquals("Set", byType[0].Value);
		// By type, unset metafields are still listed, with an empty value.
		assertEquals("", byType[1].Value);
		long id = write(folder("j13"), "member.txt", "m".getBytes("UTF-8")).getID();
		assertTrue(onsServer.AssignObject2Dataset_1(token, id, 0, first.ID));
		assertTrue(onsServer.AssignObject2Dataset_1(token, id, 0, second.ID));
		assertEquals(2, onsServer.GetObjectDatasets_1(token, id, 0).value.length);
		assertEquals("member.txt", onsServer.GetDatasetObjects_1(token, first.ID).value[0].Name);
		assertTrue(onsServer.DeAssignObject2Dataset_1(token, id, 0, first.ID));
		assertEquals(0, onsServer.GetDatasetObjects_1(token, first.ID).value.length);
		assertTrue(onsServer.DeleteDataset_1(token, second.ID));
		// Only the second dataset is deleted, so the first stays for the rest of the run.
		assertEquals(before + 1, onsServer.GetUserDatasets_1(token).value.length);
	}

	private static Dataset dataset(String name, int typeID) {
		Dataset dataset = new Dataset();
		dataset.Name = name;
		dataset.Description = name + " set";
		dataset.TypeID = typeID;
		return dataset;
	}

	@Test
	public void j14KeepsAccessLists() throws Exception {
		File dir = folder("j14");
		long a = write(dir, "a.txt", "a".getBytes("UTF-8")).getID();
		long b = write(dir, "b.txt", "b".getBytes("UTF-8")).getID();
		String guest = onsServer.Login_1("guest", "guest");
		// A new admin object is not readable by guest until an ACL grants it.
		assertFalse(onsServer.GetObject_1(guest, a, 0).IsReadable);
		ACL readA = acl(a, 2, false);
		// Both ACLs are for guest (user 2): read-only on a, writable on b; the reply counts the
		// ACLs added.
		assertEquals(2, onsServer.AddACLs_1(token, new ACLs(new ACL[] { readA, acl(b, 2, true) })));
		// Version 1 is the version the ACL was made for.
		assertEquals(1, onsServer.GetObjectACLs_1(token, a, 1).value.length);
		org.ba.ons.agent.Object seen = onsServer.GetObject_1(guest, a, 0);
		assertTrue(seen.IsReadable && !seen.IsWritable);
		assertTrue(onsServer.GetObject_1(guest, b, 0).IsWritable);
		assertEquals(1, onsServer.RemoveACLs_1(token, new ACLs(new ACL[] { readA })));
		assertFalse(onsServer.GetObject_1(guest, a, 0).IsReadable);
		// Drops every ACL of b, here the one left.
		assertEquals(1, onsServer.RemoveObjectACLs_1(token, b, 0));
		assertEquals(0, onsServer.GetObjectACLs_1(token, b, 0).value.length);
	}

	private static ACL acl(long id, int userID, boolean writable) {
		ACL acl = new ACL();
		acl.ObjectID = id;
		acl.ObjectVersion = 1;
		acl.UserID = userID;
		acl.IsWritable = writable;
		return acl;
	}

	@Test
	public void j15KnowsUsersAndNeighbours() throws Exception {
		assertEquals(2, onsServer.GetUsers_1(token).value.length);
		assertEquals("guest", onsServer.GetUser_1(token, 2).Name);
		String guest = onsServer.Login_1("guest", "guest");
		float used = onsServer.GetMyUser_1(guest, true).UsedSize;
		// Written with the guest token, so the size counts against guest.
		OutputStream out = new FileOutputStream(onsServer, guest, new File(onsServer, guest, "j15-" + System.nanoTime()));
		out.write(bytes(100));
		out.close();
		// UsedSize is a float, compared within 0.1.
		assertEquals(used + 100, onsServer.GetMyUser_1(guest, true).UsedSize, 0.1);
		assertEquals("guest", onsServer.GetMyUser_1(guest, false).Name);
		assertEquals(0, onsServer.GetNeighbours_1(token).value.length);
		// An unknown neighbour comes back with an empty name rather than an error.
		assertEquals("", onsServer.GetNeighbour_1(token, 1).Name);
		assertEquals(0, onsServer.GetObjects_1(token, 0, 0, false, 1).value.length);
	}

	@Test
	public void j16KeepsLookups() throws Exception {
		Lookup colours = new Lookup();
		colours.Name = "colours";
		// AddLookup_1 answers with the new lookup's ID.
		int id = onsServer.AddLookup_1(token, colours);
		assertEquals("colours", onsServer.GetLookup_1(token, id).Name);
		assertTrue(onsServer.AddLookupValue_1(token, id, "red"));
		assertTrue(onsServer.AddLookupValue_1(token, id, "green"));
		assertTrue(onsServer.AddLookupValue_1(token, id, "blue"));
		assertTrue(onsServer.UpdateLookupValue_1(token, id, "green", "amber"));
		assertTrue(onsServer.RemoveLookupValue_1(token, id, "red"));
		// Updating keeps the value's position, so amber stays ahead of blue once red is removed.
		assertEquals("<Lookup><Value>amber</Value><Value>blue</Value></Lookup>", onsServer.GetLookupValues_1(token, id));
		// The sort flags combine with bitwise OR: by name and descending gives blue before amber.
		assertEquals("<Lookup><Value>blue</Value><Value>amber</Value></Lookup>",
				onsServer.GetSortedLookupValues_1(token, id, agent.SORT_BY_NAME | agent.SORT_BY_DESCENDING));
		Metafield author = onsServer.GetTypeMetafields_1(token, 2, 2).value[1];
		assertTrue(onsServer.AssignLookup2Metafield_1(token, id, author.ID));
		// The Author metafield, index 1 of Document, now points at the lookup.
		assertEquals(id, onsServer.GetTypeMetafields_1(token, 2, 2).value[1].LookupID);
	}
}
