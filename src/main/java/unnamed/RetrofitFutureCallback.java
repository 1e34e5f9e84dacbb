/*
 * A Retrofit callback that completes a CompletableFuture-typed holder. The mode picks whether the
 * body or the raw Response is delivered.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class RetrofitFutureCallback implements Callback {
	
	public final int mMode;
	public final FutureHolder mFuture;
	
	public RetrofitFutureCallback(FutureHolder future, int mode) {
		mMode = mode;
		mFuture = future;
	}
	
	@Override
	public final void onResponse(Call call, Response response) {
		CompletableFuture future = mFuture;
		switch (mMode) {
			// In mode 0, the future gets the body on a successful status and fails with an
			// HttpException otherwise.
			case 0:
				if (response.isSuccessful()) {
					future.complete(response.body());
				}
				else {
					future.completeExceptionally(new HttpException(response));
				}
				break;
			default:
				// Any other mode completes with the whole Response, even for error statuses.
				future.complete(response);
				break;
		}
	}
	
	@Override
	public final void onFailure(Call call, Throwable throwable) {
		CompletableFuture future = mFuture;
		switch (mMode) {
			// A transport failure fails the future the same way in every mode.
			case 0:
				future.completeExceptionally(throwable);
				break;
			default:
				future.completeExceptionally(throwable);
				break;
		}
	}
}
