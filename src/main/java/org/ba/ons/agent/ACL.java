/*
 * Holds one access-control entry and converts it to and from XDR for ONC RPC calls. xdrEncode and
 * xdrDecode visit the four fields in the same order, so a decoded entry matches the encoded one
 * field for field.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class ACL implements XdrAble {
	public long ObjectID;
	public int ObjectVersion;
	public int UserID;
	public boolean IsWritable;
	
	public ACL() {
	}
	
	public ACL(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// The layout is fixed at 20 bytes: 8 for the long ObjectID and 4 each for the two ints and
		// the boolean.
		_xdr_enc_.xdrEncodeLong(this.ObjectID);
		_xdr_enc_.xdrEncodeInt(this.ObjectVersion);
		_xdr_enc_.xdrEncodeInt(this.UserID);
		_xdr_enc_.xdrEncodeBoolean(this.IsWritable);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		this.ObjectID = _xdr_dec_.xdrDecodeLong();
		this.ObjectVersion = _xdr_dec_.xdrDecodeInt();
		this.UserID = _xdr_dec_.xdrDecodeInt();
		this.IsWritable = _xdr_dec_.xdrDecodeBoolean();
	}
}
