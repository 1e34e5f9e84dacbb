/*
 * Asks a list of Glide header parsers in turn about an image stream or buffer and returns the
 * first non-default answer, either an EXIF orientation or an image type. A stream that cannot mark
 * is wrapped in a buffered stream backed by the array pool. The stream is marked with a 5 MiB
 * limit and reset after each parser, so every parser reads from the start. A buffer is rewound to
 * position 0 the same way. Checked exceptions from a stream reach callers unchanged and
 * undeclared. The class also holds two named marker constants and a helper for the current thread
 * id.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageParserUtils {
    public static final ActionParams REMOVED = new ActionParams("REMOVED_TASK", 6);
    public static final ActionParams CLOSED_EMPTY_MARKER = new ActionParams("CLOSED_EMPTY", 6);

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns -1 for a null stream or when no parser finds an orientation. The earliest parser in
     * the list that answers wins.
     */
    public static int getOrientation(List list, InputStream inputStream, DecodeOptions decodeOptions) {
        try {
            int orientation = -1;
            if (inputStream == null) {
                return -1;
            }
            if (!inputStream.markSupported()) {
                // The wrapper makes mark and reset work on any stream by buffering through arrays
                // taken from decodeOptions.
                inputStream = new MarkableInputStream(inputStream, decodeOptions);
            }
            // The limit is 5242880 bytes, which is 5 MiB. A parser that reads past it before the
            // reset may make reset throw.
            inputStream.mark(5242880);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageParser parser = (ImageParser) list.get(i);
                int result;
                try {
                    result = parser.getOrientation(inputStream, decodeOptions);
                } finally {
                    // Placed in finally so the stream is rewound even when a parser throws,
                    // leaving it at the mark for the next parser or the caller.
                    inputStream.reset();
                }
                if (result != -1) {
                    orientation = result;
                    break;
                }
            }
            return orientation;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable, so an IOException reaches callers
            // undeclared; the throw keyword here only satisfies the compiler.
            throw ImageParserUtils.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Works the same way as getOrientation, with UNKNOWN taking the place of -1.
     */
    public static ImageHeaderParser.ImageType getImageType(List list, InputStream inputStream, DecodeOptions decodeOptions) {
        try {
            if (inputStream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!inputStream.markSupported()) {
                inputStream = new MarkableInputStream(inputStream, decodeOptions);
            }
            inputStream.mark(5242880);
            int size = list.size();
            ImageHeaderParser.ImageType type;
            for (int i = 0; i < size; i++) {
                ImageParser parser = (ImageParser) list.get(i);
                try {
                    type = parser.getType(inputStream);
                } finally {
                    inputStream.reset();
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            type = ImageHeaderParser.ImageType.UNKNOWN;
            return type;
        } catch (Throwable throwable) {
            throw ImageParserUtils.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * No mark is needed because each parser's read is undone by setting the position back to 0; a
     * null buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List list, ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageParser parser = (ImageParser) list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getTypeFromBuffer(byteBuffer);
            } finally {
                AtomicReference bufferRef = BufferHolder.bufferRef;
                ((Buffer) byteBuffer).position(0);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Rethrows checked exceptions (e.g. from reset()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through without being
        // wrapped.
        throw (T) throwable;
    }

    // Compile-only shapes: Glide's array pool, its buffered stream and header parser under the names
    // this copy of ImageHeaderParserUtils uses (they extend the public Glide types), and its byte
    // buffer utility's private buffer reference; getTypeFromBuffer is getType(ByteBuffer) without the
    // checked exception.
    public interface DecodeOptions extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
    }

    public static final class MarkableInputStream extends com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream {
        public MarkableInputStream(InputStream in, DecodeOptions arrayPool) {
            super(in, arrayPool);
        }
    }

    public interface ImageParser extends ImageHeaderParser {
        ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer buffer);
    }

    public abstract static class BufferHolder {
        public static AtomicReference bufferRef;
    }
}
