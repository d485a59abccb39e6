/*
 * Pairs a HitsCount int with an Objects array of hits for XDR, writing and reading the count
 * before the array.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Resultset implements XdrAble {
	public int HitsCount;
	public Objects Hits;

	public Resultset() {
	}

	public Resultset(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}

	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeInt(HitsCount);
		// HitsCount and the array's own length prefix are separate values on the wire, and neither
		// method compares them; Hits must be non-null when encoding.
		Hits.xdrEncode(_xdr_enc_);
	}

	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		HitsCount = _xdr_dec_.xdrDecodeInt();
		Hits = new Objects(_xdr_dec_);
	}
}
