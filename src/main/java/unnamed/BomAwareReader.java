/*
 * Decodes text from an okio BufferedSource. On the first read it picks the charset from any
 * leading byte order mark, or uses the given default if there is none. The InputStreamReader
 * created then is kept in delegate and serves every later read. Once close sets closed, reads
 * throw. Checked exceptions pass out unchanged through rethrowUnchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.TimeZone;

public final class BomAwareReader extends Reader {

   public final okio.BufferedSource source;
   public final Charset defaultCharset;
   public boolean closed;
   public InputStreamReader delegate;


   /**
    * Throws the exception as is. T is inferred as an unchecked type at the call, so checked
    * exceptions need no wrapping; the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
       throw (T) exception;
   }


   public BomAwareReader(okio.BufferedSource source, Charset defaultCharset) {
      super();
      this.source = source;
      this.defaultCharset = defaultCharset;
   }

   @Override
   public int read(char[] cbuf, int off, int len) throws IOException {
    try {
       if(this.closed) {
          IllegalStateFailures.logWarning("Stream closed");
          // After close, read throws instead of returning data.
          throw new IOException("Stream closed");
       } else {
          InputStreamReader delegate = this.delegate;
          if(delegate == null) {
             InputStream input = this.source.inputStream();
             okio.BufferedSource source = this.source;
             Charset charset = this.defaultCharset;
             TimeZone timeZone = TimeZoneHolder.DEFAULT;
             // A leading byte order mark overrides the default charset.
             switch (source.select(ByteOrderMarks.OPTIONS)) {
                // -1 means no mark matched, so nothing is consumed and the default charset stays.
                // Otherwise the matched option's index picks the charset.
                case -1:
                   break;
                case 0:
                   charset = CharsetCache.utf8;
                   break;
                case 1:
                   charset = CharsetCache.utf16Be;
                   break;
                case 2:
                   // The UTF-32 charsets are looked up by name on first use and cached in the
                   // shared static fields.
                   charset = CharsetCache.utf32Le;
                   if (charset == null) {
                      charset = Charset.forName("UTF-32LE");
                      CharsetCache.utf32Le = charset;
                   }
                   break;
                case 3:
                   charset = CharsetCache.utf16Le;
                   break;
                case 4:
                   charset = CharsetCache.utf32Be;
                   if (charset == null) {
                      charset = Charset.forName("UTF-32BE");
                      CharsetCache.utf32Be = charset;
                   }
                   break;
                default:
                   throw new AssertionError();
             }

             // Stored once, so the mark is examined only on the first read.
             InputStreamReader reader = new InputStreamReader(input, charset);
             this.delegate = delegate = reader;
          }

          return delegate.read(cbuf, off, len);
       }
      } catch (Throwable throwable) {
          throw rethrowUnchecked(throwable);
      }
   }

   @Override
   public void close() throws IOException {
      // Closes the delegate when one exists, otherwise the source itself.
      this.closed = true;
      InputStreamReader delegate = this.delegate;
      if(delegate != null) {
         delegate.close();
      } else {
         this.source.close();
      }

   }

   // Compile-only shapes: OkHttp's internal byte order mark options, charset constants and default time zone (in its
   // private Util) that this copy of ResponseBody's reader reads. Nothing constructs this reader here.
   public abstract static class TimeZoneHolder {
      static TimeZone DEFAULT;
   }

   public abstract static class ByteOrderMarks {
      static okio.Options OPTIONS;
   }

   public abstract static class CharsetCache {
      static Charset utf8;
      static Charset utf16Be;
      static Charset utf16Le;
      static Charset utf32Le;
      static Charset utf32Be;
   }
}
