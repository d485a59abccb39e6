/*
 * Holds a neighbour record of ID, Name and Count and reads and writes it as XDR in that order.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Neighbour implements XdrAble{
	public int ID;
	public String Name;
	public int Count;
	
	public Neighbour() {
	}
	
	public Neighbour(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeInt(this.ID);
		_xdr_enc_.xdrEncodeString(this.Name);
		// The two ints take 8 bytes, and Name adds a length word plus its bytes rounded up to
		// four, so "ab" gives 8 + 8 = 16 bytes.
		_xdr_enc_.xdrEncodeInt(this.Count);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		this.ID = _xdr_dec_.xdrDecodeInt();
		this.Name = _xdr_dec_.xdrDecodeString();
		this.Count = _xdr_dec_.xdrDecodeInt();
	}
}
