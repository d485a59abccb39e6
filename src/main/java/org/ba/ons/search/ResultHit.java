/*
 * Read-only view over one object the server returns from a search. Each getter returns a field of
 * the wrapped object, and getFile loads the matching File by ID and version through FileUtil,
 * using the client and token given at construction.
 */
package org.ba.ons.search;

import org.ba.ons.OnSAgentException;
import org.ba.ons.agent.agentClient;
import org.ba.ons.io.File;
import org.ba.ons.util.FileUtil;

public class ResultHit {
	private org.ba.ons.agent.Object wrappedObj;
	private agentClient onsServer;
	private String loginToken;

	public ResultHit(agentClient objOnsServer, String objToken, org.ba.ons.agent.Object obj) {
		// Only obj is checked; the client and token are stored as given and used only by getFile.
		if (obj == null)
			throw new IllegalArgumentException("obj can't be null");
		this.wrappedObj = obj;
		this.onsServer = objOnsServer;
		this.loginToken = objToken;
	}

	public String getName() {
		return wrappedObj.Name;
	}

	public long getID() {
		return wrappedObj.ID;
	}

	public int getVersion() {
		return wrappedObj.Version;
	}

	public long getFileSize() {
		return wrappedObj.FileSize;
	}

	/**
	 * The wrapped int field is returned unchanged.
	 */
	public int getCreationDate() {
		return wrappedObj.DT_Create;
	}

	public String getStatus() {
		return wrappedObj.Status;
	}

	public long getParentID() {
		return wrappedObj.ParentID;
	}

	public String getMD5() {
		return wrappedObj.MD5;
	}

	public String getType() {
		return wrappedObj.Type;
	}

	public boolean getIsDeleted() {
		return wrappedObj.IsDeleted;
	}

	/**
	 * Retrieves the file of this hit.
	 * @return The resulting File.
	 * @throws OnSAgentException If the object can't be retrieved.
	 */
	public File getFile() throws OnSAgentException {
		return FileUtil.getFile(onsServer, loginToken,
				this.getID(), this.getVersion());
	}
}
