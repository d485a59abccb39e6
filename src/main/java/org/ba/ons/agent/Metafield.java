/*
 * Carries one metafield entry (ID, Name, Value, TypeID and LookupID) as XDR. Decoding reads the
 * five values in exactly the order encoding writes them.
 */
package org.ba.ons.agent;

import java.io.IOException;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;

public class Metafield implements XdrAble {
	public int ID;
	public String Name;
	public String Value;
	public int TypeID;
	/**
	 * TypeID and LookupID are plain ints on the wire; this class resolves neither of them to
	 * another record.
	 */
	public int LookupID;

	public Metafield() {
	}

	public Metafield(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		xdrDecode(_xdr_dec_);
	}

	@Override
	public void xdrEncode(XdrEncodingStream _xdr_enc_) throws OncRpcException, IOException {
		_xdr_enc_.xdrEncodeInt(this.ID);
		_xdr_enc_.xdrEncodeString(this.Name);
		// Value is always a string on the wire, whatever TypeID holds, so a typed value has to be
		// turned into text before it is encoded.
		_xdr_enc_.xdrEncodeString(this.Value);
		_xdr_enc_.xdrEncodeInt(this.TypeID);
		_xdr_enc_.xdrEncodeInt(this.LookupID);
	}

	@Override
	public void xdrDecode(XdrDecodingStream _xdr_dec_) throws OncRpcException, IOException {
		this.ID = _xdr_dec_.xdrDecodeInt();
		this.Name = _xdr_dec_.xdrDecodeString();
		this.Value = _xdr_dec_.xdrDecodeString();
		this.TypeID = _xdr_dec_.xdrDecodeInt();
		this.LookupID = _xdr_dec_.xdrDecodeInt();
	}
}
