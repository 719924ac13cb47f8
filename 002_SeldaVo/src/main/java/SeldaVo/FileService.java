package SeldaVo;

import javax.activation.DataHandler;

/**
 * Provides file copy & transfer related functionalities.
 *
 */
public interface FileService {

	/**
	 * List files in a directory
	 * @param dirPath  - directory path
	 */

	public String[] listFiles(String dirPath);

	/**
	 * List a subset of files in a directory
	 *
	 * @param dirPath  - directory path
     * @param startIndex -  start index of files
	 * @param endIndex  - end index of files
	 * @throws Exception
	 */
	public String[] listFiles(String dirPath, int startIndex, int endIndex)
								throws Exception ;

	/**
	 * Upload files to a remote Server.
	 * @param source  -  file source
	 * @param serverFileName  - file destination
	 * @return true if suceeded false otherwise.
	 */
	public boolean uploadFile(DataHandler source, String serverFileName);

	/**
	 * Download files to a client host machine.
	 * @param location  - local file name
	 * @return  file content in DataHnadler
	 */
	public DataHandler downloadFile(String location);

	/**
	 * Rename a file in a remote host machine.
	 * @param oldFileName file oldFileName to be renamed
	 * @param newFileName new file name
	  * @return true if succeeded, false otherwise
	 */
	public boolean renameFile(String oldFileName,
									String newFileName);

	/**
	 * Copy a file from a local directory to a new directory.
	 * @param oldFileLocation   - location of file to be copied
	 * @param newFileLocation  - new location for the file
	 */
	public boolean copyFile(String oldFileLocation, String newFileLocation);
}
