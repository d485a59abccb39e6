/*
 * Encodes and decodes an array of this package's Object records as an int count followed by each
 * record. In this file, Object means the package class, not java.lang.Object.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Objects implements XdrAble {
	public Object[] value;

	public Objects() {
	}

	public Objects(Object[] _value_) {
		this.value = _value_;
	}

	public Objects(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}

	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// value and its elements must be non-null; each element writes its own thirteen fields.
		int j = value.length;
		_xdr_enc_.xdrEncodeInt(j);
		for(int i=0; i<j; i++) {
			value[i].xdrEncode(_xdr_enc_);
		}
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		int j = _xdr_dec_.xdrDecodeInt();
		if(j < 0) {
			// A negative count stops decoding before anything more is read, and a count of zero
			// produces an empty array, not null.
			throw new OncRpcException(OncRpcException.RPC_CANTDECODEARGS);
		}
		
		List<Object> list = new ArrayList<Object>();
		for(int i = 0; i < j; i++) {
			list.add(new Object(_xdr_dec_));
		}
		value = list.toArray(new Object[list.size()]);
	}

}
