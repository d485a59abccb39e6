/*
 * Buffers bytes written by the caller and sends them in blocks over an RPC client to one version
 * of a stored file. The constructor first fixes that version. For an existing file it updates any
 * metadata and reuses a reserved version that is still empty, or otherwise passes version 0. For a
 * new file it creates the file and opens version 1. It then sizes the buffer to the server's
 * maximum write block. write fills the buffer and flushes when it is full, flush sends the filled
 * part, and close sends the rest and closes the version on the server.
 */
package org.ba.ons.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.acplt.oncrpc.OncRpcException;
import org.ba.ons.OnSAgentException;
import org.ba.ons.agent.Bytes;
import org.ba.ons.agent.agentClient;

public class FileOutputStream extends OutputStream {
	private final File file;
	private agentClient onsServer;
	private String loginToken;
	private final int version;

	private byte writeBuffer[];
	private final int maxBufferSize;
	private int nextByteIndex=0;


	public FileOutputStream(agentClient objOnsServer, String objToken, File file, MetaData[] metadata) throws FileNotFoundException, OnSAgentException {
		// The token must be exactly 32 characters after trimming, and a non-null metadata array
		// must hold at least one entry.
		if (file==null || objOnsServer==null || objToken==null || objToken.trim().length()!=32 || (metadata!=null && metadata.length<1))
			throw new IllegalArgumentException("Invalid arguments to the FileOutputStrem constructor");

		this.file = file;
		this.loginToken = objToken;
		this.onsServer = objOnsServer;

		try {
			if (file.isFile()) {
				// 0 is passed to the server unless the reserved-version check below picks the
				// existing version instead.
				int version = 0;
				// File exists so open
				if (metadata!=null && metadata.length>0) {
					file.updateMetadata(metadata);
				}
				// The record fetched here has a status, size and MD5 that decide whether its
				// version can be written again.
				org.ba.ons.agent.Object objCurrent = this.onsServer.GetObject_1(loginToken, file.getID(), 0);
				// Reuse the reserved version if nothing has been written to it yet
				if (objCurrent.Status.compareToIgnoreCase("Reserved")==0 && objCurrent.FileSize==0 && (objCurrent.MD5==null || objCurrent.MD5.trim().length()==0))
					version = objCurrent.Version;
				// A returned 0 signals failure; the OnSAgentException thrown for it is caught
				// below and reaches the caller as FileNotFoundException.
				this.version = this.onsServer.OpenFileForWriting_1(this.loginToken, this.file.getID(), version);
				// If version==0 there is an error on server side
				if (this.version==0)
					throw new OnSAgentException("Failed to open file " + file.getPath() + " for writing.");
			} else {
				// A new file gets its metadata at creation and is opened for writing at version 1.
				if (!file.createNewFile(metadata))
					throw new FileNotFoundException("Can't create the file: " + file.getPath());
				this.version = this.onsServer.OpenFileForWriting_1(this.loginToken, file.getID(), 1);
				// If version==0 there is an error on server side
				if (this.version==0)
					throw new OnSAgentException("Failed to open file " + file.getPath() + " for writing.");
			}
		} catch (OnSAgentException e) {
			throw new FileNotFoundException("Can't open the file: "+file.getPath());
		} catch (OncRpcException e) {
			throw new FileNotFoundException("Can't open the file: "+file.getPath());
		} catch (IOException e) {
			throw new FileNotFoundException("Can't open the file: "+file.getPath());
		}
		try {
			// The buffer is sized once, so each flush sends at most one server write block.
			this.maxBufferSize = (int)this.onsServer.GetMaxWriteBlockSize_1(loginToken);
			this.writeBuffer = new byte[this.maxBufferSize];
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}

	/**
	 * Creates the output stream of this file.
	 * @param objOnsServer The onSServer.
	 * @param objToken The login token.
	 * @param file The file to write to.
	 * @throws OnSAgentException If we can't write to file.
	 * @throws FileNotFoundException If the file can not be found.
	 */
	public FileOutputStream(agentClient objOnsServer, String objToken, File file) throws FileNotFoundException, OnSAgentException {
		this(objOnsServer, objToken, file, null);
	}


	/**
	 *
	 * @see java.io.OutputStream#write(int)
	 */
	@Override
	public void write(int b) throws IOException {
		// Flushing before the store keeps the index inside the array; with a block size of 4, the
		// fifth byte first sends the four buffered bytes.
		if (this.nextByteIndex >= this.maxBufferSize)
			flush();
		// Only the low eight bits of the int are kept, as OutputStream.write requires.
		this.writeBuffer[this.nextByteIndex] = (byte)(0xff & b);
		this.nextByteIndex++;
	}

	@Override
	public void flush() throws IOException {
		if (this.nextByteIndex>0) {
			// Only the filled prefix is sent, and the index is reset only after the send succeeds,
			// so after a failed send the bytes stay buffered.
			Bytes b = new Bytes(Arrays.copyOfRange(this.writeBuffer, 0, this.nextByteIndex));
			try {
				this.onsServer.WriteBytes_1(loginToken, file.getID(), version, b);
			} catch (OncRpcException e) {
				throw new IOException(e);
			} catch (OnSAgentException e) {
				throw new IOException(e);
			}
			this.nextByteIndex = 0;
		}
	}

	@Override
	public void close() throws IOException {
		// Buffered bytes are sent before the server is told to close the version.
		super.close();
		try {
			flush();
			onsServer.CloseFileForWriting_1(loginToken, file.getID(), version);
		} catch (OncRpcException e) {
			throw new IOException(e);
		} catch (OnSAgentException e) {
			throw new IOException(e);
		}
	}

}
