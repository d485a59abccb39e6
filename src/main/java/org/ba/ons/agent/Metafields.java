/*
 * Encodes a counted array of Metafield entries as XDR by writing the count and then handing each
 * entry to Metafield's own methods.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Metafields implements XdrAble {
	public Metafield[] value;

	public Metafields() {
	}

	public Metafields(Metafield[] _value_) {
		this.value = _value_;
	}

	public Metafields(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// value must be set and hold no nulls; three entries give a count word of 3 followed by
		// three Metafield layouts.
		int j = value.length;
		_xdr_enc_.xdrEncodeInt(j);
		for(int i=0; i<j; i++) {
			value[i].xdrEncode(_xdr_enc_);
		}
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		int j = _xdr_dec_.xdrDecodeInt();
		// Rejecting a negative count keeps the loop bound and the array size meaningful; a count
		// of zero yields an empty array rather than null.
		if(j < 0) {
			throw new OncRpcException(OncRpcException.RPC_CANTDECODEARGS);
		}
		List<Metafield> list = new ArrayList<Metafield>();
		for(int i = 0; i < j; i++) {
			list.add(new Metafield(_xdr_dec_));
		}
		value = list.toArray(new Metafield[list.size()]);
	}
}
