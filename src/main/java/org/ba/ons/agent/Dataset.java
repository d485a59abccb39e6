/*
 * Describes one dataset record and converts it to and from XDR. Both methods visit ID, Name,
 * Description, OwnerID and TypeID in the same order, and changing the order on only one side
 * breaks the exchange.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Dataset implements XdrAble{
	public int ID;
	public String Name;
	public String Description;
	public int OwnerID;
	public int TypeID;
	
	public Dataset() {
	}
	
	public Dataset(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}
	
	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeInt(ID);
		// Each string goes out as a length word plus its bytes padded to four, so a Name of "abc"
		// takes 8 bytes.
		_xdr_enc_.xdrEncodeString(Name);
		_xdr_enc_.xdrEncodeString(Description);
		_xdr_enc_.xdrEncodeInt(OwnerID);
		_xdr_enc_.xdrEncodeInt(TypeID);
	}
	
	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		ID = _xdr_dec_.xdrDecodeInt();
		Name = _xdr_dec_.xdrDecodeString();
		Description = _xdr_dec_.xdrDecodeString();
		OwnerID = _xdr_dec_.xdrDecodeInt();
		TypeID = _xdr_dec_.xdrDecodeInt();
	}
}
