package SeldaVo;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RFwsImp {

  public void writeFile(String fn, String permiss, byte[] data) throws IOException
  {

    // RandomAccessFile
    RandomAccessFile raf=null;

    try{

     raf = new RandomAccessFile(fn, permiss);
     raf.write(data);
     // The file holds data alone, with no tail of a longer earlier content
     raf.setLength(data.length);
     raf.close();
    }
    catch(IOException e)
    {
      // Errors go to the caller, who would otherwise take the data as written
      throw e;
    }

  } // writeFile ends

  public byte[] readFile(String fn, String permiss) {

    // RandomAccessFile
    RandomAccessFile raf = null;
   
    //Byte size array for reading the file
    int k;
    byte[] read=null,b=null;

    try {

      raf = new RandomAccessFile(fn,permiss);

      // Read the Length of file and create
      b = new byte[(int)raf.length()];

      k = raf.read(b);


      if(k == -1) {
        read = new byte[0];
        throw new EOFException();
      }
      else
      {  read = new byte[k];
         for(int i=0;i<k;i++) {
           read[i] = b[i];
         }

         raf.close();

      }
    }//try end
    catch(IOException e)
    {
    }

    return read;
  } // readFile ends
} // class ends
