/*
 * Runs one round trip against an agent named on the command line: log in, create a folder, write a
 * text file with Document metadata, read it back, list the folder, find the file by name, then log
 * out. The token from Login_1 is passed to each File, stream and search factory built here, so
 * login must come first and Logout_1 last. args[0], args[1] and args[2] are the host, user and
 * password; with fewer arguments main ends with ArrayIndexOutOfBoundsException.
 */
package org.ba.ons.example;

import java.io.InputStream;
import java.io.OutputStream;

import org.ba.ons.agent.agentClient;
import org.ba.ons.facade.OnsFacade;
import org.ba.ons.io.File;
import org.ba.ons.io.FileInputStream;
import org.ba.ons.io.FileOutputStream;
import org.ba.ons.io.MetaData;
import org.ba.ons.search.Operation;
import org.ba.ons.search.ResultHit;
import org.ba.ons.search.SearchCondition;
import org.ba.ons.search.SearchCriteria;
import org.ba.ons.search.SearchCriteriaFactory;

/**
 * Writes, reads, lists and finds a file on an agent: Example HOST USER PASSWORD.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Assigned before createServerInstance, the same order AgentTestCase keeps.
		OnsFacade.ONS_HOST_IP = args[0];
		agentClient onsServer = OnsFacade.createServerInstance();
		String token = onsServer.Login_1(args[1], args[2]);

		File folder = new File(onsServer, token, "/example/docs");
		folder.mkdirs();
		// The millisecond timestamp gives each run a new name; writing to a name that already
		// exists adds a version instead, as j7 in JobsTest shows.
		File file = new File(onsServer, token, folder, "hello-" + System.currentTimeMillis() + ".txt");
		MetaData document = new MetaData("Document");
		document.addMetaDataItem("Title", "Hello");
		document.addMetaDataItem("Author", args[1]);
		OutputStream out = new FileOutputStream(onsServer, token, file, new MetaData[] { document });
		out.write("Hello, ONS agent!".getBytes("UTF-8"));
		out.close();

		StringBuilder content = new StringBuilder();
		InputStream in = new FileInputStream(onsServer, token, file);
		// Each byte is cast straight to a char, so the content prints as written only while it is
		// single-byte text such as this ASCII greeting.
		for (int b = in.read(); b != -1; b = in.read())
			content.append((char) b);
		in.close();
		System.out.println("Content of " + file.getPath() + ": " + content);

		System.out.println("Folder " + folder.getPath() + ":");
		for (File child : folder.listFiles())
			System.out.println("  " + child.getName() + " (" + child.length() + " bytes)");

		SearchCriteria criteria = new SearchCriteriaFactory(onsServer, token).createSearchCriteria();
		// The timestamped name makes this file's own object the expected hit.
		criteria.addCondition(new SearchCondition("Name", file.getName(), Operation.EQ.toString(), "AND", "Document"));
		for (ResultHit hit : criteria.executeCriteria())
			System.out.println("Search hit: " + hit.getName() + " #" + hit.getID() + " v" + hit.getVersion() + " at " + hit.getFile().getPath());

		// After Logout_1 the token no longer maps to a user (j2 in JobsTest sees user ID 0).
		onsServer.Logout_1(token);
	}
}
