/*
 * Transfers a counted array of User records as XDR: the count first, then each User encoded by its
 * own methods.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Users implements XdrAble{
	public User[] value;
	
	public Users() {
	}
	
	public Users(User[] _value_) {
		this.value = _value_;
	}
	
	public Users(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		// value and every element must be non-null; two users named "a" and "bc" each take 4 + 8 +
		// 8 = 20 bytes, so 4 + 20 + 20 = 44 bytes in all.
		int j = value.length;
		_xdr_enc_.xdrEncodeInt(j);
		for(int i=0; i<j; i++) {
			value[i].xdrEncode(_xdr_enc_);
		}
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		int j = _xdr_dec_.xdrDecodeInt();
		// A negative count ends decoding with the cannot-decode-arguments error; a zero count
		// gives an empty array.
		if(j < 0) {
			throw new OncRpcException(OncRpcException.RPC_CANTDECODEARGS);
		}
		List<User> list = new ArrayList<User>();
		for(int i = 0; i < j; i++) {
			list.add(new User(_xdr_dec_));
		}
		value = list.toArray(new User[list.size()]);
	}
}
