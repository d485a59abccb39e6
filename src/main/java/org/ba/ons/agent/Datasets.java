/*
 * Sends and receives a counted list of Dataset records: an int count followed by each record,
 * which Dataset encodes and decodes itself.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Datasets implements XdrAble{
	public Dataset[] value;
	
	public Datasets() {
	}
	
	public Datasets(Dataset[] _value_) {
		this.value = _value_;
	}
	
	public Datasets(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// Encoding needs a non-null value with non-null elements; a zero-length array writes only
		// the count.
		int j = value.length;
		_xdr_enc_.xdrEncodeInt(j);
		for(int i=0; i<j; i++) {
			value[i].xdrEncode(_xdr_enc_);
		}
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		int j = _xdr_dec_.xdrDecodeInt();
		// A negative count cannot be a length, so decoding stops here with the library's
		// cannot-decode-arguments error before any record is read.
		if(j < 0) {
			throw new OncRpcException(OncRpcException.RPC_CANTDECODEARGS);
		}
		List<Dataset> list = new ArrayList<Dataset>();
		for(int i = 0; i < j; i++) {
			list.add(new Dataset(_xdr_dec_));
		}
		value = list.toArray(new Dataset[list.size()]);
	}
}
