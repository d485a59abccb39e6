/*
 * Opens TCP connections to the agent RPC service and reopens them after failure.
 * createServerInstance resolves the configured host, builds an agentClient for AGENTPROG and
 * AGENTVERS, and sets a timeout and UTF-8 string encoding on the underlying OncRpcClient.
 * refreshOnsServer copies host, program and version from an existing client into a new one.
 */
package org.ba.ons.facade;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.acplt.oncrpc.OncRpcClient;
import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.OncRpcProtocols;
import org.ba.ons.agent.agent;
import org.ba.ons.agent.agentClient;

public class OnsFacade {
	
	public static String ONS_HOST_IP ="10.58.34.28";
	
	public static final int SERVER_FAILURE_PERIOD = 1000 * 60 * 5;
	public static agentClient createServerInstance() throws UnknownHostException, OncRpcException, IOException {
		agentClient onsServer = new agentClient(InetAddress.getByName(ONS_HOST_IP), agent.AGENTPROG, agent.AGENTVERS,
				OncRpcProtocols.ONCRPC_TCP);
		if (onsServer != null) {
			OncRpcClient  rpcClient = onsServer.getClient();
			// 86400000 ms is 24 hours.
			rpcClient.setTimeout(86400000);
			rpcClient.setCharacterEncoding("utf-8");
		}
		return onsServer;
	}
	
	public static agentClient refreshOnsServer(agentClient serverInstance) {
		
		// Returning a new client is the only way out of the loop; after an RPC or IO failure it
		// waits 300,000 ms (five minutes) on the old instance's monitor, which wait releases
		// meanwhile, and an interrupt just starts the next attempt early.
		synchronized (serverInstance) {
			while (true) {
				try {
					agentClient onsServer = new agentClient(serverInstance.getClient().getHost(),
							serverInstance.getClient().getProgram(), serverInstance.getClient().getVersion(), OncRpcProtocols.ONCRPC_TCP);
					if (onsServer != null) {
						onsServer.getClient().setTimeout(86400000);
						onsServer.getClient().setCharacterEncoding("utf-8");
					}
					return onsServer;
				} catch (OncRpcException onsEx) {
					try {
						serverInstance.wait(SERVER_FAILURE_PERIOD);
					} catch (InterruptedException iEx) {

					}
				} catch (IOException ioEx) {
					try {
						serverInstance.wait(SERVER_FAILURE_PERIOD);
					} catch (InterruptedException iEx) {

					}
				}
			}
		}
	}
}
