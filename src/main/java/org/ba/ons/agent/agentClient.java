/*
 * Turns each Java method call into one synchronous ONC RPC request, sent through the client
 * inherited from the org.acplt.oncrpc OncRpcClientStub, and hands back the decoded reply. Every
 * procedure method packs its parameters into a single XdrAble argument. That argument is either a
 * method-local class whose xdrEncode writes the fields in a fixed order, or a bare XdrString when
 * the only parameter is one string. The method then creates an empty result holder, passes both to
 * client.call with a procedure constant from the agent class and agent.AGENTVERS, and returns the
 * holder or its primitive value. No state is kept apart from the inherited client, and every
 * OncRpcException or IOException from encoding, transport or decoding reaches the caller
 * unchanged. Login_1 turns a user name and password into a String, and most other procedures send
 * a LoginToken string as their first field.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.net.InetAddress;

import org.acplt.oncrpc.OncRpcClient;
import org.acplt.oncrpc.OncRpcClientStub;
import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrBoolean;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;
import org.acplt.oncrpc.XdrInt;
import org.acplt.oncrpc.XdrLong;
import org.acplt.oncrpc.XdrString;

/**
 * Inherits the protected client field that every method below calls through; each call blocks
 * until a reply is decoded or an exception is thrown.
 */
public class agentClient extends OncRpcClientStub {

    /**
     * Port 0 makes the library ask the portmapper on host, during construction, for the port
     * registered for AGENTPROG and AGENTVERS under the given protocol, so construction fails if
     * nothing is registered there.
     */
    public agentClient(InetAddress host, int protocol) throws OncRpcException, IOException {
        super(host, agent.AGENTPROG, agent.AGENTVERS, 0, protocol);
    }

    /**
     * An explicit port skips the portmapper lookup, so the agent must really be listening on that
     * port for the chosen protocol; nothing is checked until the first call goes out.
     */
    public agentClient(InetAddress host, int port, int protocol) throws OncRpcException, IOException {
        super(host, agent.AGENTPROG, agent.AGENTVERS, port, protocol);
    }

    /**
     * Wraps an already built OncRpcClient, whose program and version are whatever it was created
     * with; the procedure methods still name agent.AGENTVERS as the version of each call.
     */
    public agentClient(OncRpcClient client) throws OncRpcException, IOException {
        super(client);
    }

    /**
     * Only prog, and vers for the portmapper lookup, come from here; every procedure method below
     * still passes agent.AGENTVERS as the version of the call itself, whatever vers was given.
     */
    public agentClient(InetAddress host, int prog, int vers, int protocol) throws OncRpcException, IOException {
        super(host, prog, vers, 0, protocol);
    }

    /**
     * Fully explicit form with no portmapper lookup; the same rule about agent.AGENTVERS being
     * sent on each call applies.
     */
    public agentClient(InetAddress host, int prog, int vers, int port, int protocol) throws OncRpcException, IOException {
        super(host, prog, vers, port, protocol);
    }

    /**
     * Sends Username and Passwd as two XDR strings and decodes a single XDR boolean reply. The
     * same request layout recurs in agent_stop_1, agent_reload_1 and Login_1, so the procedure
     * constant is the only thing that tells these requests apart on the wire.
     */
    public boolean agent_ping_1(String Username, String Passwd) throws OncRpcException, IOException {
        // Local class used only as the call's argument: client.call accepts exactly one argument
        // object, so the two strings have to be wrapped into one XdrAble.
        class AGENT_PINGX1 implements XdrAble {

            public String Username;
            public String Passwd;

            /**
             * XDR carries no field names, so the server decodes purely by position: Username
             * first, then Passwd. Swapping the two lines would still encode without error, but the
             * server would read the password in the user-name slot. For example, "abc" and
             * "abcdefg" encode as 4+3+1 pad = 8 bytes plus 4+7+1 pad = 12 bytes, 20 bytes in all.
             */
            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.Username);
                xdr.xdrEncodeString(this.Passwd);
            }

            /**
             * Left empty because this object is only ever encoded; the reply is decoded into tRes,
             * never into tArg.
             */
            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        // A fresh argument object per call means no argument or result object is shared between
        // calls; only the inherited client is.
        AGENT_PINGX1 tArg = new AGENT_PINGX1();
        tArg.Username = Username;
        tArg.Passwd = Passwd;
        // An empty holder that client.call fills by decoding the reply's 4-byte XDR boolean.
        XdrBoolean tRes = new XdrBoolean();
        // The call fills tRes in place, so tRes may only be read after this returns.
        client.call(agent.agent_ping_1, agent.AGENTVERS, tArg, tRes);
        // A false from the server comes back as an ordinary return value; only transport, protocol
        // or decoding failures become exceptions.
        return tRes.booleanValue();
    }

    /**
     * Same argument layout and boolean reply as agent_ping_1, sent under agent.agent_stop_1. The
     * stub does nothing beyond sending this request, so any effect it has happens on the remote
     * side.
     */
    public boolean agent_stop_1(String Username, String Passwd) throws OncRpcException, IOException {
        class AGENT_STOPX1 implements XdrAble {

            public String Username;
            public String Passwd;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.Username);
                xdr.xdrEncodeString(this.Passwd);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        // Built and filled exactly as in agent_ping_1; the two requests are byte-identical for the
        // same inputs.
        AGENT_STOPX1 tArg = new AGENT_STOPX1();
        tArg.Username = Username;
        tArg.Passwd = Passwd;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.agent_stop_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Third procedure that takes the Username and Passwd pair. Because these requests encode
     * identical bodies, passing the wrong procedure constant would still produce a well-formed
     * request that the encoder cannot flag.
     */
    public boolean agent_reload_1(String Username, String Passwd) throws OncRpcException, IOException {
        class AGENT_RELOADX1 implements XdrAble {

            public String Username;
            public String Passwd;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.Username);
                xdr.xdrEncodeString(this.Passwd);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        AGENT_RELOADX1 tArg = new AGENT_RELOADX1();
        tArg.Username = Username;
        tArg.Passwd = Passwd;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.agent_reload_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Encodes the same two strings as the agent_ procedures but decodes the reply as an XDR string
     * rather than a boolean, and returns its value.
     */
    public String Login_1(String Username, String Passwd) throws OncRpcException, IOException {
        class LOGIN1 implements XdrAble {

            public String Username;
            public String Passwd;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.Username);
                xdr.xdrEncodeString(this.Passwd);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        LOGIN1 tArg = new LOGIN1();
        tArg.Username = Username;
        tArg.Passwd = Passwd;
        // Starts empty; after the call, stringValue() gives the decoded text. A 10-character
        // reply, for example, arrives as 4 length bytes, 10 data bytes and 2 padding bytes.
        XdrString tRes = new XdrString();
        client.call(agent.Login_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Only one parameter, so no local class is needed: an XdrString argument encodes exactly as a
     * single xdrEncodeString call would, as a length prefix followed by padded bytes.
     */
    public boolean Logout_1(String LoginToken) throws OncRpcException, IOException {
        // A token of 12 ASCII characters goes out as 16 bytes: 4 for the length and 12 for the
        // data, with no padding because 12 is already a multiple of 4.
        XdrString tArg = new XdrString(LoginToken);
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.Logout_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Sends four strings in the order LoginToken, Url, Username, Passwd and returns the boolean
     * reply; the server reads them strictly by position.
     */
    public boolean UploadFilesByURL_1(String LoginToken, String Url, String Username, String Passwd) throws OncRpcException, IOException {
        class UPLOADFILESBYURL1 implements XdrAble {

            public String LoginToken;
            public String Url;
            public String Username;
            public String Passwd;

            /**
             * Moving Url after Username would make the server see the URL in the user-name slot.
             * Strings of 5, 20, 3 and 8 characters encode to 12 + 24 + 8 + 12 = 56 bytes.
             */
            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.Url);
                xdr.xdrEncodeString(this.Username);
                xdr.xdrEncodeString(this.Passwd);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        UPLOADFILESBYURL1 tArg = new UPLOADFILESBYURL1();
        tArg.LoginToken = LoginToken;
        tArg.Url = Url;
        tArg.Username = Username;
        tArg.Passwd = Passwd;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.UploadFilesByURL_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Sends the token and a MetaData string and returns a string reply. The whole metadata text is
     * one length-prefixed XDR string inside a single request; this stub does not split it.
     */
    public String UploadFilesByXML_1(String LoginToken, String MetaData) throws OncRpcException, IOException {
        class UPLOADFILESBYXML1 implements XdrAble {

            public String LoginToken;
            public String MetaData;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.MetaData);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        UPLOADFILESBYXML1 tArg = new UPLOADFILESBYXML1();
        tArg.LoginToken = LoginToken;
        tArg.MetaData = MetaData;
        XdrString tRes = new XdrString();
        // The reply text is returned as decoded; no parsing happens here.
        client.call(agent.UploadFilesByXML_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Object here is not java.lang.Object. It is passed to client.call as the result, which
     * requires an XdrAble, so it resolves to a type of this package that shadows the java.lang
     * one. The new instance is filled from the reply and returned.
     */
    public Object CreateFolder_1(String LoginToken, String Name, long ParentID, int ParentVersion) throws OncRpcException, IOException {
        class CREATE_FOLDER1 implements XdrAble {

            public String LoginToken;
            public String Name;
            public long ParentID;
            public int ParentVersion;

            /**
             * ParentID is a Java long encoded as an 8-byte XDR hyper, and ParentVersion is a
             * 4-byte int. With a 6-character token and a 6-character name, the body is 12 + 12 + 8
             * + 4 = 36 bytes.
             */
            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.Name);
                xdr.xdrEncodeLong(this.ParentID);
                xdr.xdrEncodeInt(this.ParentVersion);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        CREATE_FOLDER1 tArg = new CREATE_FOLDER1();
        tArg.LoginToken = LoginToken;
        tArg.Name = Name;
        tArg.ParentID = ParentID;
        tArg.ParentVersion = ParentVersion;
        // Created with only what its constructor sets; its contents come from the reply once
        // client.call has returned.
        Object tRes = new Object();
        client.call(agent.CreateFolder_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Identifies an object by the pair ID (long) and Version (int) and returns the decoded Object.
     * Many procedures below use the same pair, and wherever both appear the long is encoded before
     * the int.
     */
    public Object GetObject_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class GET_OBJECT1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        // With a 6-character token this request is 12 + 8 + 4 = 24 bytes.
        GET_OBJECT1 tArg = new GET_OBJECT1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        Object tRes = new Object();
        client.call(agent.GetObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Returns an Objects instance decoded from the reply. The request combines a parent ID and
     * version pair with the IsDeleted flag and a NeighbourID int.
     */
    public Objects GetObjects_1(String LoginToken, long ParentObjID, int ParentObjVersion, boolean IsDeleted, int NeighbourID) throws OncRpcException, IOException {
        class GET_OBJECTS1 implements XdrAble {

            public String LoginToken;
            public long ParentObjID;
            public int ParentObjVersion;
            public boolean IsDeleted;
            public int NeighbourID;

            /**
             * The boolean travels as a 4-byte XDR value (1 for true, 0 for false) between the two
             * ints, so the body after the token is 8 + 4 + 4 + 4 = 20 bytes whatever the values.
             */
            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ParentObjID);
                xdr.xdrEncodeInt(this.ParentObjVersion);
                xdr.xdrEncodeBoolean(this.IsDeleted);
                xdr.xdrEncodeInt(this.NeighbourID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_OBJECTS1 tArg = new GET_OBJECTS1();
        tArg.LoginToken = LoginToken;
        tArg.ParentObjID = ParentObjID;
        tArg.ParentObjVersion = ParentObjVersion;
        tArg.IsDeleted = IsDeleted;
        tArg.NeighbourID = NeighbourID;
        Objects tRes = new Objects();
        client.call(agent.GetObjects_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Same ID/Version request as GetObject_1, but the reply is decoded as one XDR string and
     * returned through stringValue(); the caller gets the raw text, unparsed.
     */
    public String GetXMLMetadata_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class GET_XMLMETADATA1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_XMLMETADATA1 tArg = new GET_XMLMETADATA1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrString tRes = new XdrString();
        client.call(agent.GetXMLMetadata_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Sends the token, a query string and MaxHitsCount, and returns a Resultset filled from the
     * reply. MaxHitsCount is passed through unchecked, so zero or negative values reach the server
     * as given.
     */
    public Resultset Search_1(String LoginToken, String Query, int MaxHitsCount) throws OncRpcException, IOException {
        class SEARCH1 implements XdrAble {

            public String LoginToken;
            public String Query;
            public int MaxHitsCount;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.Query);
                xdr.xdrEncodeInt(this.MaxHitsCount);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        SEARCH1 tArg = new SEARCH1();
        tArg.LoginToken = LoginToken;
        tArg.Query = Query;
        tArg.MaxHitsCount = MaxHitsCount;
        Resultset tRes = new Resultset();
        client.call(agent.Search_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * XMLHits is encoded after the token as one string and the reply is returned as one string.
     * The stub neither builds nor inspects the XMLHits text, so its format is up to the caller.
     */
    public String DownloadFiles_1(String LoginToken, String XMLHits) throws OncRpcException, IOException {
        class DOWNLOADFILES1 implements XdrAble {

            public String LoginToken;
            public String XMLHits;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.XMLHits);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        DOWNLOADFILES1 tArg = new DOWNLOADFILES1();
        tArg.LoginToken = LoginToken;
        tArg.XMLHits = XMLHits;
        XdrString tRes = new XdrString();
        client.call(agent.DownloadFiles_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Token-only request answered with a 4-byte XDR int and returned through intValue(); the reply
     * type is a signed 32-bit value, so it cannot exceed 2147483647.
     */
    public int GetObjectTypesCount_1(String LoginToken) throws OncRpcException, IOException {
        XdrString tArg = new XdrString(LoginToken);
        XdrInt tRes = new XdrInt();
        client.call(agent.GetObjectTypesCount_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Sends the token and a count int and decodes an ObjectTypes reply. The stub does not call
     * GetObjectTypesCount_1 on its own; whatever count the caller supplies is what the server
     * receives.
     */
    public ObjectTypes GetObjectTypes_1(String LoginToken, int count) throws OncRpcException, IOException {
        class GET_OBJECT_TYPES1 implements XdrAble {

            public String LoginToken;
            public int count;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.count);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_OBJECT_TYPES1 tArg = new GET_OBJECT_TYPES1();
        tArg.LoginToken = LoginToken;
        tArg.count = count;
        ObjectTypes tRes = new ObjectTypes();
        client.call(agent.GetObjectTypes_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * ID here is an int and goes out as 4 bytes, not 8. Passing an object's long ID needs a cast,
     * and a cast keeps only the low 32 bits: (int) 4294967297L becomes 1.
     */
    public Metafields GetTypeMetafields_1(String LoginToken, int ID, int count) throws OncRpcException, IOException {
        class GET_TYPE_METAFIELDS1 implements XdrAble {

            public String LoginToken;
            public int ID;
            public int count;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.ID);
                xdr.xdrEncodeInt(this.count);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_TYPE_METAFIELDS1 tArg = new GET_TYPE_METAFIELDS1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.count = count;
        Metafields tRes = new Metafields();
        client.call(agent.GetTypeMetafields_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Addresses the object by ID alone, with no version field, and returns the server's int reply
     * unchanged; the stub gives no meaning to particular values.
     */
    public int DeleteObject_1(String LoginToken, long ID) throws OncRpcException, IOException {
        class DELETE1 implements XdrAble {

            public String LoginToken;
            public long ID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                // After the token the body is just the 8-byte hyper ID; with a 6-character token
                // that is 12 + 8 = 20 bytes.
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        DELETE1 tArg = new DELETE1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        XdrInt tRes = new XdrInt();
        client.call(agent.DeleteObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Byte for byte the same request as DeleteObject_1. Only the procedure constant
     * agent.RestoreObject_1 tells the two apart, so passing the wrong constant would send a
     * well-formed but different request.
     */
    public int RestoreObject_1(String LoginToken, long ID) throws OncRpcException, IOException {
        class RESTORE1 implements XdrAble {

            public String LoginToken;
            public long ID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        RESTORE1 tArg = new RESTORE1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        XdrInt tRes = new XdrInt();
        client.call(agent.RestoreObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Sends ID and Version after the token, laid out like GetObject_1, and returns the boolean
     * reply.
     */
    public boolean RevertVersion_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class REVERTVERSION1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        REVERTVERSION1 tArg = new REVERTVERSION1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.RevertVersion_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Combines primitive and composite encoding. The token is written by this class, then
     * NewObject and NewMetafields each write themselves into the same stream, so the body is their
     * own xdrEncode outputs concatenated in that order.
     */
    public int AddVersion_1(String LoginToken, Object NewObject, Metafields NewMetafields) throws OncRpcException, IOException {
        class ADDVERSION1 implements XdrAble {

            public String LoginToken;
            public Object NewObject;
            public Metafields NewMetafields;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                // A null NewObject or NewMetafields throws NullPointerException here, inside
                // client.call's encoding step, and not before the call starts.
                this.NewObject.xdrEncode(xdr);
                this.NewMetafields.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ADDVERSION1 tArg = new ADDVERSION1();
        tArg.LoginToken = LoginToken;
        tArg.NewObject = NewObject;
        tArg.NewMetafields = NewMetafields;
        XdrInt tRes = new XdrInt();
        client.call(agent.AddVersion_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Two ID/version pairs are sent, the object's and then the new parent's, as long, int, long,
     * int after the token: 8 + 4 + 8 + 4 = 24 bytes. Swapping the pairs at the call site would
     * still encode cleanly, with the roles reversed for the server.
     */
    public boolean MoveObject_1(String LoginToken, long ID, int Version, long NewParentID, int NewParentVersion) throws OncRpcException, IOException {
        class MOVEOBJECT1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;
            public long NewParentID;
            public int NewParentVersion;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
                xdr.xdrEncodeLong(this.NewParentID);
                xdr.xdrEncodeInt(this.NewParentVersion);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        MOVEOBJECT1 tArg = new MOVEOBJECT1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        tArg.NewParentID = NewParentID;
        tArg.NewParentVersion = NewParentVersion;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.MoveObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Encodes the source ID and Version, then lets NewObject append its own encoding. The reply is
     * only a boolean, so this method returns no identifier for anything created.
     */
    public boolean CopyObject_1(String LoginToken, long ID, int Version, Object NewObject) throws OncRpcException, IOException {
        class COPYOBJECT1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;
            public Object NewObject;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
                // Needs a non-null NewObject; a null one throws NullPointerException during
                // encoding inside client.call.
                this.NewObject.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        COPYOBJECT1 tArg = new COPYOBJECT1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        tArg.NewObject = NewObject;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.CopyObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Token-only request built directly on XdrString. The reply is decoded into this package's
     * Neighbours type, which must implement XdrAble for client.call to accept it.
     */
    public Neighbours GetNeighbours_1(String LoginToken) throws OncRpcException, IOException {
        XdrString tArg = new XdrString(LoginToken);
        Neighbours tRes = new Neighbours();
        client.call(agent.GetNeighbours_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends the token and a 4-byte int ID and returns a single Neighbour decoded from the reply.
     */
    public Neighbour GetNeighbour_1(String LoginToken, int ID) throws OncRpcException, IOException {
        class GET_NEIGHBOUR1 implements XdrAble {

            public String LoginToken;
            public int ID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.ID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_NEIGHBOUR1 tArg = new GET_NEIGHBOUR1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        Neighbour tRes = new Neighbour();
        client.call(agent.GetNeighbour_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Same request shape as GetNeighbours_1 and GetUserDatasets_1; only the procedure constant and
     * the result type differ.
     */
    public Users GetUsers_1(String LoginToken) throws OncRpcException, IOException {
        XdrString tArg = new XdrString(LoginToken);
        Users tRes = new Users();
        client.call(agent.GetUsers_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends the int ID after the token and decodes a User; after a 6-character token the body is
     * 12 + 4 = 16 bytes.
     */
    public User GetUser_1(String LoginToken, int ID) throws OncRpcException, IOException {
        class GET_USER1 implements XdrAble {

            public String LoginToken;
            public int ID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.ID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_USER1 tArg = new GET_USER1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        User tRes = new User();
        client.call(agent.GetUser_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Carries no user ID at all, only the token and the QuotaUsage flag sent as a 4-byte XDR
     * boolean, and decodes into the same User type as GetUser_1.
     */
    public User GetMyUser_1(String LoginToken, boolean QuotaUsage) throws OncRpcException, IOException {
        class GET_MYUSER1 implements XdrAble {

            public String LoginToken;
            public boolean QuotaUsage;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeBoolean(this.QuotaUsage);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_MYUSER1 tArg = new GET_MYUSER1();
        tArg.LoginToken = LoginToken;
        tArg.QuotaUsage = QuotaUsage;
        User tRes = new User();
        client.call(agent.GetMyUser_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Returns an ACLs instance decoded for the given ID/Version pair. AddACLs_1 and RemoveACLs_1
     * take the same ACLs type as input, so a decoded instance is accepted by them without
     * conversion.
     */
    public ACLs GetObjectACLs_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class GETOBJECTACLS1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTACLS1 tArg = new GETOBJECTACLS1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        ACLs tRes = new ACLs();
        client.call(agent.GetObjectACLs_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Same ID/Version request as GetObjectACLs_1, but the reply is an int returned unchanged.
     */
    public int RemoveObjectACLs_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class REMOVEOBJECTACLS1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        REMOVEOBJECTACLS1 tArg = new REMOVEOBJECTACLS1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrInt tRes = new XdrInt();
        client.call(agent.RemoveObjectACLs_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * The ACLs argument encodes itself after the token; a null acls fails with
     * NullPointerException during encoding inside client.call.
     */
    public int AddACLs_1(String LoginToken, ACLs acls) throws OncRpcException, IOException {
        class ADDACLS1 implements XdrAble {

            public String LoginToken;
            public ACLs acls;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                this.acls.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ADDACLS1 tArg = new ADDACLS1();
        tArg.LoginToken = LoginToken;
        tArg.acls = acls;
        XdrInt tRes = new XdrInt();
        client.call(agent.AddACLs_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Same layout as AddACLs_1; the procedure constant is the only difference on the wire.
     */
    public int RemoveACLs_1(String LoginToken, ACLs acls) throws OncRpcException, IOException {
        class REMOVEACLS1 implements XdrAble {

            public String LoginToken;
            public ACLs acls;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                this.acls.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        REMOVEACLS1 tArg = new REMOVEACLS1();
        tArg.LoginToken = LoginToken;
        tArg.acls = acls;
        XdrInt tRes = new XdrInt();
        client.call(agent.RemoveACLs_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Returns an Objects list like GetObjects_1, but addresses the object by ID and Version only,
     * with no deleted flag or neighbour field.
     */
    public Objects BrowseObject_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class BROWSE_OBJECT1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        BROWSE_OBJECT1 tArg = new BROWSE_OBJECT1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        Objects tRes = new Objects();
        client.call(agent.BrowseObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends path and delimeters as two separate strings after the token and returns the 8-byte
     * hyper reply as a long. The stub does not split the path; both strings go out unchanged.
     */
    public long PathExists_1(String LoginToken, String path, String delimeters) throws OncRpcException, IOException {
        class PATHEXISTS1 implements XdrAble {

            public String LoginToken;
            public String path;
            public String delimeters;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.path);
                xdr.xdrEncodeString(this.delimeters);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        PATHEXISTS1 tArg = new PATHEXISTS1();
        tArg.LoginToken = LoginToken;
        tArg.path = path;
        tArg.delimeters = delimeters;
        // XdrLong matches the long return type, so the full 64-bit reply is returned without
        // narrowing.
        XdrLong tRes = new XdrLong();
        client.call(agent.PathExists_1, agent.AGENTVERS, tArg, tRes);
        return tRes.longValue();
    }

    /**
     * Request and reply shapes are identical to PathExists_1; only the procedure constant
     * agent.GetPathExists_1 differs.
     */
    public long GetPathExists_1(String LoginToken, String path, String delimeters) throws OncRpcException, IOException {
        class GET_PATHEXISTS1 implements XdrAble {

            public String LoginToken;
            public String path;
            public String delimeters;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.path);
                xdr.xdrEncodeString(this.delimeters);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_PATHEXISTS1 tArg = new GET_PATHEXISTS1();
        tArg.LoginToken = LoginToken;
        tArg.path = path;
        tArg.delimeters = delimeters;
        XdrLong tRes = new XdrLong();
        client.call(agent.GetPathExists_1, agent.AGENTVERS, tArg, tRes);
        return tRes.longValue();
    }

    /**
     * The field is named VersionNo where other methods say Version. The wire encoding is the same
     * 4-byte int either way, since only field order, not field names, reaches the server.
     */
    public int GetObjectLevel_1(String LoginToken, long ID, int VersionNo) throws OncRpcException, IOException {
        class GET_OBJECTLEVEL1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_OBJECTLEVEL1 tArg = new GET_OBJECTLEVEL1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        XdrInt tRes = new XdrInt();
        client.call(agent.GetObjectLevel_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Token-only request answered with a 64-bit long. ReadFileBlock_1 carries only an Offset, and
     * this stub does not apply the returned value anywhere.
     */
    public long GetMaxReadBlockSize_1(String LoginToken) throws OncRpcException, IOException {
        XdrString tArg = new XdrString(LoginToken);
        XdrLong tRes = new XdrLong();
        client.call(agent.GetMaxReadBlockSize_1, agent.AGENTVERS, tArg, tRes);
        return tRes.longValue();
    }

    /**
     * Same shape as GetMaxReadBlockSize_1. WriteBytes_1 does not check its Bytes argument against
     * this or any other size before sending.
     */
    public long GetMaxWriteBlockSize_1(String LoginToken) throws OncRpcException, IOException {
        XdrString tArg = new XdrString(LoginToken);
        XdrLong tRes = new XdrLong();
        client.call(agent.GetMaxWriteBlockSize_1, agent.AGENTVERS, tArg, tRes);
        return tRes.longValue();
    }

    /**
     * Requests data at Offset for the object identified by ID and Version and returns a Bytes
     * holder decoded from the reply. The request carries no length, so the reply alone decides how
     * much comes back.
     */
    public Bytes ReadFileBlock_1(String LoginToken, long ID, int Version, long Offset) throws OncRpcException, IOException {
        class READ_FILE_BLOCK1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;
            public long Offset;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
                // Offset is an 8-byte hyper, so positions beyond 2147483647 are sent without
                // truncation; after the token the body is 8 + 4 + 8 = 20 bytes.
                xdr.xdrEncodeLong(this.Offset);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        READ_FILE_BLOCK1 tArg = new READ_FILE_BLOCK1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        tArg.Offset = Offset;
        Bytes tRes = new Bytes();
        client.call(agent.ReadFileBlock_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Returns the server's int reply unchanged. This stub enforces no order among
     * OpenFileForWriting_1, WriteBytes_1 and CloseFileForWriting_1: each is an independent call,
     * and none of them sends the int returned here.
     */
    public int OpenFileForWriting_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class OPEN_FILE_FORWRITING1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        OPEN_FILE_FORWRITING1 tArg = new OPEN_FILE_FORWRITING1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrInt tRes = new XdrInt();
        client.call(agent.OpenFileForWriting_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Same ID/Version request as OpenFileForWriting_1 with a boolean reply. The stub keeps no
     * open-file state, so there is nothing on the client side to release.
     */
    public boolean CloseFileForWriting_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class CLOSE_FILE_FORWRITING1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        CLOSE_FILE_FORWRITING1 tArg = new CLOSE_FILE_FORWRITING1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.CloseFileForWriting_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Sends ID and Version, then the Bytes object's own encoding. Data must be non-null, because
     * its xdrEncode is called during client.call's encoding step.
     */
    public boolean WriteBytes_1(String LoginToken, long ID, int Version, Bytes Data) throws OncRpcException, IOException {
        class WRITE_BYTES1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;
            public Bytes Data;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
                // The Bytes encoding is appended last, so the size of the request grows with the
                // data it carries.
                this.Data.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        WRITE_BYTES1 tArg = new WRITE_BYTES1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        tArg.Data = Data;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.WriteBytes_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Returns a string reply for an ID/Version pair. GetObjectPathIDs_1 and GetObjectLogicalPath_1
     * send the same three fields and also return a string; the three differ only in procedure
     * constant.
     */
    public String GetObjectPath_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class GETOBJECTPATH1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTPATH1 tArg = new GETOBJECTPATH1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrString tRes = new XdrString();
        client.call(agent.GetObjectPath_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Sends only ObjID, with no version, and decodes an Objects list; after a 6-character token
     * the body is 12 + 8 = 20 bytes.
     */
    public Objects GetObjectVersions_1(String LoginToken, long ObjID) throws OncRpcException, IOException {
        class GETOBJECTVERSIONS1 implements XdrAble {

            public String LoginToken;
            public long ObjID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ObjID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTVERSIONS1 tArg = new GETOBJECTVERSIONS1();
        tArg.LoginToken = LoginToken;
        tArg.ObjID = ObjID;
        Objects tRes = new Objects();
        client.call(agent.GetObjectVersions_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Request layout matches GetObjectPath_1; the returned text is passed back as is, without
     * being parsed.
     */
    public String GetObjectPathIDs_1(String LoginToken, long ID, int VersionNo) throws OncRpcException, IOException {
        class GETOBJECTPATHIDS1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTPATHIDS1 tArg = new GETOBJECTPATHIDS1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        XdrString tRes = new XdrString();
        client.call(agent.GetObjectPathIDs_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Two trailing booleans, ACL and then Metadata, follow the ID/VersionNo pair. Each takes 4
     * bytes, giving 8 + 4 + 4 + 4 = 20 bytes after the token.
     */
    public DetailedObject GetDetailedObject_1(String LoginToken, long ID, int VersionNo, boolean ACL, boolean Metadata) throws OncRpcException, IOException {
        class GET_DETAILEDOBJECT1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;
            public boolean ACL;
            public boolean Metadata;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
                // The order of these two lines matters: swapping them would send the ACL flag in
                // the Metadata slot without any encoding error.
                xdr.xdrEncodeBoolean(this.ACL);
                xdr.xdrEncodeBoolean(this.Metadata);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_DETAILEDOBJECT1 tArg = new GET_DETAILEDOBJECT1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        tArg.ACL = ACL;
        tArg.Metadata = Metadata;
        DetailedObject tRes = new DetailedObject();
        client.call(agent.GetDetailedObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * NewDataset writes its own encoding after the token. GetDataset_1 decodes into the same
     * Dataset type, so a value read back can be passed here type for type.
     */
    public boolean CreateDataset_1(String LoginToken, Dataset NewDataset) throws OncRpcException, IOException {
        class CREATEDATASET1 implements XdrAble {

            public String LoginToken;
            public Dataset NewDataset;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                this.NewDataset.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        CREATEDATASET1 tArg = new CREATEDATASET1();
        tArg.LoginToken = LoginToken;
        tArg.NewDataset = NewDataset;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.CreateDataset_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Datasets are addressed by a 4-byte int DatasetID, not by the long ID used for objects; the
     * boolean reply is returned unchanged.
     */
    public boolean DeleteDataset_1(String LoginToken, int DatasetID) throws OncRpcException, IOException {
        class DELETEDATASET1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        DELETEDATASET1 tArg = new DELETEDATASET1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.DeleteDataset_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Sends two ints, DatasetID and then TypeID, after the token. Because both are int, the
     * compiler cannot catch them being passed in the wrong order, and the server reads them by
     * position as given.
     */
    public boolean ChangeDatasetPrimaryType_1(String LoginToken, int DatasetID, int TypeID) throws OncRpcException, IOException {
        class CHANGEDATASETPRIMARYTYPE1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;
            public int TypeID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
                xdr.xdrEncodeInt(this.TypeID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        CHANGEDATASETPRIMARYTYPE1 tArg = new CHANGEDATASETPRIMARYTYPE1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        tArg.TypeID = TypeID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.ChangeDatasetPrimaryType_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Same DatasetID/TypeID layout as ChangeDatasetPrimaryType_1; the requests differ on the wire
     * only by procedure constant.
     */
    public boolean AssignDataset2Type_1(String LoginToken, int DatasetID, int TypeID) throws OncRpcException, IOException {
        class ASSIGNDATASET2TYPE1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;
            public int TypeID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
                xdr.xdrEncodeInt(this.TypeID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ASSIGNDATASET2TYPE1 tArg = new ASSIGNDATASET2TYPE1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        tArg.TypeID = TypeID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.AssignDataset2Type_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Procedure 51.
     */
    public boolean DeAssignDataset2Type_1(String LoginToken, int DatasetID, int TypeID) throws OncRpcException, IOException {
        // Mirror of AssignDataset2Type_1, with identical fields in the same order, sent under
        // agent.DeAssignDataset2Type_1.
        class DEASSIGNDATASET2TYPE1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;
            public int TypeID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
                xdr.xdrEncodeInt(this.TypeID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        DEASSIGNDATASET2TYPE1 tArg = new DEASSIGNDATASET2TYPE1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        tArg.TypeID = TypeID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.DeAssignDataset2Type_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Mixes both identifier widths: the object's long ID and int VersionNo, then the int
     * DatasetID, so the body after the token is 8 + 4 + 4 = 16 bytes.
     */
    public boolean AssignObject2Dataset_1(String LoginToken, long ID, int VersionNo, int DatasetID) throws OncRpcException, IOException {
        class ASSIGNOBJECT2DATASET1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ASSIGNOBJECT2DATASET1 tArg = new ASSIGNOBJECT2DATASET1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        tArg.DatasetID = DatasetID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.AssignObject2Dataset_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Same fields and order as AssignObject2Dataset_1; only the procedure constant differs.
     */
    public boolean DeAssignObject2Dataset_1(String LoginToken, long ID, int VersionNo, int DatasetID) throws OncRpcException, IOException {
        class DEASSIGNOBJECT2DATASET1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        DEASSIGNOBJECT2DATASET1 tArg = new DEASSIGNOBJECT2DATASET1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        tArg.DatasetID = DatasetID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.DeAssignObject2Dataset_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Decodes an ObjectTypes reply, the same type GetObjectTypes_1 and GetObjectAssignedTypes_1
     * return, from a token and a DatasetID int.
     */
    public ObjectTypes GetDatasetTypes_1(String LoginToken, int DatasetID) throws OncRpcException, IOException {
        class GETDATASETTYPES1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETDATASETTYPES1 tArg = new GETDATASETTYPES1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        ObjectTypes tRes = new ObjectTypes();
        client.call(agent.GetDatasetTypes_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends DatasetID and then the Metafields object's own encoding. GetDatasetMetavalues_1
     * returns the same Metafields type, so a value read from it is accepted here without
     * conversion.
     */
    public boolean SetDatasetMetavalues_1(String LoginToken, int DatasetID, Metafields metafields) throws OncRpcException, IOException {
        class SETDATASETMETAVALUES1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;
            public Metafields metafields;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
                // A null metafields throws NullPointerException during encoding inside
                // client.call.
                this.metafields.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        SETDATASETMETAVALUES1 tArg = new SETDATASETMETAVALUES1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        tArg.metafields = metafields;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.SetDatasetMetavalues_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Token plus DatasetID in, Metafields out; GetDatasetMetavaluesByType_1 sends the same fields
     * plus a TypeID int.
     */
    public Metafields GetDatasetMetavalues_1(String LoginToken, int DatasetID) throws OncRpcException, IOException {
        class GETDATASETMETAVALUES1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETDATASETMETAVALUES1 tArg = new GETDATASETMETAVALUES1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        Metafields tRes = new Metafields();
        client.call(agent.GetDatasetMetavalues_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * After the token the body is two 4-byte ints, DatasetID and then TypeID, 8 bytes in all.
     */
    public Metafields GetDatasetMetavaluesByType_1(String LoginToken, int DatasetID, int TypeID) throws OncRpcException, IOException {
        class GETDATASETMETAVALUESBYTYPE1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;
            public int TypeID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
                xdr.xdrEncodeInt(this.TypeID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETDATASETMETAVALUESBYTYPE1 tArg = new GETDATASETMETAVALUESBYTYPE1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        tArg.TypeID = TypeID;
        Metafields tRes = new Metafields();
        client.call(agent.GetDatasetMetavaluesByType_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Decodes a single Dataset for a DatasetID. The returned object is the freshly constructed
     * holder after client.call has filled it from the reply.
     */
    public Dataset GetDataset_1(String LoginToken, int DatasetID) throws OncRpcException, IOException {
        class GETDATASET1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETDATASET1 tArg = new GETDATASET1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        Dataset tRes = new Dataset();
        client.call(agent.GetDataset_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Token-only XdrString request decoded into Datasets, the same list type that
     * GetObjectDatasets_1 returns.
     */
    public Datasets GetUserDatasets_1(String LoginToken) throws OncRpcException, IOException {
        XdrString tArg = new XdrString(LoginToken);
        Datasets tRes = new Datasets();
        client.call(agent.GetUserDatasets_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Goes from an object (long ID, int VersionNo) to datasets; GetDatasetObjects_1 goes the other
     * way, from a DatasetID to an Objects list.
     */
    public Datasets GetObjectDatasets_1(String LoginToken, long ID, int VersionNo) throws OncRpcException, IOException {
        class GETOBJECTDATASETS1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTDATASETS1 tArg = new GETOBJECTDATASETS1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        Datasets tRes = new Datasets();
        client.call(agent.GetObjectDatasets_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * After the token the body is a single 4-byte DatasetID.
     */
    public Objects GetDatasetObjects_1(String LoginToken, int DatasetID) throws OncRpcException, IOException {
        class GETDATASETOBJECTS1 implements XdrAble {

            public String LoginToken;
            public int DatasetID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.DatasetID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETDATASETOBJECTS1 tArg = new GETDATASETOBJECTS1();
        tArg.LoginToken = LoginToken;
        tArg.DatasetID = DatasetID;
        Objects tRes = new Objects();
        client.call(agent.GetDatasetObjects_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Same ID/VersionNo request shape as GetObjectDatasets_1, but decoded into ObjectTypes instead
     * of Datasets.
     */
    public ObjectTypes GetObjectAssignedTypes_1(String LoginToken, long ID, int VersionNo) throws OncRpcException, IOException {
        class GETOBJECTASSIGNEDTYPES1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTASSIGNEDTYPES1 tArg = new GETOBJECTASSIGNEDTYPES1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        ObjectTypes tRes = new ObjectTypes();
        client.call(agent.GetObjectAssignedTypes_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends ID, VersionNo and TypeID. VersionNo and TypeID are adjacent ints, so passing them
     * swapped compiles and encodes without complaint.
     */
    public boolean AssignObject2Type_1(String LoginToken, long ID, int VersionNo, int TypeID) throws OncRpcException, IOException {
        class ASSIGNOBJECT2TYPE1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;
            public int TypeID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
                xdr.xdrEncodeInt(this.TypeID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ASSIGNOBJECT2TYPE1 tArg = new ASSIGNOBJECT2TYPE1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        tArg.TypeID = TypeID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.AssignObject2Type_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Wire-identical to AssignObject2Type_1 apart from the procedure constant.
     */
    public boolean DeAssignObject2Type_1(String LoginToken, long ID, int VersionNo, int TypeID) throws OncRpcException, IOException {
        class DEASSIGNOBJECT2TYPE1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;
            public int TypeID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
                xdr.xdrEncodeInt(this.TypeID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        DEASSIGNOBJECT2TYPE1 tArg = new DEASSIGNOBJECT2TYPE1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        tArg.TypeID = TypeID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.DeAssignObject2Type_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Like GetObject_1, decodes into this package's Object type for an ID/Version pair; the two
     * requests are byte-identical and differ only in procedure constant.
     */
    public Object GetSrcObject_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class GETSRCOBJECT1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETSRCOBJECT1 tArg = new GETSRCOBJECT1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        Object tRes = new Object();
        client.call(agent.GetSrcObject_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends the token and a query string and returns a 64-bit count read from an XdrLong; Search_1
     * and SearchAndSort_1 also take a query but limit hits with int fields.
     */
    public long GetCount_1(String LoginToken, String Query) throws OncRpcException, IOException {
        class GET_COUNT1 implements XdrAble {

            public String LoginToken;
            public String Query;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.Query);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GET_COUNT1 tArg = new GET_COUNT1();
        tArg.LoginToken = LoginToken;
        tArg.Query = Query;
        XdrLong tRes = new XdrLong();
        client.call(agent.GetCount_1, agent.AGENTVERS, tArg, tRes);
        return tRes.longValue();
    }

    /**
     * Extends Search_1 with StartHitIndex, SortBitmap and four metafield strings. All nine fields
     * are encoded on every call in the declared order, so each metafield slot always carries
     * whatever the caller passed.
     */
    public Resultset SearchAndSort_1(String LoginToken, String Query, int StartHitIndex, int MaxHitsCount, int SortBitmap, String Metafield1, String Metafield2, String Metafield3, String Metafield4) throws OncRpcException, IOException {
        class SEARCH_AND_SORT1 implements XdrAble {

            public String LoginToken;
            public String Query;
            public int StartHitIndex;
            public int MaxHitsCount;
            public int SortBitmap;
            public String Metafield1;
            public String Metafield2;
            public String Metafield3;
            public String Metafield4;

            /**
             * Layout after the token: the query string, three 4-byte ints (StartHitIndex,
             * MaxHitsCount, SortBitmap), then Metafield1 to Metafield4. A 10-character query and
             * four 4-character metafields give 16 + 12 + 4 × 8 = 60 bytes.
             */
            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeString(this.Query);
                xdr.xdrEncodeInt(this.StartHitIndex);
                xdr.xdrEncodeInt(this.MaxHitsCount);
                xdr.xdrEncodeInt(this.SortBitmap);
                xdr.xdrEncodeString(this.Metafield1);
                xdr.xdrEncodeString(this.Metafield2);
                xdr.xdrEncodeString(this.Metafield3);
                xdr.xdrEncodeString(this.Metafield4);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        SEARCH_AND_SORT1 tArg = new SEARCH_AND_SORT1();
        tArg.LoginToken = LoginToken;
        tArg.Query = Query;
        // StartHitIndex and MaxHitsCount are adjacent int parameters, so swapping them at the call
        // site compiles and is read by position on the server.
        tArg.StartHitIndex = StartHitIndex;
        tArg.MaxHitsCount = MaxHitsCount;
        tArg.SortBitmap = SortBitmap;
        tArg.Metafield1 = Metafield1;
        tArg.Metafield2 = Metafield2;
        tArg.Metafield3 = Metafield3;
        tArg.Metafield4 = Metafield4;
        Resultset tRes = new Resultset();
        client.call(agent.SearchAndSort_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Third of the ID/Version-to-string procedures, with GetObjectPath_1 and GetObjectPathIDs_1;
     * the reply is returned through stringValue() without further processing.
     */
    public String GetObjectLogicalPath_1(String LoginToken, long ID, int Version) throws OncRpcException, IOException {
        class GETOBJECTLOGICALPATH1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int Version;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.Version);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTLOGICALPATH1 tArg = new GETOBJECTLOGICALPATH1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.Version = Version;
        XdrString tRes = new XdrString();
        client.call(agent.GetObjectLogicalPath_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Object-level counterpart of SetDatasetMetavalues_1: the object's ID and VersionNo come
     * before the Metafields encoding, which the Metafields object appends itself.
     */
    public boolean SetObjectMetavalues_1(String LoginToken, long ID, int VersionNo, Metafields metafields) throws OncRpcException, IOException {
        class SETOBJECTMETAVALUES1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;
            public Metafields metafields;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
                this.metafields.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        SETOBJECTMETAVALUES1 tArg = new SETOBJECTMETAVALUES1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        tArg.metafields = metafields;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.SetObjectMetavalues_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Returns the reply for a LookupID as one string, without splitting it.
     */
    public String GetLookupValues_1(String LoginToken, int LookupID) throws OncRpcException, IOException {
        class GETLOOKUPVALUES1 implements XdrAble {

            public String LoginToken;
            public int LookupID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETLOOKUPVALUES1 tArg = new GETLOOKUPVALUES1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        XdrString tRes = new XdrString();
        client.call(agent.GetLookupValues_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Adds an int iSortBitmap after LookupID and passes it through unchanged; the reply is
     * returned as one string, as in GetLookupValues_1.
     */
    public String GetSortedLookupValues_1(String LoginToken, int LookupID, int iSortBitmap) throws OncRpcException, IOException {
        class GETSORTEDLOOKUPVALUES1 implements XdrAble {

            public String LoginToken;
            public int LookupID;
            public int iSortBitmap;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
                xdr.xdrEncodeInt(this.iSortBitmap);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETSORTEDLOOKUPVALUES1 tArg = new GETSORTEDLOOKUPVALUES1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        tArg.iSortBitmap = iSortBitmap;
        XdrString tRes = new XdrString();
        client.call(agent.GetSortedLookupValues_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }

    /**
     * Sends LookupID and then one string value, and returns the boolean reply.
     */
    public boolean AddLookupValue_1(String LoginToken, int LookupID, String newValue) throws OncRpcException, IOException {
        class ADDLOOKUPVALUE1 implements XdrAble {

            public String LoginToken;
            public int LookupID;
            public String newValue;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
                xdr.xdrEncodeString(this.newValue);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ADDLOOKUPVALUE1 tArg = new ADDLOOKUPVALUE1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        tArg.newValue = newValue;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.AddLookupValue_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Wire layout identical to AddLookupValue_1 (token, LookupID, then the value string); the
     * procedure constant is the only difference.
     */
    public boolean RemoveLookupValue_1(String LoginToken, int LookupID, String newValue) throws OncRpcException, IOException {
        class REMOVELOOKUPVALUE1 implements XdrAble {

            public String LoginToken;
            public int LookupID;
            public String newValue;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
                xdr.xdrEncodeString(this.newValue);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        REMOVELOOKUPVALUE1 tArg = new REMOVELOOKUPVALUE1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        tArg.newValue = newValue;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.RemoveLookupValue_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Sends oldValue before newValue. Both are strings, so swapping the arguments compiles and
     * encodes normally, and the server reads them by position.
     */
    public boolean UpdateLookupValue_1(String LoginToken, int LookupID, String oldValue, String newValue) throws OncRpcException, IOException {
        class UPDATELOOKUPVALUE1 implements XdrAble {

            public String LoginToken;
            public int LookupID;
            public String oldValue;
            public String newValue;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
                xdr.xdrEncodeString(this.oldValue);
                xdr.xdrEncodeString(this.newValue);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        UPDATELOOKUPVALUE1 tArg = new UPDATELOOKUPVALUE1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        tArg.oldValue = oldValue;
        tArg.newValue = newValue;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.UpdateLookupValue_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * The Lookup argument encodes itself after the token, and the int reply is returned unchanged;
     * GetLookup_1 decodes into the same Lookup type.
     */
    public int AddLookup_1(String LoginToken, Lookup newLookup) throws OncRpcException, IOException {
        class ADDLOOKUP1 implements XdrAble {

            public String LoginToken;
            public Lookup newLookup;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                this.newLookup.xdrEncode(xdr);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ADDLOOKUP1 tArg = new ADDLOOKUP1();
        tArg.LoginToken = LoginToken;
        tArg.newLookup = newLookup;
        XdrInt tRes = new XdrInt();
        client.call(agent.AddLookup_1, agent.AGENTVERS, tArg, tRes);
        return tRes.intValue();
    }

    /**
     * Token and LookupID in, a Lookup filled from the reply out.
     */
    public Lookup GetLookup_1(String LoginToken, int LookupID) throws OncRpcException, IOException {
        class GETLOOKUP1 implements XdrAble {

            public String LoginToken;
            public int LookupID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETLOOKUP1 tArg = new GETLOOKUP1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        Lookup tRes = new Lookup();
        client.call(agent.GetLookup_1, agent.AGENTVERS, tArg, tRes);
        return tRes;
    }

    /**
     * Sends LookupID and then MetafieldID, both 4-byte ints. Their order is fixed by the encoder
     * and not checked by type, so the argument order at the call site must match.
     */
    public boolean AssignLookup2Metafield_1(String LoginToken, int LookupID, int MetafieldID) throws OncRpcException, IOException {
        class ASSIGNLOOKUP2METAFIELD1 implements XdrAble {

            public String LoginToken;
            public int LookupID;
            public int MetafieldID;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeInt(this.LookupID);
                xdr.xdrEncodeInt(this.MetafieldID);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        ASSIGNLOOKUP2METAFIELD1 tArg = new ASSIGNLOOKUP2METAFIELD1();
        tArg.LoginToken = LoginToken;
        tArg.LookupID = LookupID;
        tArg.MetafieldID = MetafieldID;
        XdrBoolean tRes = new XdrBoolean();
        client.call(agent.AssignLookup2Metafield_1, agent.AGENTVERS, tArg, tRes);
        return tRes.booleanValue();
    }

    /**
     * Same long ID and int VersionNo layout as GetXMLMetadata_1, also with a string reply; the two
     * differ on the wire only by procedure constant.
     */
    public String GetObjectXmlMD_1(String LoginToken, long ID, int VersionNo) throws OncRpcException, IOException {
        class GETOBJECTXMLMD1 implements XdrAble {

            public String LoginToken;
            public long ID;
            public int VersionNo;

            public void xdrEncode(XdrEncodingStream xdr) throws OncRpcException, IOException {
                xdr.xdrEncodeString(this.LoginToken);
                xdr.xdrEncodeLong(this.ID);
                xdr.xdrEncodeInt(this.VersionNo);
            }

            public void xdrDecode(XdrDecodingStream xdr) throws OncRpcException, IOException {
            }
        }
        GETOBJECTXMLMD1 tArg = new GETOBJECTXMLMD1();
        tArg.LoginToken = LoginToken;
        tArg.ID = ID;
        tArg.VersionNo = VersionNo;
        XdrString tRes = new XdrString();
        client.call(agent.GetObjectXmlMD_1, agent.AGENTVERS, tArg, tRes);
        return tRes.stringValue();
    }
}
