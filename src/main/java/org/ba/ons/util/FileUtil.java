package org.ba.ons.util;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.ba.ons.OnSAgentException;
import org.ba.ons.agent.agentClient;
import org.ba.ons.io.File;

/**
 * Builds the virtual files of objects known by their ID.
 */
public class FileUtil {

	/**
	 * Returns the File at the agent's path of the given object version.
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public static File getFile(agentClient onsServer, String loginToken, long id, int version) throws OnSAgentException {
		try {
			// The agent turns the ID and version into a path, and the File is built from that
			// path.
			return new File(onsServer, loginToken, onsServer.GetObjectPath_1(loginToken, id, version));
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}
}
