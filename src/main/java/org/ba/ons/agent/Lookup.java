/*
 * Pairs an int ID with a Name string and converts them to and from XDR, reading in the same order
 * it writes.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Lookup implements XdrAble {
	public int ID;
	public String Name;

	public Lookup() {
	}

	public Lookup(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// With Name "abc" this writes 4 bytes for ID plus 8 for the string (a length word, then
		// three bytes padded to four), 12 in all.
		_xdr_enc_.xdrEncodeInt(ID);
		_xdr_enc_.xdrEncodeString(Name);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		ID = _xdr_dec_.xdrDecodeInt();
		Name = _xdr_dec_.xdrDecodeString();
	}
}
