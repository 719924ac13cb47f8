package SeldaVo;

/**
 * Checked exception for queue names that JobMonitorFactory cannot serve.
 */
public class QueueNotSupportedException extends Exception{
    
	public QueueNotSupportedException(){
		super();
	}
    
    public QueueNotSupportedException(String msg){
		super(msg);
	}
}
