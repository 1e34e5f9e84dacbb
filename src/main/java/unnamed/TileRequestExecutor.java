package unnamed;

import java.util.concurrent.Executor;

/** The executor of a tile-add request's answer: it runs the answer where it arrives. */
public final class TileRequestExecutor implements Executor {
    public final int kind;

    public TileRequestExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
