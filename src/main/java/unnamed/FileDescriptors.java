/*
 * Static pass-throughs to android.system.Os for closing, duplicating and seeking raw file
 * descriptors, with failures surfacing as ErrnoException.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptors {
    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }

    public static FileDescriptor duplicate(FileDescriptor fd) throws ErrnoException {
        return Os.dup(fd);
    }

    /**
     * Returns the resulting offset from the file's start, as lseek gives it.
     */
    public static long seek(FileDescriptor fd, long offset, int whence)
            throws ErrnoException {
        return Os.lseek(fd, offset, whence);
    }
}
