package com.oreilly.servlet.multipart;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletInputStream;

public class LimitedServletInputStream extends ServletInputStream {

    private ServletInputStream in;
    private int totalExpected;
    private int totalRead = 0;

    /**
     * Constructs a stream that will limit access to the number of bytes specified. Bytes are
     * allowed in on demand and not prebuffered.
     * 
     * @param in
     *            The input stream to be limited.
     * @param totalExpected
     *            The number of bytes in the stream.
     */
    public LimitedServletInputStream(ServletInputStream in, int totalExpected) {
        this.in = in;
        this.totalExpected = totalExpected;
    }

    public int read() throws IOException {
        if (totalRead >= totalExpected) {
            return -1;
        }
        int result = in.read();
        if (result != -1) {
            totalRead++;
        }
        return result;
    }

    public int read(byte b[], int off, int len) throws IOException {
        int left = totalExpected - totalRead;
        if (left <= 0) {
            return -1;
        }

        // Clamping the request to the bytes left stops a bulk read from consuming past the limit;
        // with 10 bytes left and len 4096, at most 10 are read.
        int result = in.read(b, off, Math.min(left, len));
        // Only bytes actually delivered are counted, so an end-of-stream result of -1 leaves
        // totalRead unchanged.
        if (result > 0) {
            totalRead += result;
        }
        return result;
    }

    public int readLine(byte b[], int off, int len) throws IOException {
        int left = totalExpected - totalRead;
        if (left <= 0) {
            return -1;
        }
        int result = in.readLine(b, off, Math.min(left, len));
        if (result > 0) {
            totalRead += result;
        }
        return result;
    }

}
