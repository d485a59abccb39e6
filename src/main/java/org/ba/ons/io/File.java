package org.ba.ons.io;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.naming.OperationNotSupportedException;

import org.acplt.oncrpc.OncRpcException;
import org.ba.ons.OnSAgentException;
import org.ba.ons.agent.DetailedObject;
import org.ba.ons.agent.Metafield;
import org.ba.ons.agent.Metafields;
import org.ba.ons.agent.ObjectType;
import org.ba.ons.agent.ObjectTypes;
import org.ba.ons.agent.agentClient;
import org.ba.ons.util.XMLUtil;

/**
 * This abstract representation of the native pathname could be a file or a directory.<br>
 * The pathname represent directories are referred to directories, Otherwise they are files.
 * They could be virtual and doesn't exists physically.  
 *
 */
public class File {
	public static final String pathSeparator = "/";
	private String path; // Path of this file without a trailing separator; null for the root directory.
	private long ID; // Integer identifier that uniquely identify the real Object. It is set after a successfull call to the exist() method. A value of zero means that it either hasn't been loaded yet or it isn't a real object. 
	private String loginToken; // A token to be used with other operations of the API
	private agentClient onsServer = null;
	private Boolean directory = null;
	private boolean isRootDirectory = false; 
	
	/**
	 * Doubles each backslash so the string keeps its literal backslashes in a store that treats a
	 * backslash as an escape, e.g. "a\b" becomes "a\\b".
	 */
	private String toDBString(String s){
		return s.replace("\\", "\\\\"); // doubles every backslash
	}

	/**
	 * Creates a new File instance by converting the given pathname string into an abstract pathname. 
	 * A trailing separator is removed; the path "/" denotes the root directory.
	 * 
	 * The pathname is delimited by {@link File#pathSeparator} which is a slash (/).
	 * 
	 * @param onsServer agent client used for all server calls
	 * @param loginToken A token to be used with other operations of the API
	 * @param pathName A pathname string
	 * @throws NullPointerException If the pathName, onsServer or loginToken argument is null
	 * @throws IllegalArgumentException if the pathname or the loginToken is empty. 
	 */
	public File(agentClient onsServer, String loginToken, String pathName){
		if (pathName == null)
			throw new NullPointerException("pathName should not be null.");
		if (pathName.trim().length() == 0)
			throw new IllegalArgumentException("empty pathNames are not allowed.");
		if (onsServer == null)
			throw new NullPointerException("onsServer should not be null.");
		if (loginToken == null)
			throw new NullPointerException("loginToken should not be null.");
		if (loginToken.trim().length() == 0)
			throw new IllegalArgumentException("loginToken should not be empty.");

		this.loginToken = loginToken;
		this.onsServer = onsServer;
		// Only the exact string "/" is the root. It keeps path null and ID zero, so every method
		// that uses path must check isRootDirectory first.
		if(pathName.equals(pathSeparator)){
			this.ID = 0;
			this.isRootDirectory = true;
		}else if(pathName.endsWith(pathSeparator))
			this.path = pathName.substring(0 , pathName.length()-1);
		else
			this.path = pathName;
	}
	
	/**
	 * Creates a new File instance from a parent abstract pathname and a child string.
	 * If parent is null, the child alone is the pathname.
	 *  
	 * @param onsServer agent client used for all server calls
	 * @param loginToken A token to be used with other operations of the API, at least 32 characters long
	 * @param parent Parent File object or null
	 * @param child Child string that represent the file itself
	 * @throws NullPointerException If the child, onsServer or loginToken is null
	 * @throws IllegalArgumentException if the child is empty or the loginToken is shorter than 32 characters. 
	 */
	public File(agentClient onsServer, String loginToken, File parent, String child){
		if (child == null)
			throw new NullPointerException();
		if (child.trim().length() == 0)
			throw new IllegalArgumentException("empty paths are not allowed.");
		if (onsServer == null)
			throw new NullPointerException("onsServer should not be null.");
		if (loginToken == null)
			throw new NullPointerException("loginToken should not be null.");
		// This constructor needs a token of at least 32 characters after trimming, while the other
		// two constructors only reject an empty token.
		if (loginToken.trim().length() < 32)
			throw new IllegalArgumentException("Invalid LoginToken 'must be 32 characters'");

		this.loginToken = loginToken;
		this.onsServer = onsServer;
		// A child of the root directory is just its name.
		String strPath = (parent != null && !parent.isRootDirectory)?(parent.getPath() + pathSeparator + child):child;
		if(strPath.equals(pathSeparator)){
			this.ID = 0;
			this.isRootDirectory = true;
		}else if(strPath.endsWith(pathSeparator))
			this.path = strPath.substring(0 , strPath.length()-1);
		else
			this.path = strPath;
	}

	
	/**
	 * Creates a new File instance from a parent pathname string and a child pathname string.
	 * If parent is null, the child alone is the pathname.
	 * 
	 * @param onsServer agent client used for all server calls
	 * @param loginToken A token to be used with other operations of the API
	 * @param parent Parent path name string or null
	 * @param child Child string that represent the file itself
	 * @throws NullPointerException If the child, onsServer or loginToken is null
	 * @throws IllegalArgumentException if the child or the loginToken is empty. 
	 */
	public File(agentClient onsServer, String loginToken, String parent, String child) {
		if (child == null)
			throw new NullPointerException();
		if (child.trim().length() == 0)
			throw new IllegalArgumentException("empty paths are not allowed.");
		if (onsServer == null)
			throw new NullPointerException("onsServer should not be null.");
		if (loginToken == null)
			throw new NullPointerException("loginToken should not be null.");
		if (loginToken.trim().length() == 0)
			throw new IllegalArgumentException("loginToken should not be empty.");

		this.loginToken = loginToken;
		this.onsServer = onsServer;
		// The strings are joined as given, so a parent ending in "/" gives a double separator,
		// e.g. "a/" and "b" give "a//b".
		String strPath = (parent != null)?(parent + pathSeparator + child):child;
		if(strPath.equals(pathSeparator)){
			this.ID = 0;
			this.isRootDirectory = true;
		}else if(strPath.endsWith(pathSeparator))
			this.path = strPath.substring(0 , strPath.length()-1);
		else
			this.path = strPath;
	}


	/**
	 * Tests whether the file or directory denoted by this abstract pathname exists , either physically or virtually.
	 * 
	 * @return  true if and only if the object denoted by this abstract pathname exists; false otherwise
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public boolean exists() throws OnSAgentException {
		try{
			if(!isRootDirectory){
				// The agent returns zero for a missing path. The ID is refreshed on every call, so
				// a stale ID from an earlier call is overwritten.
				this.ID = onsServer.PathExists_1(loginToken , path , pathSeparator);
			}
		}catch(OncRpcException e){
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
		// The root always exists, even though its ID stays zero.
		return (isRootDirectory || ID != 0);
	}

	/**
	 * Creates the directory named by this abstract pathname.
	 * 
	 * @return  true if and only if the directory was created, false otherwise
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public synchronized boolean mkdir() throws OnSAgentException {
		try{
			if(!isRootDirectory){
				// A path with no separator, such as "docs", gives -1, and a leading separator, such
				// as "/docs", gives 0. Its parent is then the root and parentID stays zero.
				int posLastSep = this.path.lastIndexOf(pathSeparator);
				long parentID = 0;
	
				if ( posLastSep > 0 ){ // there is a parent not ROOT
					String parentPath = this.path.substring( 0 , posLastSep);
					parentID = this.onsServer.PathExists_1(this.loginToken, parentPath, pathSeparator);
					if (parentID == 0) return false; // parent doesn't exists
				}
				// The parent is checked before the path itself, so a missing parent returns false
				// without a second lookup.
				if (exists()) return false; // this Folder already exists
				
				// posLastSep+1 is 0 for a top-level name, so the whole path is used as the folder
				// name.
				this.onsServer.CreateFolder_1(this.loginToken,this.path.substring(posLastSep+1),parentID, 0);
			}
		}catch(OncRpcException e){
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
		// The root is never created, so this returns false for it.
		return !isRootDirectory;
	}
	
	/**
	 * Creates the directory named by this abstract pathname, including any necessary but nonexistent parent directories.
	 * 
	 * @return  true if and only if the directories were created, false otherwise
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public synchronized boolean mkdirs() throws OnSAgentException {
		// The root always exists, so this returns before it could use the null path.
		if (exists()) return false; // Folder(s) already exists
		try {
			// This appears to return the ID of the deepest existing ancestor, or 0 if none exists.
			long levelParentID = this.onsServer.GetPathExists_1(this.loginToken,this.path, pathSeparator);
			int levelNo = 0;
			if(levelParentID > 0){
				org.ba.ons.agent.Object object = this.onsServer.GetObject_1(this.loginToken, levelParentID, 0);
				// levelNo is the depth of that ancestor. It is used as the index of the first
				// missing element in dirs.
				levelNo = this.onsServer.GetObjectLevel_1(this.loginToken, levelParentID, object.Version);				
			}
			// A leading separator is removed so that split does not put an empty name at dirs[0].
			String path = this.path.startsWith(pathSeparator)?this.path.substring(pathSeparator.length()):this.path;
			String dirs[] = path.split(pathSeparator);
			StringBuilder sb = new StringBuilder("<metadata>");
			if(levelParentID > 0) sb.append("<item><id>" + levelParentID + "</id>");
			if (dirs!=null && dirs.length > 0){
				// one nested item per missing directory below the deepest existing one
				for(int i = levelNo; i < dirs.length; i++)
					sb.append("<item><name>" + XMLUtil.encodeSpecialChars(dirs[i]) + "</name>");
				// Each opened item is closed once. Example: dirs = {a,b,c} and levelNo = 1 gives
				// two nested items for b and c, and two closing tags.
				for(int i = 1; i <= dirs.length - levelNo; i++)
					sb.append("</item>");
			}
			// This closes the wrapper item that holds the existing ancestor's id, so the new
			// directories are created under it.
			if(levelParentID > 0) sb.append("</item>");
			sb.append("</metadata>");
			if (dirs!=null && dirs.length > 0){
				this.onsServer.UploadFilesByXML_1(this.loginToken, sb.toString());	
			}
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
		// This returns true even when no upload happened, for example when dirs is empty.
		return true;
	}
	
	/** 
	 * Creates a new empty file named by this abstract pathname if and only if a file with this name does not yet exist.
	 * 
	 * @param fileTypeMetaData Types and metadata of the new file, or null for a plain file system entry
	 * @return true if the named file does not exist and was successfully created; false if the named file already exists or its parent doesn't exist
	 * @throws OnSAgentException if the call to the agent fails.
	 * @throws IllegalArgumentException If fileTypeMetaData is not null and doesn't contain at least one type.
	 */
	public synchronized boolean createNewFile(MetaData[] fileTypeMetaData) throws OnSAgentException {
		try {
			// a non-null metadata array must hold at least one type
			if (fileTypeMetaData != null && fileTypeMetaData.length < 1)
				throw new IllegalArgumentException("Empty metadata are not allowed");
			
			// lastIndexOf gives -1 for a top-level name, or 0 for one with a leading separator,
			// so parentID stays zero and the item is built without a parent wrapper.
			int posLastSep = this.path.lastIndexOf(pathSeparator);
			long parentID = 0;

			//Check if parent folder exists
			if ( posLastSep > 0 ){ // there is a parent not ROOT
				String parentPath = this.path.substring( 0 , posLastSep);
				parentID = this.onsServer.PathExists_1(this.loginToken, parentPath, pathSeparator);
				if (parentID == 0) return false; // parent doesn't exists
			}
			if (exists()) return false; // this File already exists
			
			// The first metadata entry's type is written as the primary type. Every entry is
			// written again as an extra type element below.
			String type = fileTypeMetaData==null?"FileSystem":fileTypeMetaData[0].getType();
			StringBuilder sb = new StringBuilder("<metadata>");
			if(parentID > 0) sb.append("<item><id>" + parentID + "</id>");
			sb.append("<item><name>" + XMLUtil.encodeSpecialChars(this.getName()) + "</name><type>" + type + "</type>");
			if(fileTypeMetaData != null)
				for (MetaData meta : fileTypeMetaData)
					sb.append("<type>" + meta.getType() + "</type>");
			// The file is empty, so a fixed MD5 of all f's and a size of 0 are sent.
			sb.append("<MD5>ffffffffffffffffffffffffffffffff</MD5>"); // Placeholder MD5
			sb.append("<filesize>0</filesize>"); // Default file size
			sb.append("<metavalues>");
			if(fileTypeMetaData==null){
				// The extension is taken from the file name, not from the directories above it.
				if(getName().contains(".")){
					String extension = getName().substring(getName().lastIndexOf(".")+1);
					if(extension.trim().length() > 0){
						sb.append("<Extension>" + XMLUtil.encodeSpecialChars(extension) + "</Extension>");
						sb.append("<ContentType>" + XMLUtil.encodeSpecialChars(extension.toUpperCase()) + " File" + "</ContentType>");						
					}
				}			
				// "HH" is the 24-hour clock, so 01:00 and 13:00 are written apart.
				DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy");
				sb.append("<CreationTime>" + dateFormat.format(new Date()) + "</CreationTime>");
			}else{
				for (MetaData metadata : fileTypeMetaData)
					for(MetaDataItem metaItem : metadata.getMetaDataItems())
						sb.append("<" + metaItem.getName() + ">" + XMLUtil.encodeSpecialChars(metaItem.getValue()) + "</" + metaItem.getName() + ">");
			}
			sb.append("</metavalues></item>");
			if(parentID > 0) sb.append("</item>");
			sb.append("</metadata>");

			// An upload that the server rejects in its response still returns true, because only
			// exceptions signal a failure.
			String response = this.onsServer.UploadFilesByXML_1(this.loginToken, sb.toString());
			System.out.println(response);
			return true;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}	

	/** 
	 * Creates a new empty file named by this abstract pathname if and only if a file with this name does not yet exist.
	 * 
	 * @return true if the named file does not exist and was successfully created; false if the named file already exists
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public synchronized boolean createNewFile() throws OnSAgentException {
		return this.createNewFile(null);
	}

	/**
	 * Update selected File contained in this file path, only metadata is updated and the new MetaData replaces the old one completely
	 * @param metadata the new types and metadata values
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public synchronized void updateMetadata(MetaData[] metadata) throws OnSAgentException {
		// This does nothing unless the path is an existing file. Directories and missing paths are
		// skipped without notice.
		if(this.isFile()){
			try {
				// Version 0 is used here as in the other lookups, and the current ID, version,
				// name, MD5 and size are sent back unchanged with the new metadata.
				org.ba.ons.agent.Object objVersion = this.onsServer.GetObject_1(loginToken, this.getID(), 0); 
				File parent = this.getParentFile();
				StringBuilder sb = new StringBuilder("<metadata>");
				// A top-level file has no parent, so the item is sent without a wrapper.
				if(parent != null) sb.append("<item><id>" + parent.getID() + "</id>");
				sb.append("<item><id>" + objVersion.ID + "</id><version>" + objVersion.Version +
						"</version><name>" + XMLUtil.encodeSpecialChars(objVersion.Name) + "</name><md5>" + (objVersion.MD5 == null || objVersion.MD5.trim().length() == 0 ? "ffffffffffffffffffffffffffffffff":objVersion.MD5) +
						"</md5><filesize>" + objVersion.FileSize + "</filesize>");
				for(MetaData meta : metadata)
					sb.append("<type>" + meta.getType() + "</type>");
				sb.append("<metavalues>");
				for (MetaData meta : metadata)
					for(MetaDataItem metaItem : meta.getMetaDataItems())
						sb.append("<" + metaItem.getName() + ">" + XMLUtil.encodeSpecialChars(metaItem.getValue()) + "</" + metaItem.getName() + ">");
				sb.append("</metavalues></item>");
				if(parent != null) sb.append("</item>");
				sb.append("</metadata>");
				this.onsServer.UploadFilesByXML_1(this.loginToken, sb.toString());
			} catch (OncRpcException e) {
				throw new OnSAgentException(e);
			} catch (IOException e) {
				throw new OnSAgentException(e);
			}
		}
	}

	/**
	 * Checks if this abstract pathname is referred to a directory.
	 * 
	 * @return true if and only if this abstract pathname is referred to an existing directory; false otherwise
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public boolean isDirectory() throws OnSAgentException{
		if (this.isRootDirectory)
			this.directory = true;
		else{
			// The directory flag is cached after the first successful lookup and is not refreshed,
			// so an object replaced later keeps its old kind.
			if (this.directory == null){
				if(this.exists()){
					try {
						// Directories are recognised by the status "Virtual"; any other status
						// counts as a file.
						this.directory = this.onsServer.GetObject_1(this.loginToken,this.ID,0).Status.equalsIgnoreCase("Virtual");
					} catch (OncRpcException e) {
						throw new OnSAgentException(e);
					} catch (IOException e) {
						throw new OnSAgentException(e);
					}
				}else
					return false;
			}
		}
		return this.directory;
	}
	
	/**
	 * Checks if this abstract pathname is referred to a File.
	 * 
	 * @return true if and only if this abstract pathname is referred to an existing file; false otherwise
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public boolean isFile() throws OnSAgentException {
		if (this.isRootDirectory)
			this.directory = true;
		else{
			if (this.directory == null){
				// This uses the same cached lookup as isDirectory, so a missing path returns false
				// here too.
				if(this.exists()){
					try {
						this.directory = this.onsServer.GetObject_1(loginToken,this.ID,0).Status.equalsIgnoreCase("Virtual");
					} catch (OncRpcException e) {
						throw new OnSAgentException(e);
					} catch (IOException e) {
						throw new OnSAgentException(e);
					}
				}else
					return false;
			}
		}
		return !this.directory;
	}
	
	/**
	 * Returns an array of strings naming the files and directories in the directory denoted by this abstract pathname.
	 * 
	 * @return null if this is not a directory, otherwise an array of strings naming the files and directories in the directory denoted by this abstract pathname.
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public String[] list() throws OnSAgentException {
		if (!isDirectory()) return null;
		// Level 0 lists the root's children by ID 0. Any other directory uses level 1 under its
		// own ID.
		int levelNo = this.isRootDirectory? 0: 1;
		try {
			org.ba.ons.agent.Object[] objects = this.onsServer.GetObjects_1(this.loginToken,this.ID, levelNo,false, 0).value;
			String[] strObjects = new String[objects.length];
			for (int i = 0; i < objects.length; i++) {
				strObjects[i] = objects[i].Name;
			}
			return strObjects;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}

	/**
	 * Returns an array of abstract pathnames to the files and directories in the directory denoted by this abstract pathname.
	 * 
	 * @return an empty array if this is not a directory, otherwise the files and directories in the directory denoted by this abstract pathname.
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public File[] listFiles() throws OnSAgentException {
		File result[] = {};
		if (!isDirectory()) return result;
		int levelNo = this.isRootDirectory? 0: 1;
		try {
			org.ba.ons.agent.Object[] objects = this.onsServer.GetObjects_1(this.loginToken,this.ID, levelNo,false, 0).value;
			result = new File[objects.length];
			for (int i = 0; i < objects.length; i++) {
				// null stands in for the root as the parent so the child path is the bare name and
				// not "null/name".
				result[i] = new File(this.onsServer,this.loginToken,(this.isRootDirectory?null:this),objects[i].Name);
			}
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}		
		return result;
	}

	/**
	 * Returns the name of the file or directory denoted by this abstract pathname.
	 * This is just the last name in the pathname's name sequence.
	 * 
	 * @return The name of the file or directory denoted by this abstract pathname. 
	 */
	public String getName() {
		// lastIndexOf is -1 for a top-level name, so the whole path is returned. The root, whose
		// path is null, has the empty name.
		return this.isRootDirectory ? "" : this.path.substring(path.lastIndexOf(pathSeparator)+1);
	}
	
	/**
	 * Returns the part of this pathname before its last separator. 
	 */
	public String getParent() {
		// A top-level name has no separator and so the empty parent, as has the root.
		return this.isRootDirectory || path.lastIndexOf(pathSeparator) < 0 ? "" : this.path.substring(0,path.lastIndexOf(pathSeparator));
	}
	
	/**
	 * Returns the abstract pathname of this abstract pathname's parent, 
	 * or null if the parent pathname is empty.
	 */
	public File getParentFile() {
		// This uses the single-path constructor, so a nested path such as "a/b/c" gives the parent
		// "a/b".
		return this.getParent().trim().length() == 0? null: new File(this.onsServer,this.loginToken,this.getParent());
	}

	/**
	 * Returns the length of the file denoted by this abstract pathname.
	 * The return value is unspecified if this pathname denotes a directory.
	 * 
	 * @return The length, in bytes, of the file denoted by this abstract pathname, or -1 if the file does not exist
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public long length() throws OnSAgentException {
		if (this.exists()){
			try {
				return this.onsServer.GetObject_1(this.loginToken,this.ID, 0).FileSize;
			}catch (OncRpcException e) {
				throw new OnSAgentException(e);
			} catch (IOException e) {
				throw new OnSAgentException(e);
			}			
		}
		return -1;
	}
	
	/**
	 * Returns the creation date of the object denoted by this abstract pathname.
	 * 
	 * @return The creation date as stored by the agent, or -1 if the file does not exist
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public int getCreationDate() throws OnSAgentException {
		if (this.exists()){
			try {
				return this.onsServer.GetObject_1(this.loginToken,this.ID, 0).DT_Create;
			}catch (OncRpcException e) {
				throw new OnSAgentException(e);
			} catch (IOException e) {
				throw new OnSAgentException(e);
			}			
		}
		return -1;
	}
	
	
	/**
	 * Deletes the file or directory denoted by this abstract pathname. 
	 * The root directory is never deleted.
	 * 
	 * @return true if and only if the file or directory is successfully deleted; false otherwise
	 * @throws OnSAgentException if the call to the agent fails.  
	 */
	public synchronized boolean delete() throws OnSAgentException {
		// exists() runs first and refreshes ID, so getID() below sends the current ID.
		if (this.exists() && !this.isRootDirectory){
			try {
				this.onsServer.DeleteObject_1(this.loginToken, getID());
				return true;

			}catch (OncRpcException e) {
				throw new OnSAgentException(e);
			} catch (IOException e) {
				throw new OnSAgentException(e);
			}			
		}
		return false;
	}
	
	/**
	 * This method checks the status of the referenced object and returns if it is archived.
	 * @return true if the referenced object has one of these status values: ['Archived', 'Pooled', 'Archiving'] 
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public boolean isArchived() throws OnSAgentException {
		try {
			// getID() calls the agent to check existence, so each of these status methods makes
			// two round trips.
			if(this.getID() <= 0) return false; 
			org.ba.ons.agent.Object object = this.onsServer.GetObject_1(this.loginToken, this.getID(), 0);
			return object.Status.compareToIgnoreCase("Archived") == 0 || object.Status.compareToIgnoreCase("Pooled") == 0 || object.Status.compareToIgnoreCase("Archiving") == 0;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}
	
	/**
	 * This method checks the status of the referenced object and returns if it is replicated.
	 * @return true if the referenced object has the status 'Archived' 
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public boolean isReplicated() throws OnSAgentException {
		try {
			if(this.getID() <= 0) return false; 
			org.ba.ons.agent.Object object = this.onsServer.GetObject_1(this.loginToken, this.getID(), 0);
			return object.Status.compareToIgnoreCase("Archived") == 0;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}

	/**
	 * Returns the latest version number of the referenced object.
	 * @return the version number, or 0 if the object doesn't exist
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public int getLastVersionNo() throws OnSAgentException {
		try {
			// 0 means the path is missing, and callers use it to skip the URL lookups.
			if(this.getID() <= 0) return 0; 
			org.ba.ons.agent.Object object = this.onsServer.GetObject_1(this.loginToken, this.getID(), 0);
			return object.Version;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
	}
	
	/**
	 * Return the virtual path of this File instance that has been given while consturction
	 * @return the path without a trailing separator
	 */
	public String getPath() {
		return this.path;
	}
	
	/**
	 * This method returns the ID of this virtual file (if it does exist in real) zero otherwise.
	 * @return Real File ID if exists
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public long getID() throws OnSAgentException{
		if(this.exists())
			return this.ID;
		else
			return 0;
	}
	
	public String getPrefixedUrl() throws OnSAgentException {
		try {
			String finalURL = "file://";
			long id = this.getID();
			int version = this.getLastVersionNo();		
			// Unlike getUrl, the detailed object is looked up by this object's ID instead of the
			// source object's ID.
			if(id > 0 && version > 0){
				org.ba.ons.agent.Object srcObject = this.onsServer.GetSrcObject_1(this.loginToken, id, version);
				DetailedObject detailedObject = this.onsServer.GetDetailedObject_1(this.loginToken,id,version, false, false);
				if(detailedObject.Status.equalsIgnoreCase("Archived")){
					finalURL+= detailedObject.ArchiveHost;
					finalURL+= detailedObject.ArchiveFile;
					finalURL+="/" + detailedObject.OwnerID + onsServer.GetObjectPath_1(this.loginToken, detailedObject.ID, detailedObject.Version);
					// The text after the last '/' is removed, so the last part of the object path
					// is replaced by "ID#Version#Name".
					finalURL=finalURL.substring(0, finalURL.lastIndexOf('/')+1);
					finalURL+= srcObject.ID + "#" + srcObject.Version + "#" + srcObject.Name;
				}else{
					if(!detailedObject.Status.equalsIgnoreCase("Reserved")){
						finalURL+= detailedObject.PoolHost;
						finalURL+= detailedObject.PoolFile;
					}
				}			
			}
			return finalURL;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}		
	}
	
	/**
	 * This Method returns URL of the File object.
	 * If file is archived then URL points to its original location inside replica.
	 * If file is pooled then URL points to its pool location; if it is currently reserved or doesn't exist, "//" is returned.
	 * @return the URL of the file
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public String getUrl() throws OnSAgentException {
		try {
			String finalURL = "//";
			long id = this.getID();
			int version = this.getLastVersionNo();		
			if(id > 0 && version > 0){
				org.ba.ons.agent.Object srcObject = this.onsServer.GetSrcObject_1(this.loginToken, id, version);
				DetailedObject detailedObject = this.onsServer.GetDetailedObject_1(this.loginToken,srcObject.ID,srcObject.Version, false, false);
				if(detailedObject.Status.equalsIgnoreCase("Archived")){
					finalURL+= detailedObject.ArchiveHost;
					finalURL+= detailedObject.ArchiveFile;
					finalURL+="/" + detailedObject.OwnerID + onsServer.GetObjectPath_1(this.loginToken, detailedObject.ID, detailedObject.Version);
					// Example: ".../owner/dir/x.txt" becomes ".../owner/dir/", and then
					// "12#3#x.txt" is added.
					finalURL=finalURL.substring(0, finalURL.lastIndexOf('/')+1);
					finalURL= "file:" + finalURL + srcObject.ID + "#" + srcObject.Version + "#" + srcObject.Name;
				}else{
					// A reserved object leaves the URL as "//".
					if(!detailedObject.Status.equalsIgnoreCase("Reserved")){
						finalURL= "file://" + detailedObject.PoolHost;
						finalURL+= detailedObject.PoolFile;
					}
				}			
			}
			return finalURL;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}		
	}
	
	/**
	 * This Method returns the archive URL of the File object in any condition.
	 * If the file doesn't exist, "//" is returned.
	 * @return the archive URL of the file
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public String getArchivedUrl() throws OnSAgentException {
		try {
			String finalURL = "//";
			long id = this.getID();
			int version = this.getLastVersionNo();		
			if(id > 0 && version > 0){
				org.ba.ons.agent.Object srcObject = this.onsServer.GetSrcObject_1(this.loginToken, id, version);
				DetailedObject detailedObject = this.onsServer.GetDetailedObject_1(this.loginToken,srcObject.ID,srcObject.Version, false, false);
				finalURL+= detailedObject.ArchiveHost;
				finalURL+= detailedObject.ArchiveFile;
				finalURL+="/" + detailedObject.OwnerID + onsServer.GetObjectPath_1(this.loginToken, detailedObject.ID, detailedObject.Version);
				finalURL=finalURL.substring(0, finalURL.lastIndexOf('/')+1);
				finalURL= "file:" + finalURL + srcObject.ID + "#" + srcObject.Version + "#" + srcObject.Name;
			}
			return finalURL;
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}		
	}
	
	/**
	 * Returns the name of this abstract pathname.
	 */
	@Override
	public String toString() {
		return this.getName();
	}
	
	
	/**
	 * This method assigns a predefined type to a file contained in this File object 
	 * @param fileTypeMetaData predefined type and its metadata
	 * @return always false
	 * @throws OnSAgentException if the call to the agent fails.
	 */
	public boolean assignType(MetaData fileTypeMetaData) throws OnSAgentException {
		boolean result = false;
		try {
			int total = this.onsServer.GetObjectTypesCount_1(this.loginToken);
			ObjectTypes types = this.onsServer.GetObjectTypes_1(this.loginToken, total);
			ObjectType selectedType = null;
			for(ObjectType type : types.value)
				if(fileTypeMetaData.getType().equalsIgnoreCase(type.Name))
					selectedType = type;
			// If more than one type has the same name, the last match wins. An unknown type does
			// nothing.
			if(selectedType!=null && this.exists()){
				long id = this.getID();
				int version = this.getLastVersionNo();
				this.onsServer.AssignObject2Type_1(this.loginToken, id, version, selectedType.ID);
				Metafields metaFields = this.onsServer.GetTypeMetafields_1(this.loginToken, selectedType.ID, selectedType.MetafieldsCount);
				// Fields with no matching item keep the values returned by the agent. Name
				// matching ignores case.
				for(Metafield metaField : metaFields.value)
					for(MetaDataItem metaValue : fileTypeMetaData.getMetaDataItems())
						if(metaValue.getName().equalsIgnoreCase(metaField.Name))
							metaField.Value = metaValue.getValue();
				this.onsServer.SetObjectMetavalues_1(this.loginToken, id, version, metaFields);
			}
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
		return result;
	}
	
	/**
	 * This method renames this File to newName inside the same parent directory
	 * @param newName the new name of the file
	 * @return boolean depends on, whether or not the file has been renamed
	 * @throws OnSAgentException if the call to the agent fails.
	 * @throws OperationNotSupportedException if this is a directory
	 */ 
	public boolean renameTo(String newName) throws OnSAgentException, OperationNotSupportedException{
		boolean result = false;
		if(newName == null || newName.trim().isEmpty())
			throw new IllegalArgumentException("newName argument can\'t be empty or null");
		if(this.isDirectory())
			throw new OperationNotSupportedException("Renaming directories is not supported");
		// This compares references, not contents, so an equal name in another String object still
		// goes on to the copy.
		if(newName != this.getName()){
		try {
			org.ba.ons.agent.Object obj = this.onsServer.GetObject_1(this.loginToken, this.getID(), this.getLastVersionNo());
			obj.Name = newName;
			// The copy is stored as the next version; CopyObject_1 gets the old version as its
			// source.
			obj.Version++;
			File newFile = new File(this.onsServer, this.loginToken, this.getParent() + "/" + newName);
			if (newFile.exists()) 
				return false;
			else{
			this.onsServer.CopyObject_1(this.loginToken, obj.ID, obj.Version-1, obj);
			// The path is updated before the existence check so that exists() resolves the new
			// name.
			this.path = this.getParent()+"/"+newName;
			return exists();
			}
		} catch (OncRpcException e) {
			throw new OnSAgentException(e);
		} catch (IOException e) {
			throw new OnSAgentException(e);
		}
		}
		return result;
	}
}
