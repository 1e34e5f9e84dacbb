package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class RetrofitFutureCallback implements ResponseCallback {
	
	public final int mMode;
	public final FutureHolder mFuture;
	
	public RetrofitFutureCallback(FutureHolder future, int mode) {
		mMode = mode;
		mFuture = future;
	}
	
	@Override
	public final void onResponse(CallHandle call, TaggedValue response) {
		CompletableFuture future = mFuture;
		switch (mMode) {
			case 0:
				if (response.tag.successful) {
					future.complete(response.value);
				}
				else {
					future.completeExceptionally(new HttpException(response));
				}
				break;
			default:
				future.complete(response);
				break;
		}
	}
	
	@Override
	public final void onFailure(CallHandle call, Throwable throwable) {
		CompletableFuture future = mFuture;
		switch (mMode) {
			case 0:
				future.completeExceptionally(throwable);
				break;
			default:
				future.completeExceptionally(throwable);
				break;
		}
	}
}
