package SeldaVo;

public interface FileTransferService {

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

    public boolean crossload (String sourceFile, String destServiceName, String destFile) throws Exception;
}
