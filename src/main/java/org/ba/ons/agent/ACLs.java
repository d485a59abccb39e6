/*
 * Carries a counted array of ACL entries over XDR: an int count, then each entry in the fixed
 * layout that ACL itself writes and reads.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class ACLs implements XdrAble {
	public ACL[] value;
	
	public ACLs() {
	}
	
	public ACLs(ACL[] value) {
		this.value = value;
	}
	
	public ACLs(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// value and every element must be non-null here; two entries encode to 4 + 2 x 20 = 44
		// bytes.
		int j = value.length;
		_xdr_enc_.xdrEncodeInt(j);
		for(int i=0; i<j; i++) {
			value[i].xdrEncode(_xdr_enc_);
		}
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		int j = _xdr_dec_.xdrDecodeInt(); // 数组长度
		if(j < 0) {
			throw new OncRpcException(OncRpcException.RPC_CANTDECODEARGS);
		}
		List<ACL> list = new ArrayList<ACL>();
		for(int i=0; i<j; i++) {
			list.add(new ACL(_xdr_dec_));
		}
		// A zero count decodes to a zero-length array, not null, so callers can loop over value
		// without a null check.
		value = list.toArray(new ACL[list.size()]);
	}
}
