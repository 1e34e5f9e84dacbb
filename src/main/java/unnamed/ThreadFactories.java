package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ThreadFactory;

/** Thread factories for IconLoader's executor pools. */
public final class ThreadFactories {
    /** Daemon threads named by the format, e.g. "grpc-timer-%d" gives grpc-timer-0, grpc-timer-1... */
    public static ThreadFactory create(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
