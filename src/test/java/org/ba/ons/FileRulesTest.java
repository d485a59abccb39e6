/*
 * Checks edge cases of io.File and the file streams against the shared agent of AgentTestCase:
 * refused creation, partial mkdirs, content ending on a block boundary, rename rules, top-level
 * paths, the metadata createNewFile adds, and read offsets beyond the int range. Each test works
 * in its own timestamped folder, except the top-level test, which uses timestamped names at the
 * root. The last test replaces the client with a subclass that records offsets and sets a private
 * counter by reflection, so it needs no file of two GiB.
 */
package org.ba.ons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.naming.OperationNotSupportedException;

import org.ba.ons.agent.Bytes;
import org.ba.ons.agent.agentClient;
import org.ba.ons.io.File;
import org.ba.ons.io.FileInputStream;
import org.ba.ons.io.MetaData;
import org.junit.Test;

/**
 * The rules, branches and error paths of io.File and the streams that the jobs rest on.
 */
public class FileRulesTest extends AgentTestCase {

	@Test
	public void createNewFileFailsWhenTheParentIsMissingOrTheFileExists() throws Exception {
		File dir = folder("create");
		// A missing parent makes createNewFile return false rather than throw or create the
		// parent.
		assertFalse(new File(onsServer, token, dir.getPath() + "/missing/x.txt").createNewFile());
		assertTrue(new File(onsServer, token, dir, "x.txt").createNewFile());
		assertFalse(new File(onsServer, token, dir, "x.txt").createNewFile());
		assertArrayEquals(new String[] { "x.txt" }, dir.list());
	}

	@Test
	public void mkdirsCreatesOnlyTheMissingFoldersBelowAnExistingOne() throws Exception {
		File dir = folder("mkdirs");
		File deep = new File(onsServer, token, dir, "p/q");
		assertTrue(deep.mkdirs());
		// Everything already exists, so false; the next call is true because only r is missing
		// below the existing p/q.
		assertFalse(deep.mkdirs());
		assertTrue(new File(onsServer, token, dir, "p/q/r").mkdirs());
		assertArrayEquals(new String[] { "p" }, dir.list());
		assertArrayEquals(new String[] { "r" }, deep.list());
	}

	@Test
	public void aFileOfExactlyTwoBlocksIsWrittenAndReadWhole() throws Exception {
		// 16384 bytes end exactly on the second 8192-byte block, so there is no partial last block
		// to read.
		byte[] content = bytes(2 * 8192);
		File file = write(folder("blocks"), "two.bin", content);
		assertEquals(2 * 8192, file.length());
		assertArrayEquals(content, read(file));
	}

	@Test
	public void renameToRefusesDirectoriesAndEmptyNames() throws Exception {
		File dir = folder("rename");
		try {
			// A folder is refused with OperationNotSupportedException rather than a false return.
			dir.renameTo("other");
			fail();
		} catch (OperationNotSupportedException e) {
		}
		try {
			// A name of only a blank counts as empty and throws IllegalArgumentException.
			write(dir, "f.txt", new byte[1]).renameTo(" ");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void aTopLevelFileHasNoParentAndIsUpdatedAndRenamedAndMayStartWithASeparator() throws Exception {
		String name = "top-" + System.nanoTime() + ".txt";
		File top = write(new File(onsServer, token, "/"), name, "one".getBytes("UTF-8"));
		// A root-level path carries no leading separator.
		assertEquals(name, top.getPath());
		assertNull(top.getParentFile());
		MetaData document = new MetaData("Document");
		document.addMetaDataItem("Title", "Top");
		// Writing the same name again makes version 2; the metadata given only now shows up when
		// version 0 is asked for, which in these tests reads the latest version.
		write(new File(onsServer, token, "/"), name, "two".getBytes("UTF-8"), document);
		assertEquals(2, top.getLastVersionNo());
		assertTrue(onsServer.GetObjectXmlMD_1(token, top.getID(), 0).contains("<Title>Top</Title>"));
		assertTrue(top.renameTo("renamed-" + name));
		assertArrayEquals("two".getBytes("UTF-8"), read(new File(onsServer, token, "renamed-" + name)));
		// A leading separator is accepted and names the same object as the path without it, for a
		// file here and for a folder two lines on.
		assertTrue(new File(onsServer, token, "/sep-" + name).createNewFile());
		assertTrue(new File(onsServer, token, "sep-" + name).isFile());
		assertTrue(new File(onsServer, token, "/sep-" + top.getID()).mkdir());
		assertTrue(new File(onsServer, token, "sep-" + top.getID()).isDirectory());
	}

	@Test
	public void createNewFileTakesTheExtensionOfTheFileNameAndA24HourTime() throws Exception {
		// A folder name with a dot, so the expected missing Extension for readme shows the
		// extension is taken from the file name, not from the path.
		File dir = new File(onsServer, token, folder("extension"), "a.d");
		dir.mkdir();
		File readme = new File(onsServer, token, dir, "readme");
		File text = new File(onsServer, token, dir, "notes.txt");
		TimeZone zone = TimeZone.getDefault();
		// a zone where it is now 15 o'clock, which a 12-hour clock writes as 03
		TimeZone.setDefault(new SimpleTimeZone((15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) * 3600000, "15h"));
		try {
			assertTrue(readme.createNewFile());
			assertTrue(text.createNewFile());
		} finally {
			// Restored in finally so later tests run in the real default zone.
			TimeZone.setDefault(zone);
		}
		String xml = onsServer.GetObjectXmlMD_1(token, readme.getID(), 0);
		assertFalse(xml, xml.contains("<Extension>"));
		assertTrue(xml, xml.contains("<CreationTime>15:"));
		xml = onsServer.GetObjectXmlMD_1(token, text.getID(), 0);
		assertTrue(xml, xml.contains("<Extension>txt</Extension><ContentType>TXT File</ContentType>"));
	}

	@Test
	public void readingPastTwoGibibytesAsksForALongOffset() throws Exception {
		final List<Long> offsets = new ArrayList<Long>();
		agentClient recording = new agentClient(onsServer.getClient()) {
			public long GetMaxReadBlockSize_1(String loginToken) {
				// A block size of 2^30 bytes, one GiB.
				return 1 << 30;
			}

			// Returns one byte per call and keeps the offset that was asked for.
			public Bytes ReadFileBlock_1(String loginToken, long id, int version, long offset) {
				offsets.add(offset);
				return new Bytes(new byte[1]);
			}
		};
		FileInputStream in = new FileInputStream(recording, token, write(folder("offset"), "big.bin", new byte[1]));
		Field readBlocks = FileInputStream.class.getDeclaredField("readBlocks");
		readBlocks.setAccessible(true);
		// Pretends two blocks were already read, so the next offset is 2 × 2^30 = 2^31, one above
		// Integer.MAX_VALUE, which an int offset cannot hold.
		readBlocks.set(in, 2);
		in.read();
		assertEquals(Long.valueOf(2L << 30), offsets.get(0));
	}
}
