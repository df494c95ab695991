/*
 * Small stream helpers: closing without exceptions, comparing two streams byte by byte, reading a
 * whole stream into a byte array, and encoding bytes as lowercase hex. Only readStreamToBytes
 * closes the stream it is given. contentEquals leaves both streams open and partly or fully
 * consumed.
 */
package com.miui.zeus.utils.fileio;

import com.miui.zeus.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

/**
 * Helper for io operations.
 */
public final class IOUtil {

    /**
     * Any exception from close is swallowed, and null is ignored.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }

    public static boolean contentEquals(InputStream src, InputStream dst) {
        if ((src == null) || (dst == null)) {
            return false;
        }

        // The same stream object counts as equal without reading any bytes.
        if (src == dst) {
            return true;
        }
        long startTime = System.currentTimeMillis();
        try {
            byte[] buf1 = new byte[1024];
            byte[] buf2 = new byte[1024];
            int count1;
            while (true) {
                count1 = src.read(buf1);

                // Each chunk is filled before the counts are compared, so short reads do not
                // make two equal streams compare unequal.
                int count2 = dst.read(buf2);
                int n;
                while (count1 > 0 && count1 < buf1.length && (n = src.read(buf1, count1, buf1.length - count1)) > 0) {
                    count1 += n;
                }
                while (count2 > 0 && count2 < buf2.length && (n = dst.read(buf2, count2, buf2.length - count2)) > 0) {
                    count2 += n;
                }

                // After filling, chunks of different length mean one stream ended first. For two
                // 1500-byte streams, the chunks are 1024 and 1024, then 476 and 476, then -1 and
                // -1, which gives true.
                if (count1 != count2) {
                    return false;
                }
                //Reach the end of file
                if (count1 < 0) {
                    return true;
                }
                for (int i = 0; i < count1; i++) {
                    if (buf1[i] != buf2[i]) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any read failure makes the streams count as unequal.
            return false;
        } finally {
            Logger.error("IOUtil", "the time is " + (System.currentTimeMillis() - startTime));
        }
    }

    public static byte[] readStreamToBytes(InputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int numRead = 0;
        try {
            // Reading stops at -1 or at a zero-byte read. The input is closed in finally, so it is
            // consumed and closed even on success.
            while ((numRead = input.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, numRead);
            }
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(input);
            IOUtil.closeQuietly(output);
        }
        // Null is returned only when reading threw. An empty stream gives an empty array.
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps a signed byte to 0 to 255, so -1 becomes ff. A single hex
            // digit is padded, so 10 becomes 0a. A null array gives an empty string.
            String tmp = Integer.toHexString(b & 0xFF);
            while (tmp.length() < 2) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }
}
