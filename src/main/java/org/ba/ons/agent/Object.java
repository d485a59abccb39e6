/*
 * Describes one object record and converts its thirteen fields to and from XDR. Both methods walk
 * the fields in the same sequence, and the peer must use that sequence too. Inside this package
 * the simple name Object refers to this class, not java.lang.Object, so code here that means the
 * root class must write java.lang.Object in full.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Object implements XdrAble {
	public String Name;
	public long ID;
	public int Version;
	public String Status;
	public long FileSize;
	public String Type;
	public boolean IsDeleted;
	public boolean IsReadable;
	public boolean IsWritable;
	public int OwnerID;
	public long ParentID;
	public String MD5;
	/**
	 * DT_Create is a 4-byte int on the wire, unlike the 8-byte ID, FileSize and ParentID.
	 */
	public int DT_Create;
	
	public Object() {
	}

	public Object(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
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
		
		_xdr_enc_.xdrEncodeBoolean(this.IsDeleted);
		_xdr_enc_.xdrEncodeBoolean(this.IsReadable);
		_xdr_enc_.xdrEncodeBoolean(this.IsWritable);
		
		_xdr_enc_.xdrEncodeInt(this.OwnerID);
		_xdr_enc_.xdrEncodeLong(this.ParentID);
		_xdr_enc_.xdrEncodeString(this.MD5);
		// DT_Create comes last on both sides; any field added after it lengthens the layout, and
		// the peer must expect that field as well.
		_xdr_enc_.xdrEncodeInt(this.DT_Create);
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
		this.DT_Create = _xdr_dec_.xdrDecodeInt();
	}
}
