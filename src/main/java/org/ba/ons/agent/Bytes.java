/*
 * Wraps a byte array as XDR variable-length opaque data.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Bytes implements XdrAble {
	public byte[] value;
	
	public Bytes() {
	}
	
	public Bytes(byte[] value) {
		this.value = value;
	}
	
	public Bytes(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// The library writes a length word and then the bytes, padded with zeros to a multiple of
		// four, so 5 bytes become 4 + 8 = 12 bytes on the wire.
		_xdr_enc_.xdrEncodeDynamicOpaque(value);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		value = _xdr_dec_.xdrDecodeDynamicOpaque();
	}
}
