/*
 * Reads a whole InputStream into one byte array. It fills a queue of growing buffers and then
 * joins them with drainToArray, which trims the result to the bytes actually read.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {

  public static byte[] drainToArray(ArrayDeque<byte[]> bufs, int totalLen) {
    if (bufs.isEmpty()) return new byte[0];
    byte[] result = bufs.remove();
    // If the first buffer is the exact size, it is returned without a copy; when fewer bytes were
    // read, copyOf truncates it and the loop does not run.
    if (result.length == totalLen) return result;
    int remaining = totalLen - result.length;
    result = Arrays.copyOf(result, totalLen);

    // Example for 700 bytes from buffers of 128, 512 and 2048: the first 128 bytes are kept, then
    // 512 bytes are copied, then 60.
    while (remaining > 0) {
      byte[] buf = bufs.remove();
      int bytesToCopy = Math.min(remaining, buf.length);
      int resultOffset = totalLen - remaining;
      System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
      remaining -= bytesToCopy;
    }

    return result;
  }

  public static byte[] readAllBytes(java.io.InputStream stream) throws IOException {
    ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
    // highestOneBit(0) is 0, so the first buffer holds 128 bytes; the next buffers hold 512, 2048,
    // 8192, 16384 and so on.
    int capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));

    int totalLen = 0;
    while (totalLen < 2147483639) {
      int size = Math.min(capacity, 2147483639 - totalLen);
      byte[] buf = new byte[size];
      bufs.add(buf);

      int nread = 0;
      while (nread < size) {
        int read = stream.read(buf, nread, size - nread);
        if (read == -1) {
          return drainToArray(bufs, totalLen);
        }
        nread += read;
        totalLen += read;
      }

      // grow the next buffer, saturating to the int range
      long grown = (long) capacity * (capacity < 4096 ? 4 : 2);
      if (grown > 2147483647L) {
        capacity = Integer.MAX_VALUE;
        continue;
      }
      if (grown < -2147483648L) {
        capacity = Integer.MIN_VALUE;
        continue;
      }
      capacity = (int) grown;
    }

    // Once the cap is reached, one more byte is read; any data beyond the cap throws instead of
    // being dropped.
    if (stream.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return drainToArray(bufs, 2147483639);
  }
}
