package SeldaVo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;

public class FileServiceImp implements FileService, FileTransferService {

    /**
     * Get a specific range of files in the Directory dirPath.
     * A selection of files are returned instead of the whole directory
     * as there is the possibility of large directory listings
     *
     * @param dirPath The Directory that is to be listed
     * @param START  The listing will start at this number of file
     * @param END The listing will end at this number of file
     * If parameter START > END the two bounds are swapped
     @return String The range of file list
     @throws Exception In case of an exception caller has the problem
    */

     public String[] listFiles(String dirPath, int START, int END) throws Exception {
        String tmpArray[] = listFiles(dirPath);
        if(tmpArray == null)
            throw new Exception();
        int MIN = 0;
        int MAX = tmpArray.length - 1;

        if(START > END)  {
            int tmp = END;
            int tmp2 = START;
            START = tmp;
            END = tmp2;
        }
        if(START < MIN)
            START = MIN;
        if(END > MAX)
            END = MAX;
        if(START > END)
            return new String[0];
        int SIZE = END - START + 1;
        String returnArray[] = new String[SIZE];
        System.arraycopy(tmpArray, START, returnArray, 0, SIZE);
        return returnArray;
    }

    /**
    * Get a list of the files in directory dirPath
    *
    * @param dirPath The Directory that is to be listed
    * @return String[] The file list
    */

    public String[] listFiles(String dirPath) {
        String list[] = null;
        File dir = new File(dirPath);
        if(!inFolder(dirPath))
            return list;
        if(!dir.exists()) {
            System.err.println("Error " + '\"' + dirPath + '\"' + " does not exist!");
            return list;
        }

        if(dir.isDirectory()) {
            list = dir.list();
            String tmp[] = new String[list.length];
            String listFiles[];
            int count = 0;
            int index = 0;
            for(int i = 0; i < list.length; i++) {
                String type = getFileType(dirPath,list[i] );
                System.out.println(list[i] + " " + type);
                if(!type.equals("Directory")) {
                    tmp[index++] = list[i];
                } else {
                    count++;
                }
            }
            count = list.length - count;
            listFiles = new String[count];
            for(int i = 0; i < count; i++) {
                listFiles[i] = tmp[i];
            }
                return listFiles;
           } else {
            System.err.println("Error " + '\"' + dirPath + '\"' + " is a File!");
            return list;
        }
    }

    /**
     * Get a list of the sub-directories in directory dirPath
     *
     * @param dirPath The Directory that is top-level in
     *  directory sub-directories listing..
     * @return String[] The Directory list
     */

    public String[] listDirectories(String dirPath) {
        String[] listDirs = null;
        String[] tmplist = null;
        File dir = new File(dirPath);
        Vector tmpvec = new Vector();
        if(dir.isDirectory() && inFolder(dirPath)) {
            tmplist = dir.list();
            for(int i = 0; i < tmplist.length; i++) {
                String type = getFileType(dirPath,tmplist[i]);
                if(type.equals("Directory"))
                    tmpvec.add(tmplist[i]);
            }
            listDirs = new String[tmpvec.size()];
            for(int i = 0; i < tmpvec.size(); i++) {
                listDirs[i] = (String)tmpvec.elementAt(i);
            }
            return listDirs;
        } else {
            listDirs = new String[1];
            listDirs[0] = "";
            return listDirs;
        }
    }

      /**
       * Returns the file type of file fileName in directory dirName
       *
       * @param dirName Directory where File is located
       * @param fileName Name of the file
       * @return String Type of file in Directory
      */

      private String getFileType(String dirName, String fileName) {
        try {
            File afile = new File(dirName + "/" + fileName);
            if(afile.isDirectory())
                return "Directory";
            else if(afile.toString().endsWith(".dat"))
                return "Data File";
            else if(afile.toString().endsWith(".txt"))
                return "Text File";
            else
                return "Unknown";
        } catch(Exception ex) {
            System.err.println("File type checking failed");
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Rename the file old to new
     *
     * @param oldname name of the present file
     * @param newname name of the new file
     * @return true Success
     * @return false Failure
    */

    public boolean renameFile(String oldname, String newname) {
        boolean check = false;
        File oldfile = new File(oldname);
        File newfile = new File(newname);
        if(!inFolder(oldname) || !inFolder(newname))
            return check;
        if(!oldfile.exists()) {
            System.err.println("Error " + '\"' + oldname + '\"' + " does not exist!");
            return check;
        }
        if(oldfile.isFile()) {
            check = oldfile.renameTo(newfile);
        } else {
            System.err.println("Error " + '\"' + oldname + '\"' + " is a Directory!");
            return check;
        }
        return check;
    }

    /**
     * Copy the file sourceFile to destFile
     *
     * @param sourceFile The file that is copied
     * @param destFile The name of new file
     * @return true Success
     * @return false Failure
    */

    public boolean copyFile(String sourceFile, String destFile) {
        boolean check = false;
        File sourcefile = new File(sourceFile);
        if(!inFolder(sourceFile) || !inFolder(destFile))
            return check;
        if(!sourcefile.exists()) {
            System.err.println("Error " + '\"' + sourceFile + '\"' + " does not exist!");
            return check;
        }
        if(sourcefile.isFile()) {
            Runtime rt = Runtime.getRuntime();
            String command = "cp " + sourceFile + " " + destFile;
            System.out.println("execCommandLocally -- command: "+command);
            try {
                // Pass the file names as separate arguments so whitespace in them stays part of the name
                Process p = rt.exec(new String[] {"cp", sourceFile, destFile});
                BufferedReader in =new BufferedReader(new InputStreamReader(p.getInputStream()));
                BufferedReader err =new BufferedReader(new InputStreamReader(p.getErrorStream()));
                String s, line;
                System.out.println("Standard Output: ");
                while ((s = in.readLine()) != null) {
                System.out.println(s);
                }
                in.close();
                System.out.println("Standard Error: ");
                while ((line = err.readLine()) != null) {
                System.out.println(line);
                }
                err.close();
                check = p.waitFor() == 0;
                return check;
            } catch(Exception eio) {
                System.out.println(eio.getMessage());
                eio.printStackTrace();
                return check;
            }
        } else {
            System.err.println("Error " + '\"' + sourceFile + '\"' + " is a Directory!");
            return check;
        }
    }

    /**
     * Copy the file source on Host "this" to destFile on the Host
     * destServiceName
     *
     * @param sourceFile name of the file to be copied
     * @param destFile name of the new file
     * @return true Success
     * @return false Failure
     * @throws Exception Throw any type of exception that might
     * occour during copy.
    */

     public boolean crossload (String sourceFile, String destServiceName, String destFile)  throws Exception {
        boolean check = false;
        File sourcefile = new File(sourceFile);
        if (!inFolder(sourceFile))
            return (check);
        if (!sourcefile.exists()) {
            System.err.println("Error " +'\"'+ sourceFile + '\"' +" does not exist!");
            return (check);
        }

        DataHandler dhSource = null;
        if(sourcefile.isFile()) {
            dhSource = new DataHandler(new FileDataSource(sourceFile));
            Service service = new Service();
            Call call = (Call) service.createCall();
            call.setTargetEndpointAddress( new URL(destServiceName) );
            call.setOperationName( new QName("FileService", "uploadFile") );

            QName qnameAttachment = new QName("FileService", "DataHandler");
            call.registerTypeMapping(dhSource.getClass(), qnameAttachment, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
            call.addParameter("datahandler", qnameAttachment, ParameterMode.IN);
            call.addParameter("serverFileName", XMLType.XSD_STRING, ParameterMode.IN);
            call.setReturnType(XMLType.XSD_BOOLEAN);
            Object ret = call.invoke( new Object[] {dhSource, destFile} );
            if (ret instanceof String) {
                System.out.println("Received problem response from server: " + ret);
                throw new AxisFault( "", (String)ret, null, null);
            } else {
                boolean checkflag = ((Boolean)ret).booleanValue();
                return(checkflag);
            }
        } else {
           System.err.println("Error " +'\"'+ sourceFile + '\"' + " is a Directory!");
           return(check);
        }
    }

    /*
     * Writes the content of the attachment dh to serverFileName on this host,
     * inside the folder this service serves.
     */

    public boolean uploadFile(DataHandler dh, String serverFileName) {
        boolean check = false;
        if (dh == null) {
         System.err.println("DataHandler is null");
         return(check);
        }

        if (!inFolder(serverFileName))
            return(check);

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(serverFileName);
            dh.writeTo(fos);
            fos.close();
            check = true;
        } catch (FileNotFoundException ee) {
            System.out.println("File NOT fould: "+ee);
        } catch (IOException eee) {
            System.out.println("IOException: "+eee);
        }
        return(check);
    }


    /**
     * Get a download of file serverFileName from server.
     *
     * @param serverFileName Filename to be downloaded
     * @return DataHandler in case of successful download
     * @return null in case download fails
     */

    public DataHandler downloadFile(String serverFileName){
         System.out.println("FileName: "+serverFileName);
         File serverFile = new File(serverFileName);
         DataHandler dhSource = null;
         if (!inFolder(serverFileName))
            return (dhSource);
         if (!serverFile.exists()) {
            System.err.println("Error " +'\"'+ serverFileName + '\"' +" does not exist!");
            return (dhSource);
         }
         if(serverFile.isFile()) {
             dhSource = new DataHandler( new FileDataSource(serverFileName));
         } else {
             System.err.println("Error " +'\"'+ serverFileName + '\"' +" is a Directory!");
         }
        return (dhSource);
    }

    /**
     * Tells whether path lies inside the folder this service serves, the users' folder
     * (system property gcws.users.dir, as for the job scripts); prints an error if not.
     */
    private boolean inFolder(String path) {
        String folder = System.getProperty("gcws.users.dir", "/export/home/gateway/jakarta-tomcat-4.0.4/webapps/GCWS/WEB-INF/Descriptors/users/");
        try {
            if (new File(path).getCanonicalFile().toPath().startsWith(new File(folder).getCanonicalFile().toPath()))
                return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.err.println("Error " + '\"' + path + '\"' + " is outside " + folder + "!");
        return false;
    }

}
