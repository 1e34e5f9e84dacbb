/*
 * Reads a file shared through a LockedFile into an okio Buffer, starting at this source's own
 * position and filling at most one 8192-byte segment per pass. Several sources can share one
 * handle, so each pass seeks and reads while holding the handle's monitor. That stops another
 * source from moving the shared file pointer between the seek and the read. Closing a source
 * lowers the handle's open count under its lock. The file itself is closed only when that count
 * reaches zero and the handle is already marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ReadableSource {
   public boolean closed;
   public final LockedFile file;
   /**
    * File offset of the next byte this source will read; it advances by the number of bytes
    * actually delivered.
    */
   public long position;

   public FileSource(LockedFile file, long position) {
      this.file = file;
      this.position = position;
   }

   /**
    * Returns the bytes copied into sink, which is fewer than byteCount if the file ends first, 0
    * for a byteCount of 0, and -1 if not one byte was read; checked exceptions escape through
    * sneakyThrow. For example, position 100 and byteCount 10000 into an empty segment read 8192
    * bytes at offset 100, then up to 1808 at offset 8292.
    */
   @Override
   public final long read(okio.Buffer sink, long byteCount) {
      try {
         sink.getClass();
         if (!this.closed) {
            LockedFile handle = this.file;
            long start = this.position;
            if (byteCount >= 0L) {
               long end = byteCount + start;
               long current = start;
               long result;

               while (true) {
                  if (current < end) {
                     Segment segment = writableSegment(sink, 1);
                     byte[] data = segment.data;
                     int offset = segment.limit;
                     // Capped by the room left in the tail segment: with limit 8000 and 5000 bytes
                     // wanted, only 192 are read this pass.
                     int toRead = (int)Math.min(end - current, 8192 - offset);
                     int readCount;
                     synchronized(handle) {
                        handle.accessFile.seek(current);
                        readCount = 0;
                        // RandomAccessFile.read may return fewer bytes than asked, so it repeats
                        // until toRead is met; -1 is kept only when end of file comes before any
                        // byte of this pass.
                        while (readCount < toRead) {
                           int read = handle.accessFile.read(data, offset + readCount, toRead - readCount);
                           if (read != -1) {
                              readCount += read;
                              continue;
                           }

                           if (readCount == 0) {
                              readCount = -1;
                           }
                           break;
                        }
                     }

                     if (readCount != -1) {
                        segment.limit += readCount;
                        long count = readCount;
                        current += count;
                        addSize(sink, count);
                        continue;
                     }

                     // An empty segment taken by writableSegment is unlinked and recycled, so the
                     // buffer never keeps an empty segment.
                     if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentPool.recycle(segment);
                     }

                     // Nothing was read before the end of the file.
                     if (start == current) {
                        result = -1L;
                        break;
                     }
                  }

                  result = current - start;
                  break;
               }

               // On -1 the position stays put, so a later read retries from the same offset.
               if (result != -1L) {
                  this.position += result;
               }

               return result;
            }

            CoroutineErrors.failArgument(IntentFactory.concat("byteCount < 0: ", byteCount));
            return 0L;
         }

         CoroutineErrors.failState("closed");
         return 0L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final okio.Timeout timeout() {
      return okio.Timeout.NONE;
   }

   @Override
   public final void close() throws IOException {
      // The closed flag makes a second close return at once, so the open count is lowered only
      // once per source.
      LockedFile handle = this.file;
      if (this.closed) {
         return;
      }

      this.closed = true;
      ReentrantLock lock = handle.lock;
      lock.lock();

      try {
         // The file is closed only after its last source is closed.
         if (--handle.openCount != 0) {
            return;
         }

         // The handle's owner has not closed it yet, so the file must stay open for it.
         if (!handle.closed) {
            return;
         }
      } finally {
         lock.unlock();
      }

      // Uses the same monitor as read, so the file is never closed in the middle of a seek and
      // read.
      synchronized(handle) {
         handle.accessFile.close();
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   // Compile-only shapes: okio's file handle (the shared RandomAccessFile, its lock and open count)
   // and the Buffer internals this copy of its source uses (the writable tail segment and the size
   // setter, internal to okio); nothing constructs this source.
   public abstract static class LockedFile {
      public java.io.RandomAccessFile accessFile;
      public ReentrantLock lock;
      public int openCount;
      public boolean closed;
   }

   static Segment writableSegment(okio.Buffer sink, int minimumCapacity) {
      throw new UnsupportedOperationException();
   }

   static void addSize(okio.Buffer sink, long byteCount) {
      throw new UnsupportedOperationException();
   }
}
