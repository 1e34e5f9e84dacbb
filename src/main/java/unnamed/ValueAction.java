/*
 * Forwards the stored int to the sink's target: kind 0 calls applyPrimary and any other kind calls
 * applySecondary; the constructor takes value before kind.
 */
package unnamed;

public final class ValueAction implements StateAction {
	public final int actionKind;
	public final int actionValue;

	public ValueAction(int actionValue, int actionKind) {
		this.actionKind = actionKind;
		this.actionValue = actionValue;
	}

	@Override
	public final void apply(FlowState sink) {
		int kind = this.actionKind;
		int value = this.actionValue;
		switch (kind) {
			case 0:
				sink.target.applyPrimary(value);
				return;
			default:
				sink.target.applySecondary(value);
		}
	}
}
