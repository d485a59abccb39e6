/*
 * Serves one ONC/RPC program over UDP and TCP: it decodes each procedure's XDR arguments, passes
 * them to an abstract method and sends back that method's result as the reply. The constructors
 * build one registration entry and two transports, and both transports route every incoming call
 * to dispatchOncRpcCall on this object. For each call, dispatchOncRpcCall picks a branch by
 * version and procedure number. The branch fills a small local XdrAble holder through
 * retrieveCall, invokes the matching abstract method, and encodes the return value with reply,
 * wrapping plain Java values in the library's Xdr wrapper types. A concrete subclass supplies the
 * behaviour of every procedure, while this class fixes the wire layouts and the dispatch.
 */
package org.ba.ons.agent;

import java.io.IOException;
import java.net.InetAddress;

import org.acplt.oncrpc.OncRpcException;
import org.acplt.oncrpc.XdrAble;
import org.acplt.oncrpc.XdrBoolean;
import org.acplt.oncrpc.XdrDecodingStream;
import org.acplt.oncrpc.XdrEncodingStream;
import org.acplt.oncrpc.XdrInt;
import org.acplt.oncrpc.XdrLong;
import org.acplt.oncrpc.XdrString;
import org.acplt.oncrpc.server.OncRpcCallInformation;
import org.acplt.oncrpc.server.OncRpcDispatchable;
import org.acplt.oncrpc.server.OncRpcServerStub;
import org.acplt.oncrpc.server.OncRpcServerTransport;
import org.acplt.oncrpc.server.OncRpcServerTransportRegistrationInfo;
import org.acplt.oncrpc.server.OncRpcTcpServerTransport;
import org.acplt.oncrpc.server.OncRpcUdpServerTransport;

/**
 * Abstract because each procedure body is left to a subclass. The same object is both the server
 * stub, which owns the inherited info and transports fields, and the dispatcher handed to each
 * transport, so the transports call back into it for every call they receive.
 */
public abstract class agentServerStub
  extends OncRpcServerStub
  implements OncRpcDispatchable
{

  /**
   * Shortest constructor; it chains through the port-only form and then the full form, so all
   * three constructors end with identical registration and transport setup.
   */
  public agentServerStub()
    throws OncRpcException, IOException
  {
    // Port 0 is passed on unchanged. The transports open their sockets with it, and for Java
    // sockets a zero port lets the system pick a free one, chosen separately for the UDP and the
    // TCP socket.
    this(0);
  }

  /**
   * Fixes the port for both transports but leaves the local address open; a port already in use
   * surfaces as an IOException from the transport constructors.
   */
  public agentServerStub(int port)
    throws OncRpcException, IOException
  {
    // A null bind address travels unchanged to both transports; for Java sockets a null local
    // address means the wildcard address, so the stub accepts calls on every local interface.
    this(null, port);
  }

  /**
   * Target of the other two constructors. It assigns the inherited info and transports fields and
   * does nothing else, so any failure while a transport opens its socket ends construction with
   * OncRpcException or IOException and yields no object.
   */
  public agentServerStub(InetAddress bindAddr, int port)
    throws OncRpcException, IOException
  {
    // One registration entry, for the program and version the client uses; dispatchOncRpcCall
    // accepts only that version.
    this.info = (new OncRpcServerTransportRegistrationInfo []
                 {
                   new OncRpcServerTransportRegistrationInfo(agent.AGENTPROG, agent.AGENTVERS)
                 });
    // UDP comes first in the array, then TCP. Both get the same address, port and registration
    // array and name this object as dispatcher, so the same procedure reaches the same handler on
    // either protocol. The final argument, 32768, is each transport's buffer size in bytes, and a
    // whole UDP call or reply datagram has to fit in it.
    this.transports = (new OncRpcServerTransport []
                       {
                         new OncRpcUdpServerTransport(this, bindAddr,
                                                      port, this.info,
                                                      32768),
                         new OncRpcTcpServerTransport(this, bindAddr,
                                                      port, this.info,
                                                      32768)
                       });
  }

  /**
   * Callback that the transports invoke once per received call. The program argument is never
   * examined here; version and procedure alone choose the branch. Each branch keeps one order:
   * retrieveCall decodes the arguments into a holder, the abstract method runs on the decoded
   * values, then reply encodes the result. Calling the method before retrieveCall would hand it
   * the holder's default field values.
   */
  public void dispatchOncRpcCall(OncRpcCallInformation callInfo,
                                 int program, int version, int procedure)
    throws OncRpcException, IOException
  {
    // Only agent.AGENTVERS has a branch. Any other version number falls to the outer default and
    // is refused with failProgramUnavailable, so no procedure method runs for it.
    switch (version)
      {
      // Java case labels must be compile-time constants, so agent.AGENTVERS and every procedure
      // number below are constant fields of the agent type. Two procedures sharing a number would
      // be rejected at compile time as duplicate labels.
      case agent.AGENTVERS:
        // Each case ends in break, so exactly one procedure runs per call. A procedure number with
        // no case reaches the inner default, and the outer break after it keeps the
        // program-unavailable reply from also being sent.
        switch (procedure)
          {
          // Each case body is wrapped in its own braces, so the local class Args and the variable
          // args$ are scoped to that block. This is why the name Args can be declared again in
          // every case without a clash.
          case agent.agent_ping_1:
            {
              // Local holder for this call's arguments. Its public fields start at Java defaults
              // (null strings), and xdrDecode overwrites them when retrieveCall runs.
              class Args
                implements XdrAble
              {

                /**
                 * First string on the wire, passed to agent_ping_1 as its username argument.
                 */
                public String Username;
                public String Passwd;

                /**
                 * Empty because the holder is only ever decoded. No branch passes an Args object
                 * to reply, so the server never writes one back to the client.
                 */
                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                /**
                 * XDR carries no field names or tags, only values in sequence. The reads must
                 * match the client's write order exactly; swapping two string reads silently
                 * exchanges their values.
                 */
                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // An XDR string is a 4-byte length followed by its bytes, padded to a multiple
                  // of four. A 5-character user name takes 4 + 5 + 3 = 12 bytes, and the password
                  // begins right after that padding.
                  Username = xdr.xdrDecodeString();
                  Passwd = xdr.xdrDecodeString();
                }

              }
              // A new holder is made on every call, so no argument value carries over from one
              // call to the next.
              Args args$ = new Args();
              // retrieveCall asks the transport to run the holder's xdrDecode against the received
              // call body. Only after it returns are Username and Passwd set.
              callInfo.retrieveCall(args$);
              // The boolean is wrapped in XdrBoolean, which goes on the wire as one 4-byte word
              // holding 0 for false or 1 for true.
              callInfo.reply(new XdrBoolean(agent_ping_1(args$.Username,
                                                         args$.Passwd)));
            }
            break;
          // Decoded exactly like the ping case, but through a separate Args class, because the
          // ping holder is not visible outside its own block.
          case agent.agent_stop_1:
            {
              // Has the same wire layout as agent_ping_1 (two strings, user then password).
              class Args
                implements XdrAble
              {

                public String Username;
                public String Passwd;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Same two-string order as the ping case: user name first, then password.
                  Username = xdr.xdrDecodeString();
                  Passwd = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The reply is encoded only after agent_stop_1 has returned its boolean, so whatever
              // that method does runs to completion before the client hears anything.
              callInfo.reply(new XdrBoolean(agent_stop_1(args$.Username,
                                                         args$.Passwd)));
            }
            break;
          case agent.agent_reload_1:
            {
              // Has the same wire layout as agent_ping_1 and agent_stop_1.
              class Args
                implements XdrAble
              {

                public String Username;
                public String Passwd;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Two length-prefixed strings, user name first and then password, read exactly
                  // as in the ping and stop cases.
                  Username = xdr.xdrDecodeString();
                  Passwd = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The reload result, like the stop result, is sent only after agent_reload_1
              // returns, as a single 4-byte XDR bool.
              callInfo.reply(new XdrBoolean(agent_reload_1(args$.Username,
                                                           args$.Passwd)));
            }
            break;
          case agent.Login_1:
            {
              // Has the same wire layout as agent_ping_1 to agent_reload_1. Unlike them, the result
              // is a string.
              class Args
                implements XdrAble
              {

                public String Username;
                public String Passwd;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Login_1 reads the same two strings as the three procedures above it; only the
                  // result type sets it apart.
                  Username = xdr.xdrDecodeString();
                  Passwd = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The returned string is sent as an XDR string. A 32-character result takes 4 + 32 =
              // 36 bytes, with no padding because 32 is already a multiple of four.
              callInfo.reply(new XdrString(Login_1(args$.Username,
                                                   args$.Passwd)));
            }
            break;
          case agent.Logout_1:
            {
              // The only argument is a single XDR string, so the library's XdrString serves as the
              // holder and no local Args class is needed.
              XdrString loginToken = new XdrString();
              callInfo.retrieveCall(loginToken);
              // stringValue returns what retrieveCall decoded into the wrapper; Logout_1's boolean
              // then goes back as a 4-byte bool.
              callInfo.reply(new XdrBoolean(Logout_1(loginToken.stringValue())));
            }
            break;
          case agent.UploadFilesByURL_1:
            {
              class Args
                implements XdrAble
              {

                /**
                 * First of four strings. This is the only procedure in the file whose arguments
                 * carry a login token together with a user name and password.
                 */
                public String LoginToken;
                public String Url;
                public String Username;
                public String Passwd;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Read order is token, URL, user name, password. All four are plain XDR strings,
                  // so a mistake in order changes no byte count and would go unnoticed at decode
                  // time.
                  LoginToken = xdr.xdrDecodeString();
                  Url = xdr.xdrDecodeString();
                  Username = xdr.xdrDecodeString();
                  Passwd = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The four decoded strings go to UploadFilesByURL_1 in wire order, and its boolean
              // comes back as a 4-byte bool.
              callInfo.reply(new XdrBoolean(UploadFilesByURL_1(args$.
                LoginToken, args$.Url, args$.Username, args$.Passwd)));
            }
            break;
          case agent.UploadFilesByXML_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String MetaData;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token first, then MetaData, both length-prefixed strings; the MetaData text is
                  // carried as one string whatever its size.
                  LoginToken = xdr.xdrDecodeString();
                  MetaData = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // Unlike the URL upload, which answers with a bool, this procedure answers with a
              // string wrapped in XdrString.
              callInfo.reply(new XdrString(UploadFilesByXML_1(args$.
                LoginToken, args$.MetaData)));
            }
            break;
          case agent.CreateFolder_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String Name;
                public long ParentID;
                public int ParentVersion;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Worked size: an 8-character token (4 + 8 = 12 bytes), a 4-character name (4 +
                  // 4 = 8), the 8-byte ParentID and the 4-byte ParentVersion give a body of 32
                  // bytes.
                  LoginToken = xdr.xdrDecodeString();
                  Name = xdr.xdrDecodeString();
                  // xdrDecodeLong reads an 8-byte XDR hyper, so parent IDs cover the full Java
                  // long range. The version that follows is a 4-byte int.
                  ParentID = xdr.xdrDecodeLong();
                  ParentVersion = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Object result goes to reply without a wrapper, because reply accepts any
              // XdrAble. The package's Object type therefore has to encode itself, which is the
              // same type AddVersion_1 and CopyObject_1 decode from the stream.
              callInfo.reply(CreateFolder_1(args$.LoginToken, args$.Name,
                                            args$.ParentID,
                                            args$.ParentVersion));
            }
            break;
          case agent.GetObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Layout token, 8-byte ID, 4-byte version. This string-hyper-int pattern recurs
                  // in many cases below (GetXMLMetadata_1, BrowseObject_1, GetObjectPath_1 and
                  // others).
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Object returned by GetObject_1 is encoded by its own XdrAble code; this branch
              // does not inspect it.
              callInfo.reply(GetObject_1(args$.LoginToken, args$.ID,
                                         args$.Version));
            }
            break;
          case agent.GetObjects_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ParentObjID;
                public int ParentObjVersion;
                public boolean IsDeleted;
                public int NeighbourID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Five fields in the order string, hyper, int, bool, int. With a 4-character
                  // token the body is 8 + 8 + 4 + 4 + 4 = 28 bytes.
                  LoginToken = xdr.xdrDecodeString();
                  ParentObjID = xdr.xdrDecodeLong();
                  ParentObjVersion = xdr.xdrDecodeInt();
                  // An XDR bool fills a whole 4-byte word, so IsDeleted moves NeighbourID by four
                  // bytes, not one.
                  IsDeleted = xdr.xdrDecodeBoolean();
                  NeighbourID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The decoded values reach GetObjects_1 in wire order, and its Objects result is
              // encoded through that type's own XdrAble code.
              callInfo.reply(GetObjects_1(args$.LoginToken,
                                          args$.ParentObjID,
                                          args$.ParentObjVersion,
                                          args$.IsDeleted,
                                          args$.NeighbourID));
            }
            break;
          case agent.GetXMLMetadata_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Read exactly like GetObject_1's arguments. The result differs: metadata comes
                  // back as one string, not as an Object.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The metadata text returned by GetXMLMetadata_1 is sent as one length-prefixed XDR
              // string.
              callInfo.reply(new XdrString(GetXMLMetadata_1(args$.
                LoginToken, args$.ID, args$.Version)));
            }
            break;
          case agent.Search_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String Query;
                public int MaxHitsCount;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, query string, then a 4-byte hit limit. The limit is decoded as a signed
                  // int and passed on unchecked, so zero or negative values reach Search_1 exactly
                  // as sent.
                  LoginToken = xdr.xdrDecodeString();
                  Query = xdr.xdrDecodeString();
                  MaxHitsCount = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Resultset result is encoded by its own XdrAble code. SearchAndSort_1 further
              // down returns the same type from a wider argument list.
              callInfo.reply(Search_1(args$.LoginToken, args$.Query,
                                      args$.MaxHitsCount));
            }
            break;
          case agent.DownloadFiles_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String XMLHits;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token and XMLHits are both strings. The hit list therefore travels as text and
                  // is not a structured XDR value.
                  LoginToken = xdr.xdrDecodeString();
                  XMLHits = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // DownloadFiles_1 answers with a string, wrapped in XdrString for the reply.
              callInfo.reply(new XdrString(DownloadFiles_1(args$.
                LoginToken, args$.XMLHits)));
            }
            break;
          case agent.GetObjectTypesCount_1:
            {
              // Another bare-string argument, like Logout_1.
              XdrString loginToken = new XdrString();
              // Decodes the bare token string; no further arguments follow it.
              callInfo.retrieveCall(loginToken);
              // The count returned by GetObjectTypesCount_1 is sent as a signed 4-byte XDR int.
              callInfo.reply(new XdrInt(GetObjectTypesCount_1(loginToken.
                stringValue())));
            }
            break;
          case agent.GetObjectTypes_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int Count;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token then a 4-byte Count. Count is decoded as a signed int and handed to
                  // GetObjectTypes_1 unchecked.
                  LoginToken = xdr.xdrDecodeString();
                  Count = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The ObjectTypes result is encoded by its own XdrAble code. GetDatasetTypes_1 and
              // GetObjectAssignedTypes_1 return the same type.
              callInfo.reply(GetObjectTypes_1(args$.LoginToken, args$.Count));
            }
            break;
          case agent.GetTypeMetafields_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int ID;
                public int Count;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  // Here ID is a 4-byte int, unlike the 8-byte object IDs elsewhere. Reading it
                  // with xdrDecodeLong would swallow Count as well and leave the stream four bytes
                  // short.
                  ID = xdr.xdrDecodeInt();
                  Count = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Metafields result is encoded by its own code. The same type is also decoded as
              // an argument in AddVersion_1 and the SetMetavalues procedures, so it has to work in
              // both directions.
              callInfo.reply(GetTypeMetafields_1(args$.LoginToken,
                                                 args$.ID, args$.Count));
            }
            break;
          case agent.DeleteObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Only the token and an 8-byte ID are sent; no version number follows, so the
                  // call names an object without a version.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // DeleteObject_1's result is a signed int, sent as one 4-byte XDR word.
              callInfo.reply(new XdrInt(DeleteObject_1(args$.LoginToken,
                                                       args$.ID)));
            }
            break;
          case agent.RestoreObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  // Same two fields as the delete case: token string, then 8-byte ID.
                  ID = xdr.xdrDecodeLong();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // Mirrors DeleteObject_1, with an int result.
              callInfo.reply(new XdrInt(RestoreObject_1(args$.LoginToken,
                                                        args$.ID)));
            }
            break;
          case agent.RevertVersion_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID and the 4-byte version that RevertVersion_1 receives as its
                  // third argument.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // RevertVersion_1 answers with a bool.
              callInfo.reply(new XdrBoolean(RevertVersion_1(args$.LoginToken,
                args$.ID, args$.Version)));
            }
            break;
          case agent.AddVersion_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public Object NewObject;
                public Metafields NewMetafields;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // The token comes first as a plain string. The two structured values after it
                  // decode themselves from the same stream.
                  LoginToken = xdr.xdrDecodeString();
                  // Object here is the package's own type, not java.lang.Object. A type in the
                  // same package takes precedence over the implicit java.lang import, and
                  // java.lang.Object has no constructor taking a decoding stream.
                  NewObject = new Object(xdr);
                  // Metafields has to be decoded after Object, since its data begins where the
                  // Object's encoding ends. Reversing the two constructor calls would misread both
                  // values.
                  NewMetafields = new Metafields(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AddVersion_1 returns an int, which is sent as a 4-byte XDR int.
              callInfo.reply(new XdrInt(AddVersion_1(args$.LoginToken,
                args$.NewObject, args$.NewMetafields)));
            }
            break;
          case agent.MoveObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;
                public long NewParentID;
                public int NewParentVersion;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Two ID/version pairs follow the token: the object's own, then the new
                  // parent's. Each pair is 8 + 4 = 12 bytes, so 24 bytes follow the token string.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                  // The new parent ID is read as an 8-byte hyper, like the object ID before it,
                  // and its version as a 4-byte int.
                  NewParentID = xdr.xdrDecodeLong();
                  NewParentVersion = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The five decoded values reach MoveObject_1 in wire order, and its boolean goes
              // back as a 4-byte bool.
              callInfo.reply(new XdrBoolean(MoveObject_1(args$.LoginToken,
                                                         args$.ID,
                                                         args$.Version,
                                                         args$.NewParentID,
                                                         args$.
                                                         NewParentVersion)));
            }
            break;
          case agent.CopyObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;
                public Object NewObject;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID and 4-byte version come first. After them, the whole encoded
                  // Object is read by its own constructor.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                  // Decoded by the package's Object type, exactly as in the AddVersion_1 case.
                  NewObject = new Object(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // CopyObject_1 answers with a bool.
              callInfo.reply(new XdrBoolean(CopyObject_1(args$.LoginToken,
                args$.ID, args$.Version, args$.NewObject)));
            }
            break;
          case agent.GetNeighbours_1:
            {
              // Bare token string, decoded into an XdrString holder as in the logout case.
              XdrString loginToken = new XdrString();
              callInfo.retrieveCall(loginToken);
              // The Neighbours result goes to reply unwrapped, so that type supplies its own
              // encoding.
              callInfo.reply(GetNeighbours_1(loginToken.stringValue()));
            }
            break;
          case agent.GetNeighbour_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int ID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Here the ID is a 4-byte int, unlike object IDs, so the body after the token is
                  // exactly four bytes.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Neighbour result is encoded by its own XdrAble code.
              callInfo.reply(GetNeighbour_1(args$.LoginToken, args$.ID));
            }
            break;
          case agent.GetUsers_1:
            {
              // Bare token string again; GetUsers_1 receives only the decoded token.
              XdrString loginToken = new XdrString();
              callInfo.retrieveCall(loginToken);
              // The Users result is encoded by its own XdrAble code.
              callInfo.reply(GetUsers_1(loginToken.stringValue()));
            }
            break;
          case agent.GetUser_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int ID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // User IDs are 4-byte ints, read the same way as neighbour IDs.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetUser_1 returns a User, which this branch sends unwrapped. GetMyUser_1 returns
              // the same type.
              callInfo.reply(GetUser_1(args$.LoginToken, args$.ID));
            }
            break;
          case agent.GetMyUser_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public boolean QuotaUsage;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token followed by one 4-byte XDR bool, which GetMyUser_1 receives as its
                  // quotaUsage parameter.
                  LoginToken = xdr.xdrDecodeString();
                  QuotaUsage = xdr.xdrDecodeBoolean();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The User result is encoded through its own XdrAble code.
              callInfo.reply(GetMyUser_1(args$.LoginToken, args$.QuotaUsage));
            }
            break;
          case agent.GetObjectACLs_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Standard token, 8-byte ID, 4-byte version layout.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The ACLs result is encoded by its own code. AddACLs_1 and RemoveACLs_1 decode the
              // same type, so it must handle both directions.
              callInfo.reply(GetObjectACLs_1(args$.LoginToken, args$.ID,
                                             args$.Version));
            }
            break;
          case agent.RemoveObjectACLs_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Same three fields as GetObjectACLs_1. The reply type differs: an int here.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // RemoveObjectACLs_1 returns an int, sent as a 4-byte XDR int.
              callInfo.reply(new XdrInt(RemoveObjectACLs_1(args$.
                LoginToken, args$.ID, args$.Version)));
            }
            break;
          case agent.AddACLs_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public ACLs acls;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token first; the ACLs value decodes itself from the rest of the call body.
                  LoginToken = xdr.xdrDecodeString();
                  // The ACLs constructor consumes everything after the token. Any bytes it leaves
                  // unread are not looked at by this holder.
                  acls = new ACLs(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AddACLs_1 returns an int, which goes back as a 4-byte XDR int.
              callInfo.reply(new XdrInt(AddACLs_1(args$.LoginToken,
                                                  args$.acls)));
            }
            break;
          case agent.RemoveACLs_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public ACLs acls;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Has the same wire layout as AddACLs_1.
                  LoginToken = xdr.xdrDecodeString();
                  acls = new ACLs(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // RemoveACLs_1's int result is wrapped exactly as AddACLs_1's is.
              callInfo.reply(new XdrInt(RemoveACLs_1(args$.LoginToken,
                                                     args$.acls)));
            }
            break;
          case agent.BrowseObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte version, as in GetObject_1.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // BrowseObject_1 returns Objects, the same type as GetObjects_1, and it is sent
              // unwrapped.
              callInfo.reply(BrowseObject_1(args$.LoginToken, args$.ID,
                                            args$.Version));
            }
            break;
          case agent.PathExists_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String path;
                public String delimeters;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Three strings: token, path, delimeters. The field names never reach the wire,
                  // so renaming one changes nothing for clients; only the read order counts.
                  LoginToken = xdr.xdrDecodeString();
                  path = xdr.xdrDecodeString();
                  delimeters = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The long result is wrapped in XdrLong and sent as an 8-byte XDR hyper, so the full
              // 64-bit range reaches the client.
              callInfo.reply(new XdrLong(PathExists_1(args$.LoginToken,
                                                      args$.path,
                                                      args$.delimeters)));
            }
            break;
          case agent.GetPathExists_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String path;
                public String delimeters;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Same three-string read as PathExists_1: token, then path, then delimeters.
                  LoginToken = xdr.xdrDecodeString();
                  path = xdr.xdrDecodeString();
                  delimeters = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // Has the same arguments as PathExists_1 and is also answered with a 64-bit hyper.
              callInfo.reply(new XdrLong(GetPathExists_1(args$.LoginToken,
                args$.path, args$.delimeters)));
            }
            break;
          case agent.GetObjectLevel_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte version.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectLevel_1's int result is sent as a 4-byte XDR int.
              callInfo.reply(new XdrInt(GetObjectLevel_1(args$.LoginToken,
                args$.ID, args$.Version)));
            }
            break;
          case agent.GetMaxReadBlockSize_1:
            {
              // Bare token string; GetMaxReadBlockSize_1 takes no other argument.
              XdrString loginToken = new XdrString();
              callInfo.retrieveCall(loginToken);
              // The block size is a long and goes out as an 8-byte hyper, not a 4-byte int.
              callInfo.reply(new XdrLong(GetMaxReadBlockSize_1(loginToken.
                                            stringValue())));
            }
            break;
          case agent.GetMaxWriteBlockSize_1:
            {
              // Bare-string argument, answered the same way as GetMaxReadBlockSize_1.
              XdrString loginToken = new XdrString();
              // Decodes just the token, as in the read-size case.
              callInfo.retrieveCall(loginToken);
              callInfo.reply(new XdrLong(GetMaxWriteBlockSize_1(loginToken.
                stringValue())));
            }
            break;
          case agent.ReadFileBlock_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;
                public long Offset;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte version, then an 8-byte Offset. With a 4-character
                  // token the body is 8 + 8 + 4 + 8 = 28 bytes.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                  // Offset is a hyper, so offsets past 2 GiB can be expressed; it reaches
                  // ReadFileBlock_1 unchecked.
                  Offset = xdr.xdrDecodeLong();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Bytes result is encoded by its own code. For UDP the encoded block has to fit
              // in the transport's 32768-byte buffer along with the reply header.
              callInfo.reply(ReadFileBlock_1(args$.LoginToken,
                                             args$.ID, args$.Version,
                                             args$.Offset));
            }
            break;
          case agent.OpenFileForWriting_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Same token, ID and version layout as the other object lookups.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // OpenFileForWriting_1 returns an int, sent as a 4-byte XDR int.
              callInfo.reply(new XdrInt(OpenFileForWriting_1(args$.
                LoginToken, args$.ID, args$.Version)));
            }
            break;
          case agent.CloseFileForWriting_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, ID, version, decoded exactly as in the OpenFileForWriting_1 case.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // CloseFileForWriting_1 takes the same argument layout as OpenFileForWriting_1.
              callInfo.reply(new XdrBoolean(CloseFileForWriting_1(args$.
                LoginToken, args$.ID, args$.Version)));
            }
            break;
          case agent.WriteBytes_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;
                public Bytes Data;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID and 4-byte version lead, as in the other file procedures.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                  // Bytes decodes the data block from the stream. Being the last field, it is read
                  // only after ID and Version have consumed their 12 bytes.
                  Data = new Bytes(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // WriteBytes_1 receives the decoded Bytes object and answers with a bool.
              callInfo.reply(new XdrBoolean(WriteBytes_1(args$.LoginToken,
                args$.ID, args$.Version, args$.Data)));
            }
            break;
          case agent.GetObjectPath_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, ID, version.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectPath_1 returns a string, which goes back in an XdrString.
              callInfo.reply(new XdrString(GetObjectPath_1(args$.LoginToken,
                args$.ID, args$.Version)));
            }
            break;
          case agent.GetObjectVersions_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ObjID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Only the token and an 8-byte ObjID are sent; no version follows.
                  LoginToken = xdr.xdrDecodeString();
                  ObjID = xdr.xdrDecodeLong();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectVersions_1 returns Objects, which is encoded unwrapped like the other
              // Objects results.
              callInfo.reply(GetObjectVersions_1(args$.LoginToken,
                                                 args$.ObjID));
            }
            break;
          case agent.GetObjectPathIDs_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // The version field is named VersionNo here, but the wire layout is the same
                  // token, hyper, int as elsewhere.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectPathIDs_1 answers with a string.
              callInfo.reply(new XdrString(GetObjectPathIDs_1(args$.
                LoginToken, args$.ID, args$.VersionNo)));
            }
            break;
          case agent.GetDetailedObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;
                public boolean ACL;
                public boolean Metadata;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                  // ACL and Metadata are two 4-byte bools read in that order. Swapping the reads
                  // would swap the two flags passed to GetDetailedObject_1, and nothing at decode
                  // time would notice.
                  ACL = xdr.xdrDecodeBoolean();
                  Metadata = xdr.xdrDecodeBoolean();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The five values reach GetDetailedObject_1 in wire order, and its DetailedObject
              // result is encoded by its own code.
              callInfo.reply(GetDetailedObject_1(args$.LoginToken,
                                                 args$.ID, args$.VersionNo,
                                                 args$.ACL, args$.Metadata));
            }
            break;
          case agent.CreateDataset_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public Dataset NewDataset;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then a Dataset that decodes itself from the remaining stream.
                  LoginToken = xdr.xdrDecodeString();
                  // The Dataset constructor reads the rest of the body. The same type is sent back
                  // unwrapped by GetDataset_1, so it works in both directions.
                  NewDataset = new Dataset(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // CreateDataset_1 answers with a bool.
              callInfo.reply(new XdrBoolean(CreateDataset_1(args$.
                LoginToken, args$.NewDataset)));
            }
            break;
          case agent.DeleteDataset_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token string first.
                  LoginToken = xdr.xdrDecodeString();
                  // Dataset IDs are 4-byte ints, unlike the 8-byte object IDs, so this body is the
                  // token plus four bytes.
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // DeleteDataset_1 answers with a bool.
              callInfo.reply(new XdrBoolean(DeleteDataset_1(args$.
                LoginToken, args$.DatasetID)));
            }
            break;
          case agent.ChangeDatasetPrimaryType_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;
                public int TypeID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  // DatasetID then TypeID, both 4-byte ints; the order matters because the two are
                  // indistinguishable on the wire.
                  DatasetID = xdr.xdrDecodeInt();
                  TypeID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // ChangeDatasetPrimaryType_1 answers with a bool.
              callInfo.reply(new XdrBoolean(ChangeDatasetPrimaryType_1(args$.
                LoginToken, args$.DatasetID, args$.TypeID)));
            }
            break;
          case agent.AssignDataset2Type_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;
                public int TypeID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  // Has the same layout as ChangeDatasetPrimaryType_1.
                  DatasetID = xdr.xdrDecodeInt();
                  TypeID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AssignDataset2Type_1 answers with a bool, sent as one 4-byte word.
              callInfo.reply(new XdrBoolean(AssignDataset2Type_1(args$.
                LoginToken, args$.DatasetID, args$.TypeID)));
            }
            break;
          case agent.DeAssignDataset2Type_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;
                public int TypeID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  // Has the same layout as ChangeDatasetPrimaryType_1 and AssignDataset2Type_1.
                  DatasetID = xdr.xdrDecodeInt();
                  TypeID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // DeAssignDataset2Type_1 answers with a bool.
              callInfo.reply(new XdrBoolean(DeAssignDataset2Type_1(args$.
                LoginToken, args$.DatasetID, args$.TypeID)));
            }
            break;
          case agent.AssignObject2Dataset_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  // A hyper object ID and int version are followed by a 4-byte dataset ID, mixing
                  // the two ID widths in one call: 8 + 4 + 4 = 16 bytes after the token.
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AssignObject2Dataset_1 answers with a bool.
              callInfo.reply(new XdrBoolean(AssignObject2Dataset_1(args$.
                LoginToken, args$.ID, args$.VersionNo, args$.DatasetID)));
            }
            break;
          case agent.DeAssignObject2Dataset_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Has the same layout as AssignObject2Dataset_1.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // DeAssignObject2Dataset_1 answers with a bool.
              callInfo.reply(new XdrBoolean(DeAssignObject2Dataset_1(args$.
                LoginToken, args$.ID, args$.VersionNo, args$.DatasetID)));
            }
            break;
          case agent.GetDatasetTypes_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then the 4-byte DatasetID.
                  LoginToken = xdr.xdrDecodeString();
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetDatasetTypes_1 returns ObjectTypes, which is sent without a wrapper.
              callInfo.reply(GetDatasetTypes_1(args$.LoginToken,
                                               args$.DatasetID));
            }
            break;
          case agent.SetDatasetMetavalues_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;
                public Metafields metafields;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then the 4-byte DatasetID, then Metafields.
                  LoginToken = xdr.xdrDecodeString();
                  DatasetID = xdr.xdrDecodeInt();
                  // Metafields decodes the remaining body. It comes last, so the two fixed-size
                  // reads before it must be in place first.
                  metafields = new Metafields(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // SetDatasetMetavalues_1 answers with a bool.
              callInfo.reply(new XdrBoolean(SetDatasetMetavalues_1(args$.
                LoginToken, args$.DatasetID, args$.metafields)));
            }
            break;
          case agent.GetDatasetMetavalues_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then the 4-byte DatasetID.
                  LoginToken = xdr.xdrDecodeString();
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetDatasetMetavalues_1's Metafields result is encoded by its own code.
              callInfo.reply(GetDatasetMetavalues_1(args$.LoginToken,
                                                    args$.DatasetID));
            }
            break;
          case agent.GetDatasetMetavaluesByType_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;
                public int TypeID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, DatasetID and TypeID; the two ints follow the same order as in
                  // ChangeDatasetPrimaryType_1.
                  LoginToken = xdr.xdrDecodeString();
                  DatasetID = xdr.xdrDecodeInt();
                  TypeID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetDatasetMetavaluesByType_1 returns Metafields, sent unwrapped.
              callInfo.reply(GetDatasetMetavaluesByType_1(args$.LoginToken,
                args$.DatasetID, args$.TypeID));
            }
            break;
          case agent.GetDataset_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then the 4-byte DatasetID.
                  LoginToken = xdr.xdrDecodeString();
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The Dataset result is encoded by its own XdrAble code.
              callInfo.reply(GetDataset_1(args$.LoginToken,
                                          args$.DatasetID));
            }
            break;
          case agent.GetUserDatasets_1:
            {
              // Bare token string decoded into an XdrString holder.
              XdrString loginToken = new XdrString();
              callInfo.retrieveCall(loginToken);
              // GetUserDatasets_1 returns Datasets, sent unwrapped.
              callInfo.reply(GetUserDatasets_1(loginToken.stringValue()));
            }
            break;
          case agent.GetObjectDatasets_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte VersionNo.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectDatasets_1 returns Datasets, the same type as GetUserDatasets_1.
              callInfo.reply(GetObjectDatasets_1(args$.LoginToken,
                                                 args$.ID, args$.VersionNo));
            }
            break;
          case agent.GetDatasetObjects_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int DatasetID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then the 4-byte DatasetID.
                  LoginToken = xdr.xdrDecodeString();
                  DatasetID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetDatasetObjects_1 returns Objects, encoded by that type's own code.
              callInfo.reply(GetDatasetObjects_1(args$.LoginToken,
                                                 args$.DatasetID));
            }
            break;
          case agent.GetObjectAssignedTypes_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte VersionNo.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectAssignedTypes_1 returns ObjectTypes, sent unwrapped.
              callInfo.reply(GetObjectAssignedTypes_1(args$.LoginToken,
                args$.ID, args$.VersionNo));
            }
            break;
          case agent.AssignObject2Type_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;
                public int TypeID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, hyper ID, int VersionNo, then a 4-byte TypeID: 16 bytes after the token
                  // string.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                  TypeID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AssignObject2Type_1 answers with a bool.
              callInfo.reply(new XdrBoolean(AssignObject2Type_1(args$.
                LoginToken, args$.ID, args$.VersionNo, args$.TypeID)));
            }
            break;
          case agent.DeAssignObject2Type_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;
                public int TypeID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Has the same layout as AssignObject2Type_1.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                  TypeID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // DeAssignObject2Type_1 answers with a bool.
              callInfo.reply(new XdrBoolean(DeAssignObject2Type_1(args$.
                LoginToken, args$.ID, args$.VersionNo, args$.TypeID)));
            }
            break;
          case agent.GetSrcObject_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte version, the same layout as GetObject_1.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetSrcObject_1 answers with the package's Object type, sent unwrapped as in
              // GetObject_1.
              callInfo.reply(GetSrcObject_1(args$.LoginToken, args$.ID,
                                            args$.Version));
            }
            break;
          case agent.GetCount_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String Query;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token then query, both strings; the query has the same shape as Search_1's.
                  LoginToken = xdr.xdrDecodeString();
                  Query = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The count is a long and goes back as an 8-byte hyper. Search_1's hit limit, by
              // contrast, is only a 4-byte int.
              callInfo.reply(new XdrLong(GetCount_1(args$.LoginToken,
                                                    args$.Query)));
            }
            break;
          case agent.SearchAndSort_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public String Query;
                public int StartHitIndex;
                public int MaxHitsCount;
                public int SortBitmap;
                public String Metafield1;
                public String Metafield2;
                public String Metafield3;
                public String Metafield4;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Nine fields in a fixed order: two strings, three ints, four strings. All of
                  // them must be read even when the sort fields are not used.
                  LoginToken = xdr.xdrDecodeString();
                  Query = xdr.xdrDecodeString();
                  StartHitIndex = xdr.xdrDecodeInt();
                  MaxHitsCount = xdr.xdrDecodeInt();
                  // SortBitmap is decoded as a plain 4-byte int and passed on without
                  // interpretation; this branch does not look at its bits.
                  SortBitmap = xdr.xdrDecodeInt();
                  // Four separate string reads, not an array, so the client always has to send
                  // four strings. With 1-character values each takes 4 + 1 + 3 = 8 bytes, 32 in
                  // total.
                  Metafield1 = xdr.xdrDecodeString();
                  Metafield2 = xdr.xdrDecodeString();
                  Metafield3 = xdr.xdrDecodeString();
                  Metafield4 = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // All nine values reach SearchAndSort_1 in wire order, and its Resultset is encoded
              // by that type's own code.
              callInfo.reply(SearchAndSort_1(args$.LoginToken,
                                             args$.Query,
                                             args$.StartHitIndex,
                                             args$.MaxHitsCount,
                                             args$.SortBitmap,
                                             args$.Metafield1,
                                             args$.Metafield2,
                                             args$.Metafield3,
                                             args$.Metafield4));
            }
            break;
          case agent.GetObjectLogicalPath_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int Version;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte version.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  Version = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetObjectLogicalPath_1 answers with a string, as GetObjectPath_1 does.
              callInfo.reply(new XdrString(GetObjectLogicalPath_1(args$.
                LoginToken, args$.ID, args$.Version)));
            }
            break;
          case agent.SetObjectMetavalues_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;
                public Metafields metafields;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, hyper ID and int VersionNo precede the Metafields value.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                  // Metafields decodes the rest of the stream; it must stay last so the fixed-size
                  // fields ahead of it line up.
                  metafields = new Metafields(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // SetObjectMetavalues_1 answers with a bool.
              callInfo.reply(new XdrBoolean(SetObjectMetavalues_1(args$.
                LoginToken, args$.ID, args$.VersionNo, args$.metafields)));
            }
            break;
          case agent.GetLookupValues_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then a 4-byte LookupID.
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // The lookup values come back as one string, not as a structured list.
              callInfo.reply(new XdrString(GetLookupValues_1(args$.
                LoginToken, args$.LookupID)));
            }
            break;
          case agent.GetSortedLookupValues_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;
                public int iSortBitmap;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                  // A 4-byte sort bitmap follows the LookupID and is passed as the sortBitmap
                  // parameter, without interpretation here.
                  iSortBitmap = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetSortedLookupValues_1 answers with a string, just as GetLookupValues_1 does.
              callInfo.reply(new XdrString(GetSortedLookupValues_1(args$.
                LoginToken, args$.LookupID, args$.iSortBitmap)));
            }
            break;
          case agent.AddLookupValue_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;
                public String newValue;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token string first.
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                  // The value being added is a length-prefixed string that follows the 4-byte
                  // LookupID.
                  newValue = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AddLookupValue_1 answers with a bool.
              callInfo.reply(new XdrBoolean(AddLookupValue_1(args$.
                LoginToken, args$.LookupID, args$.newValue)));
            }
            break;
          case agent.RemoveLookupValue_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;
                public String newValue;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Has the same layout as AddLookupValue_1. The field named newValue is passed as
                  // the value argument of RemoveLookupValue_1.
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                  newValue = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // RemoveLookupValue_1 answers with a bool.
              callInfo.reply(new XdrBoolean(RemoveLookupValue_1(args$.
                LoginToken, args$.LookupID, args$.newValue)));
            }
            break;
          case agent.UpdateLookupValue_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;
                public String oldValue;
                public String newValue;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                  // oldValue must be read before newValue; both are strings, so reversing the
                  // reads would swap them without any decoding error.
                  oldValue = xdr.xdrDecodeString();
                  newValue = xdr.xdrDecodeString();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // UpdateLookupValue_1 receives the old value before the new one, in wire order, and
              // answers with a bool.
              callInfo.reply(new XdrBoolean(UpdateLookupValue_1(args$.
                LoginToken, args$.LookupID, args$.oldValue, args$.newValue)));
            }
            break;
          case agent.AddLookup_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public Lookup newLookup;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token first.
                  LoginToken = xdr.xdrDecodeString();
                  // Lookup decodes itself from the remaining body. GetLookup_1 sends the same type
                  // back, so Lookup must both decode and encode.
                  newLookup = new Lookup(xdr);
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AddLookup_1 returns an int, sent as a 4-byte XDR int.
              callInfo.reply(new XdrInt(AddLookup_1(args$.LoginToken,
                                                    args$.newLookup)));
            }
            break;
          case agent.GetLookup_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, then a 4-byte LookupID.
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // GetLookup_1's Lookup result is encoded by its own code.
              callInfo.reply(GetLookup_1(args$.LoginToken, args$.LookupID));
            }
            break;
          case agent.AssignLookup2Metafield_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public int LookupID;
                public int MetafieldID;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  LoginToken = xdr.xdrDecodeString();
                  LookupID = xdr.xdrDecodeInt();
                  // LookupID then MetafieldID, both 4-byte ints; their order is fixed only by the
                  // read order here.
                  MetafieldID = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // AssignLookup2Metafield_1 answers with a bool.
              callInfo.reply(new XdrBoolean(AssignLookup2Metafield_1(args$.
                LoginToken, args$.LookupID, args$.MetafieldID)));
            }
            break;
          case agent.GetObjectXmlMD_1:
            {
              class Args
                implements XdrAble
              {

                public String LoginToken;
                public long ID;
                public int VersionNo;

                public void xdrEncode(XdrEncodingStream xdr)
                  throws OncRpcException, IOException
                {
                }

                public void xdrDecode(XdrDecodingStream xdr)
                  throws OncRpcException, IOException
                {
                  // Token, 8-byte ID, 4-byte VersionNo.
                  LoginToken = xdr.xdrDecodeString();
                  ID = xdr.xdrDecodeLong();
                  VersionNo = xdr.xdrDecodeInt();
                }

              }
              Args args$ = new Args();
              callInfo.retrieveCall(args$);
              // Has the same layout as GetObjectDatasets_1, but the metadata is returned as a
              // single string.
              callInfo.reply(new XdrString(GetObjectXmlMD_1(args$.LoginToken,
                args$.ID, args$.VersionNo)));
            }
            break;
          default:
            // No case matched this procedure number inside the known version, so the client gets
            // the RPC procedure-unavailable error and no abstract method runs.
            callInfo.failProcedureUnavailable();
          }
        break;
      default:
        // Reached for every version other than agent.AGENTVERS, even when the procedure number
        // exists in that version.
        callInfo.failProgramUnavailable();
      }
  }

  /**
   * Receives the two strings decoded in the ping case; the boolean it returns is the whole reply.
   */
  public abstract boolean agent_ping_1(String username, String passwd);

  /**
   * Called from the stop case with the decoded user name and password. Its reply is sent only
   * after it returns.
   */
  public abstract boolean agent_stop_1(String username, String passwd);

  /**
   * Called from the reload case with the same two strings; its boolean becomes the reply.
   */
  public abstract boolean agent_reload_1(String username, String passwd);

  /**
   * The returned string is wrapped in XdrString and sent as the reply.
   */
  public abstract String Login_1(String username, String passwd);

  /**
   * Receives the bare token string decoded by the logout case; its boolean is the reply.
   */
  public abstract boolean Logout_1(String loginToken);

  /**
   * Parameters arrive in wire order: token, URL, user name, password.
   */
  public abstract boolean UploadFilesByURL_1(String loginToken, String url,
                                             String username, String passwd);

  /**
   * Its string result goes back wrapped in XdrString.
   */
  public abstract String UploadFilesByXML_1(String loginToken,
                                            String metaData);

  /**
   * Returns the package's Object type, which reply encodes directly.
   */
  public abstract Object CreateFolder_1(String loginToken, String name,
                                        long parentID, int parentVersion);

  public abstract Object GetObject_1(String loginToken, long id,
                                     int version);

  /**
   * Parameter order matches the wire: string, hyper, int, bool, int.
   */
  public abstract Objects GetObjects_1(String loginToken, long parentObjID,
                                       int parentObjVersion,
                                       boolean isDeleted, int neighbourID);

  public abstract String GetXMLMetadata_1(String loginToken, long id,
                                          int version);

  /**
   * maxHitsCount arrives exactly as decoded, with no range check on the way.
   */
  public abstract Resultset Search_1(String loginToken, String query,
                                     int maxHitsCount);

  public abstract String DownloadFiles_1(String loginToken, String xmlHits);

  /**
   * The int returned becomes a 4-byte XDR int reply.
   */
  public abstract int GetObjectTypesCount_1(String loginToken);

  public abstract ObjectTypes GetObjectTypes_1(String loginToken, int count);

  /**
   * Both id and count are 4-byte ints on the wire.
   */
  public abstract Metafields GetTypeMetafields_1(String loginToken, int id,
                                                 int count);

  /**
   * The int returned is sent as a 4-byte XDR int. No version parameter is decoded for this call.
   */
  public abstract int DeleteObject_1(String loginToken, long id);

  public abstract int RestoreObject_1(String loginToken, long id);

  public abstract boolean RevertVersion_1(String loginToken, long id,
                                          int version);

  /**
   * Receives an Object and a Metafields already decoded by their own constructors.
   */
  public abstract int AddVersion_1(String loginToken, Object newObject,
                                   Metafields newMetafields);

  /**
   * The first ID/version pair names the object, the second the new parent, in wire order.
   */
  public abstract boolean MoveObject_1(String loginToken, long id,
                                       int version, long newParentID,
                                       int newParentVersion);

  /**
   * newObject is the package's Object type, decoded after the ID and version.
   */
  public abstract boolean CopyObject_1(String loginToken, long id,
                                       int version, Object newObject);

  public abstract Neighbours GetNeighbours_1(String loginToken);

  public abstract Neighbour GetNeighbour_1(String loginToken, int id);

  public abstract Users GetUsers_1(String loginToken);

  public abstract User GetUser_1(String loginToken, int id);

  /**
   * quotaUsage is the decoded XDR bool from the call.
   */
  public abstract User GetMyUser_1(String loginToken, boolean quotaUsage);

  public abstract ACLs GetObjectACLs_1(String loginToken, long id,
                                       int version);

  public abstract int RemoveObjectACLs_1(String loginToken, long id,
                                         int version);

  /**
   * The acls parameter is the ACLs value decoded from the call body.
   */
  public abstract int AddACLs_1(String loginToken, ACLs acls);

  public abstract int RemoveACLs_1(String loginToken, ACLs acls);

  public abstract Objects BrowseObject_1(String loginToken, long id,
                                         int version);

  /**
   * The long returned is sent as an 8-byte hyper via XdrLong.
   */
  public abstract long PathExists_1(String loginToken, String path,
                                    String delimeters);

  /**
   * Its long result is sent as an 8-byte hyper, as for PathExists_1.
   */
  public abstract long GetPathExists_1(String loginToken, String path,
                                       String delimeters);

  public abstract int GetObjectLevel_1(String loginToken, long id,
                                       int version);

  /**
   * The long returned is sent as an 8-byte hyper.
   */
  public abstract long GetMaxReadBlockSize_1(String loginToken);

  public abstract long GetMaxWriteBlockSize_1(String loginToken);

  /**
   * The Bytes returned is encoded by its own code; for UDP the whole reply must fit the transport
   * buffer.
   */
  public abstract Bytes ReadFileBlock_1(String loginToken, long id,
                                        int version, long offset);

  /**
   * The int returned is sent as a 4-byte XDR int.
   */
  public abstract int OpenFileForWriting_1(String loginToken, long id,
                                           int version);

  public abstract boolean CloseFileForWriting_1(String loginToken, long id,
                                                int version);

  /**
   * data is the Bytes value decoded from the end of the call body.
   */
  public abstract boolean WriteBytes_1(String loginToken, long id,
                                       int version, Bytes data);

  public abstract String GetObjectPath_1(String loginToken, long id,
                                         int version);

  /**
   * Only the 8-byte object ID is decoded for this call; no version reaches it.
   */
  public abstract Objects GetObjectVersions_1(String loginToken, long objID);

  public abstract String GetObjectPathIDs_1(String loginToken, long id,
                                            int versionNo);

  /**
   * acl and metadata arrive in that order, matching the two bool reads.
   */
  public abstract DetailedObject GetDetailedObject_1(String loginToken,
                                                     long id, int versionNo,
                                                     boolean acl,
                                                     boolean metadata);

  /**
   * newDataset is the Dataset decoded after the token.
   */
  public abstract boolean CreateDataset_1(String loginToken,
                                          Dataset newDataset);

  public abstract boolean DeleteDataset_1(String loginToken, int datasetID);

  public abstract boolean ChangeDatasetPrimaryType_1(String loginToken,
                                                     int datasetID,
                                                     int typeID);

  public abstract boolean AssignDataset2Type_1(String loginToken,
                                               int datasetID, int typeID);

  public abstract boolean DeAssignDataset2Type_1(String loginToken,
                                                 int datasetID,
                                                 int typeID);

  /**
   * id is a 64-bit value while datasetID is a 32-bit value, matching their wire widths.
   */
  public abstract boolean AssignObject2Dataset_1(String loginToken, long id,
                                                 int versionNo,
                                                 int datasetID);

  public abstract boolean DeAssignObject2Dataset_1(String loginToken,
                                                   long id, int versionNo,
                                                   int datasetID);

  public abstract ObjectTypes GetDatasetTypes_1(String loginToken,
                                                int datasetID);

  /**
   * metafields is the Metafields decoded after the DatasetID.
   */
  public abstract boolean SetDatasetMetavalues_1(String loginToken,
                                                 int datasetID,
                                                 Metafields metafields);

  public abstract Metafields GetDatasetMetavalues_1(String loginToken,
                                                    int datasetID);

  public abstract Metafields GetDatasetMetavaluesByType_1(String loginToken,
                                                          int datasetID,
                                                          int typeID);

  public abstract Dataset GetDataset_1(String loginToken, int datasetID);

  public abstract Datasets GetUserDatasets_1(String loginToken);

  public abstract Datasets GetObjectDatasets_1(String loginToken, long id,
                                               int versionNo);

  public abstract Objects GetDatasetObjects_1(String loginToken,
                                              int datasetID);

  public abstract ObjectTypes GetObjectAssignedTypes_1(String loginToken,
                                                       long id,
                                                       int versionNo);

  public abstract boolean AssignObject2Type_1(String loginToken, long id,
                                              int versionNo, int typeID);

  public abstract boolean DeAssignObject2Type_1(String loginToken, long id,
                                                int versionNo, int typeID);

  public abstract Object GetSrcObject_1(String loginToken, long id,
                                        int version);

  /**
   * The long returned is sent as an 8-byte hyper.
   */
  public abstract long GetCount_1(String loginToken, String query);

  /**
   * All nine parameters arrive in wire order; sortBitmap reaches it exactly as decoded.
   */
  public abstract Resultset SearchAndSort_1(String loginToken, String query,
                                            int startHitIndex,
                                            int maxHitsCount,
                                            int sortBitmap,
                                            String metafield1,
                                            String metafield2,
                                            String metafield3,
                                            String metafield4);

  public abstract String GetObjectLogicalPath_1(String loginToken, long id,
                                                int version);

  /**
   * metafields is decoded after the hyper ID and the int version.
   */
  public abstract boolean SetObjectMetavalues_1(String loginToken, long id,
                                                int versionNo,
                                                Metafields metafields);

  public abstract String GetLookupValues_1(String loginToken, int lookupID);

  /**
   * sortBitmap receives the value decoded into the holder field iSortBitmap.
   */
  public abstract String GetSortedLookupValues_1(String loginToken,
                                                 int lookupID,
                                                 int sortBitmap);

  public abstract boolean AddLookupValue_1(String loginToken, int lookupID,
                                           String newValue);

  /**
   * value receives what was decoded into the holder field named newValue.
   */
  public abstract boolean RemoveLookupValue_1(String loginToken,
                                              int lookupID, String value);

  /**
   * oldValue and newValue arrive in the order they were read from the call.
   */
  public abstract boolean UpdateLookupValue_1(String loginToken,
                                              int lookupID, String oldValue,
                                              String newValue);

  /**
   * newLookup is the Lookup decoded after the token; the int returned becomes the reply.
   */
  public abstract int AddLookup_1(String loginToken, Lookup newLookup);

  public abstract Lookup GetLookup_1(String loginToken, int lookupID);

  /**
   * The two int IDs arrive in wire order: lookup first, metafield second.
   */
  public abstract boolean AssignLookup2Metafield_1(String loginToken,
                                                   int lookupID,
                                                   int metafieldID);

  /**
   * Its string result goes back wrapped in XdrString.
   */
  public abstract String GetObjectXmlMD_1(String loginToken, long id,
                                          int versionNo);
}
