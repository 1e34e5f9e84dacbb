/*
 * Releases a CountDownLatch when a Play services Task reports back: success, failure, cancel and
 * completion each count the same latch down by one, so code holding the latch can wait until the
 * task settles.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CountDownCallback implements com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.OnFailureListener {
  public final CountDownLatch latch;

  /** Default constructor. */
  public CountDownCallback() {
    // With a count of 1, the first callback of any kind opens the latch; later callbacks leave the
    // count at zero.
    this(new CountDownLatch(1));
  }

  /**
   * Overloaded constructor.
   *
   * @param latch the latch counted down by every callback.
   */
  public CountDownCallback(CountDownLatch latch) {
    super();
    this.latch = latch;
  }

  @Override
  public void onCanceled() {
    latch.countDown();
  }

  @Override
  public void onSuccess(Object result) {
    latch.countDown();
  }

  @Override
  public void onComplete(com.google.android.gms.tasks.Task task) {
    latch.countDown();
  }

  @Override
  public void onFailure(Exception e) {
    latch.countDown();
  }

}
