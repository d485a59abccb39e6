/*
 * Gives the test classes one shared agent, client and admin token, plus helpers that make unique
 * folders, write and read files through the library's streams, and build patterned content.
 * connect runs before each subclass's tests. Only the first call starts the portmapper, the
 * StandInAgent and the client; every call takes a fresh admin token. The static fields are shared
 * by all subclasses in the JVM, which is why connect is synchronized.
 */
package org.ba.ons;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import java.net.InetAddress;


import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.OncRpcPortmapClient;
import org.acplt.oncrpc.OncRpcProtocols;
import org.acplt.oncrpc.apps.jportmap.OncRpcEmbeddedPortmap;
import org.ba.ons.agent.agent;
import org.ba.ons.agent.agentClient;
import org.ba.ons.facade.OnsFacade;
import org.ba.ons.io.File;
import org.ba.ons.io.FileInputStream;
import org.ba.ons.io.FileOutputStream;
import org.ba.ons.io.MetaData;
import org.ba.ons.standin.StandInAgent;
import org.junit.BeforeClass;

/**
 * Starts the stand-in agent once for the run, in-process on a free port with its embedded
 * portmapper, and reaches it as a caller does: OnsFacade on 127.0.0.1, then Login_1.
 */
public abstract class AgentTestCase {
	/**
	 * Also used by JobsTest to start a second, separate agent.
	 */
	protected static final String SETTINGS = "stubs/agent.properties";
	protected static agentClient onsServer;
	protected static String token;
	/**
	 * Stays null until the first connect, which is what limits startup to once per JVM.
	 */
	private static StandInAgent server;

	@BeforeClass
	public static synchronized void connect() throws Exception {
		OnsFacade.ONS_HOST_IP = "127.0.0.1";
		if (server == null) {
			// Started before the agent so that the agent's registering run() finds a portmapper.
			new OncRpcEmbeddedPortmap();
			server = new StandInAgent(SETTINGS);
			serve(server, true);
			OncRpcPortmapClient portmap = new OncRpcPortmapClient(InetAddress.getByName("127.0.0.1"));
			// The agent starts on another thread, so this waits, at most 100 tries of 50 ms, about
			// 5 s, until the portmapper reports the TCP port of transports[1];
			// createServerInstance looks the agent up through the portmapper and would fail
			// earlier. On timeout the loop just ends.
			for (int tries = 0; registeredPort(portmap) != server.transports[1].getPort() && tries < 100; tries++)
				Thread.sleep(50);
			onsServer = OnsFacade.createServerInstance();
		}
		// Taken on every call, so each test class gets its own admin token.
		token = onsServer.Login_1("admin", "admin");
	}

	private static int registeredPort(OncRpcPortmapClient portmap) {
		try {
			return portmap.getPort(agent.AGENTPROG, agent.AGENTVERS, OncRpcProtocols.ONCRPC_TCP);
		} catch (OncRpcException e) {
			// A failed lookup counts as not registered yet, so the loop keeps waiting.
			return 0;
		}
	}

	/** Runs the agent in a thread of its own: registered with the portmapper, or only listening. */
	protected static Thread serve(final StandInAgent server, final boolean register) {
		Thread thread = new Thread() {
			public void run() {
				try {
					if (register)
						server.run();
					else
						server.run(server.transports);
				} catch (Exception e) {
					// run() cannot throw checked exceptions; the wrapped one ends only the serving
					// thread.
					throw new RuntimeException(e);
				}
			}
		};
		// Daemon, so the JVM can exit while the agent still serves.
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/** A new, empty folder of its own below the root. */
	protected static File folder(String name) throws Exception {
		// The nanoTime suffix makes every folder new, so tests never see each other's files.
		File folder = new File(onsServer, token, "/" + name + "-" + System.nanoTime());
		folder.mkdirs();
		return folder;
	}

	protected static File write(File parent, String name, byte[] content, MetaData... metadata) throws Exception {
		File file = new File(onsServer, token, parent, name);
		// No metadata arguments become null rather than an empty array.
		OutputStream out = new FileOutputStream(onsServer, token, file, metadata.length == 0 ? null : metadata);
		out.write(content);
		out.close();
		return file;
	}

	protected static byte[] read(File file) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputStream in = new FileInputStream(onsServer, token, file);
		for (int b = in.read(); b != -1; b = in.read())
			bytes.write(b);
		in.close();
		return bytes.toByteArray();
	}

	protected static byte[] bytes(int size) {
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++)
			bytes[i] = (byte) (i * 31 + i / 256);
		return bytes;
	}
}
