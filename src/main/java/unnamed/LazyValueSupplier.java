/*
 * Mode decides what invoke returns: mode 0 computes a value from the owner on each call, and any
 * other mode returns the owner itself.
 */
package unnamed;

public final class LazyValueSupplier extends LambdaBase implements CompletionAction {
  public final int mode;
  public final ValueSource owner;

  public LazyValueSupplier(ValueSource valueSource, int i) {
    super(0);
    this.mode = i;
    this.owner = valueSource;
  }

  @Override
  public final Object invoke() {
    int i = this.mode;
    ValueSource valueSource = this.owner;
    switch (i) {
      case 0:
        return valueSource.compute();
      default:
        return valueSource;
    }
  }
}
