/*
 * Holds an object type record of ID, Name and MetafieldsCount and converts it to and from XDR in
 * that order.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class ObjectType implements XdrAble {
	public int ID;
	public String Name;
	public int MetafieldsCount;

	public ObjectType() {
	}

	public ObjectType(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}

	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeInt(this.ID);
		_xdr_enc_.xdrEncodeString(this.Name);
		// MetafieldsCount is just an int sent with the record; this class holds no Metafield
		// entries, and nothing here ties the count to a list.
		_xdr_enc_.xdrEncodeInt(this.MetafieldsCount);
	}

	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		this.ID = _xdr_dec_.xdrDecodeInt();
		this.Name = _xdr_dec_.xdrDecodeString();
		this.MetafieldsCount = _xdr_dec_.xdrDecodeInt();
	}
}
