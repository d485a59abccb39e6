/*
 * Carries an extended object record across ONC RPC as XDR. Its first twelve fields match Object's
 * in type and order. Where Object has DT_Create, this class has four strings: PoolHost, PoolFile,
 * ArchiveHost and ArchiveFile. xdrEncode and xdrDecode visit all sixteen fields in one fixed
 * sequence, and both ends of the call must use that sequence.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class DetailedObject implements XdrAble {
	public String Name;
	public long ID;
	public int Version;
	public String Status;
	/**
	 * ID, FileSize and ParentID are longs and travel as 8-byte XDR values; changing any of them to
	 * int would change the wire size as well as the range.
	 */
	public long FileSize;
	public String Type;
	public boolean IsDeleted;
	public boolean IsReadable;
	public boolean IsWritable;
	public int OwnerID;
	public long ParentID;
	public String MD5;
	
	public String PoolHost;
	public String PoolFile;
	public String ArchiveHost;
	public String ArchiveFile;
	
	public DetailedObject() {
	}

	public DetailedObject(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeString(this.Name);
		_xdr_enc_.xdrEncodeLong(this.ID);
		_xdr_enc_.xdrEncodeInt(this.Version);
		
		_xdr_enc_.xdrEncodeString(this.Status);
		_xdr_enc_.xdrEncodeLong(this.FileSize);
		_xdr_enc_.xdrEncodeString(this.Type);
		
		// Each boolean is written as a full 4-byte word, so these three flags take 12 bytes.
		_xdr_enc_.xdrEncodeBoolean(this.IsDeleted);
		_xdr_enc_.xdrEncodeBoolean(this.IsReadable);
		_xdr_enc_.xdrEncodeBoolean(this.IsWritable);
		
		_xdr_enc_.xdrEncodeInt(this.OwnerID);
		_xdr_enc_.xdrEncodeLong(this.ParentID);
		_xdr_enc_.xdrEncodeString(this.MD5);
		
		// The four trailing strings come after MD5 on both sides; a peer that stops after MD5
		// would leave them unread in the stream.
		_xdr_enc_.xdrEncodeString(this.PoolHost);
		_xdr_enc_.xdrEncodeString(this.PoolFile);
		_xdr_enc_.xdrEncodeString(this.ArchiveHost);
		_xdr_enc_.xdrEncodeString(this.ArchiveFile);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		this.Name = _xdr_dec_.xdrDecodeString();
		this.ID = _xdr_dec_.xdrDecodeLong();
		this.Version = _xdr_dec_.xdrDecodeInt();
		
		this.Status = _xdr_dec_.xdrDecodeString();
		this.FileSize = _xdr_dec_.xdrDecodeLong();
		this.Type = _xdr_dec_.xdrDecodeString();
		
		this.IsDeleted = _xdr_dec_.xdrDecodeBoolean();
		this.IsReadable = _xdr_dec_.xdrDecodeBoolean();
		this.IsWritable = _xdr_dec_.xdrDecodeBoolean();
		
		this.OwnerID = _xdr_dec_.xdrDecodeInt();
		this.ParentID = _xdr_dec_.xdrDecodeLong();
		this.MD5 = _xdr_dec_.xdrDecodeString();
		
		this.PoolHost = _xdr_dec_.xdrDecodeString();
		this.PoolFile = _xdr_dec_.xdrDecodeString();
		this.ArchiveHost = _xdr_dec_.xdrDecodeString();
		this.ArchiveFile = _xdr_dec_.xdrDecodeString();
	}
}
