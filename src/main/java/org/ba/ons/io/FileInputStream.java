package org.ba.ons.io;

import java.io.IOException;
import java.io.InputStream;

import org.acplt.oncrpc.OncRpcException;
import org.ba.ons.OnSAgentException;
import org.ba.ons.agent.Bytes;
import org.ba.ons.agent.agentClient;

/**
 * The <code>FileInputStream</code> class obtains input bytes
 * from a file in a file system, reading it block by block through the agent.
 *
 */
public class FileInputStream extends InputStream {

	private byte[] readBuffer;
	private final int maxBlockSize;
	private int bufferSize;
	private int nextByteIndex;
	private int readBlocks = 0;
	private File file;
	private agentClient onsServer;
	private String loginToken;

	/**
	 * Creates a <code>FileInputStream</code> that reads the given file.
	 * 
	 * @param onsServer agent client used for all server calls
	 * @param loginToken a token obtained via a call to a login method of the API, at least 32 characters long.
	 * @param file the target virtual file 
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public FileInputStream(agentClient onsServer, String loginToken, org.ba.ons.io.File file) throws OnSAgentException{
		if(onsServer == null || loginToken == null || file == null)
			throw new NullPointerException("Parameters can't be null");
		if (loginToken.trim().length() < 32)
			throw new IllegalArgumentException("Invalid LoginToken 'must be 32 characters'");
		
		this.onsServer = onsServer;
		this.loginToken = loginToken;
		this.file = file;

		try {
			// The server's block size is used both as the buffer size and as the first index.
			// nextByteIndex == bufferSize forces a fetch on the first read.
			this.maxBlockSize = (int)onsServer.GetMaxReadBlockSize_1(this.loginToken);
			this.bufferSize = this.maxBlockSize;
			this.nextByteIndex = this.maxBlockSize;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}

	/**
	 * Reads the next byte of data from the input stream. The value byte is returned as an <code>int</code> in the range 0 to 255.
	 * 
	 * @return the next byte returned as an integer in the range 0 to 255 or -1 if the end of the stream is reached.
	 */
	@Override
	public int read() throws IOException {
		if(nextByteIndex >= bufferSize){
			// A block shorter than maxBlockSize marks the last block. If a file's size is an exact
			// multiple of maxBlockSize, one more read returns an empty block.
			if(bufferSize < maxBlockSize)
				return -1;
			else{
				try {
					// The offset is readBlocks * maxBlockSize in long arithmetic, so it stays right
					// past 2 GiB.
					Bytes result = this.onsServer.ReadFileBlock_1(this.loginToken , this.file.getID(), 0, (long)this.readBlocks * this.maxBlockSize);
					bufferSize = result.value.length;
					this.readBuffer = result.value;
					readBlocks++;
					nextByteIndex = 0;
				} catch (Exception e) {
					throw new IOException("Error retrieving next block from file: " + file.getPath() , e);
				}
			}
		}
		// An empty block leaves bufferSize at 0, so this returns -1. Later calls also return -1
		// through the short-block check.
		if(bufferSize > 0){
			// The mask turns the signed byte into an int from 0 to 255, so byte -1 is returned as
			// 255 and not as end of stream.
			return 0xff & this.readBuffer[this.nextByteIndex++];
		}else
			return -1;
	}
	
	/**
	 * Returns the number of bytes that can be read (or skipped over) from this input stream without blocking by the next caller of a method for this input stream.
	 * 
	 * @return the number of bytes still buffered in memory from the last block read.
	 */
	@Override
	public int available() throws IOException {
		// This is 0 before the first read, because both values start at maxBlockSize.
		return this.bufferSize - this.nextByteIndex;
	}


}
