/*
 * Holds a user record of ID, Name, QuotaSize and UsedSize and converts it to and from XDR in that
 * order.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class User implements XdrAble {
	public int ID;
	public String Name;
	/**
	 * Both sizes are 32-bit floats sent as 4-byte XDR single-precision values, so they keep only
	 * about seven significant digits.
	 */
	public float QuotaSize;
	public float UsedSize;
	
	public User() {
	}
	
	public User(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeInt(this.ID);
		_xdr_enc_.xdrEncodeString(this.Name);
		_xdr_enc_.xdrEncodeFloat(this.QuotaSize);
		_xdr_enc_.xdrEncodeFloat(this.UsedSize);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		this.ID = _xdr_dec_.xdrDecodeInt();
		this.Name = _xdr_dec_.xdrDecodeString();
		this.QuotaSize = _xdr_dec_.xdrDecodeFloat();
		this.UsedSize = _xdr_dec_.xdrDecodeFloat();
	}
}
