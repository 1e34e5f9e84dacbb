package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/** The future of one Retrofit call: cancelling it with interruption cancels the call. */
public final class FutureHolder extends CompletableFuture {
    public final Call call;

    public FutureHolder(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
