/*
 * Holds integer constants for talking to a remote ONC RPC service: the program number and version
 * that identify it, a procedure number for each remote call, a few size and count limits, and
 * sort-order codes. OnsFacade passes AGENTPROG and AGENTVERS when it builds an agentClient. In ONC
 * RPC every call header carries program, version and procedure number, so each value here must
 * match the server's own definition exactly. Nothing here holds state, since interface fields are
 * constants.
 */
package org.ba.ons.agent;

/**
 * This interface enumerates all the program procedures defined in the
 * appropriate RPC service file. Exporting the enumeration aids you
 * in using the RPC service since you do not have to look up the
 * numbers in the ONCRPC service file (.x file).
 */
public interface agent {

  /**
   * ONC RPC leaves 0x20000000 to 0x3fffffff for locally assigned programs, and this value falls in
   * that range.
   */
  int AGENTPROG = 0x20000003;

  /**
   * Version 1 of the program; the _1 suffix on each procedure constant below marks it as a call of
   * this version.
   */
  int AGENTVERS = 1;
  
  /**
   * Interface fields are implicitly public, static and final, so the explicit modifiers here and
   * on later constants change nothing; this one is a count limit, not a procedure number.
   */
  public int MAX_HITS_COUNT=200;
  
  /**
   * Procedure numbers are listed out of numeric order; taken together they cover 1 to 74 except 8,
   * plus 132 to 135, and no two procedure constants share a value.
   */
  public static final int Login_1 = 4;
  public static final int Logout_1 = 5;
  public static final int BrowseObject_1 = 33;
  public static final int GetTypeMetafields_1 = 17;  
  public static final int Search_1 = 13;
  
   public static final int UploadFilesByXML_1 = 7;
   public static final int GetObjectXmlMD_1 = 135;
   
   public static final int GetObjectVersions_1=44;
   public static final int GetDetailedObject_1=46;
   
   public static final int GetMaxWriteBlockSize_1=38;
   public static final int OpenFileForWriting_1=40;
   public static final int WriteBytes_1=42;
   public static final int CloseFileForWriting_1=41;
   /**
    * Not a procedure number but a byte limit: 10*1024*1024 is 10,485,760 bytes (10 MiB), folded at
    * compile time and well inside int range.
    */
   public static final int MAX_META_DATA_SIZE=10*1024*1024;
   
   public static final int UploadFilesByURL_1 = 6;
   public static final int CreateDataset_1 = 47;
   public static final int GetObject_1 = 10;
   public static final int GetObjects_1=11;
   
  public static final int GetXMLMetadata_1 = 12;
  public static final int GetDataset_1 = 58;
   
  public static final int CopyObject_1 = 23;
  public static final int MoveObject_1 = 22;
  
  public static final int AddVersion_1 = 21;
  public static final int RevertVersion_1 = 20;
  public static final int ReadFileBlock_1=39;
  public static final int CreateFolder_1 = 9;
  public static final int GetObjectPathIDs_1 = 45;
  public static final int GetObjectPath_1 = 43;
  public static final int GetDatasetMetavalues_1 = 56;
  public static final int SetDatasetMetavalues_1 = 55;
  
  
  public static final int GetUser_1 = 27;
  public static final int GetUsers_1 = 26;
  
  public static final int PathExists_1 = 34;
  public static final int GetPathExists_1 = 35;
  public static final int GetObjectLogicalPath_1=68;
  public static final int SetObjectMetavalues_1=69;
  
  public static final int DeAssignDataset2Type_1 = 51;
  public static final int GetObjectTypes_1=16;
  public static final int GetObjectTypesCount_1=15;
  public static final int GetObjectAssignedTypes_1=62;
  public static final int AssignObject2Dataset_1=52;
  public static final int DeleteObject_1 = 18;
  public static final int RestoreObject_1 = 19;
  public static final int GetObjectLevel_1 = 36;
  
  
  public static final  int GetDatasetMetavaluesByType_1=57;
  public static final  int GetDatasetObjects_1=61;
  public static final  int GetDatasetTypes_1=54;
  public static final  int GetNeighbour_1=25;
  public static final  int GetNeighbours_1=24;
  public static final  int GetObjectACLs_1=29;
  public static final  int GetObjectDatasets_1=60;
  public static final  int GetUserDatasets_1=59;
  public static final  int GetMyUser_1=28;
  public static final  int UpdateLookupValue_1=74;
  public static final  int AddLookupValue_1=72;
  public static final  int RemoveLookupValue_1=73;
  public static final  int AssignObject2Type_1=63;
  public static final  int DeAssignObject2Type_1=64;
  public static final  int ChangeDatasetPrimaryType_1=49;
  public static final  int  AssignDataset2Type_1 =  50;
  public static final  int  DeleteDataset_1 =  48;
  public static final  int  DeAssignObject2Dataset_1 =  53;
  public static final  int  RemoveACLs_1 =  32;
  public static final  int  AddACLs_1 =  31;
  public static final  int  RemoveObjectACLs_1 =  30;
  /**
   * Ping, stop and reload take the lowest numbers, 1 to 3; 0 is left unused, as ONC RPC reserves
   * procedure 0 for the null procedure.
   */
  public static final  int  agent_ping_1 =  1;
  public static final  int  agent_reload_1 =  3;
  public static final  int  agent_stop_1 =  2;
  public static final  int   GetLookup_1 =  133;
  public static final  int  GetSrcObject_1 =  65;
  public static final  int  GetMaxReadBlockSize_1 =  37;
  
  public static final  int  GetCount_1 =  66;
  public static final  int  SearchAndSort_1 =  67;
  
  public static final  int  AddLookup_1 =  132;
  public static final  int  GetSortedLookupValues_1 =  71;
  public static final  int  GetLookupValues_1 =  70;
  public static final  int  AssignLookup2Metafield_1 =  134;
 /**
  * Sort codes form a separate value space from procedure numbers, even though 1 to 3 repeat values
  * used above.
  */
 public static final  int  SORT_BY_NAME =  1;
 public static final  int  SORT_BY_DATE_CREATED =  2;
 public static final  int  SORT_BY_FILE_SIZE =  3;
 public static final  int  SORT_BY_META_FIELD =  127;
 /**
  * 128 is bit 7 alone, and every field code above is at most 127, so this flag sits in a bit none
  * of them use; for example 1 | 128 gives 129.
  */
 public static final  int  SORT_BY_DESCENDING =  128;
    /**
     * A procedure number again, despite following the sort codes.
     */
    public static final  int  DownloadFiles_1 =  14;

}
