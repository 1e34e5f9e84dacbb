/*
 * One node in a pointer-input hit tree, holding a modifier node and child NodeControllers, that
 * converts incoming pointer changes into the node's local coordinates and dispatches them to its
 * pointer handlers. prepareChanges must run first: it finds the handler's coordinator, converts
 * every tracked pointer's positions and history into hitTestResult, builds a GestureBatch and
 * adjusts its type from the active state. place then sends that batch through the Initial pass,
 * recurses into the children, and sends the Main pass. end sends the Final pass, recurses, and
 * resets the per-event state through clearHits. cancelPointer and reset push pointer removal and
 * cancellation down the tree.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.ArrayList;
import java.util.List;

public final class NodeController extends HitNodeParent {
	public final LayoutNodeBase modifierNode;
	/**
	 * Set by prepareChanges from the last pointer handler visited and reset to null by end; place
	 * and end dereference it, so they rely on a prior prepareChanges that found a handler.
	 */
	public TaskOwner coordinator;
	/**
	 * Batch built by the latest prepareChanges; the next call compares positions against it, and
	 * clearHits reads its press states and type.
	 */
	public GestureBatch previousResult;
	/**
	 * Pointer id to converted event for the current round; non-empty only after prepareChanges
	 * found a coordinator and at least one tracked pointer with finite positions, and place and
	 * end treat empty as nothing to dispatch.
	 */
	public final LongKeyedMap hitTestResult;
	/**
	 * Tracked pointer ids, held as a long array plus a separate size; entries at or past size are
	 * ignored, and only changes whose id is listed here get converted.
	 */
	public final DialogBuilder pointerIds;
	/**
	 * Whether the tracked pointer counts as inside the node; wasActive keeps its value from the
	 * previous clearHits, and isFinished records whether the previous batch had type 5.
	 */
	public boolean isActive;
	public boolean wasActive;
	public boolean isFinished;

	public NodeController(LayoutNodeBase modifierNode) {
		this.modifierNode = modifierNode;
		DialogBuilder builder = new DialogBuilder();
		// Room for two ids at first; size starts at 0, so no pointer is tracked yet.
		builder.values = new long[2];
		this.pointerIds = builder;
		this.hitTestResult = new LongKeyedMap(2);
		this.isActive = true;
		this.isFinished = true;
	}

	/**
	 * Returns false only when the super call reported false, the batch type is 3 and every
	 * position matches the previous batch; every other path, including a detached node or no
	 * handler, returns true.
	 */
	@Override
	public final boolean prepareChanges(LongKeyedMap changes, CoordinateSpace scope, InternalEventState bounds, boolean inBounds) {
		boolean handled = super.prepareChanges(changes, scope, bounds, inBounds);

		LayoutNodeBase c = this.modifierNode;
		// A detached node converts nothing and leaves all its state as it was.
		if (!c.attached) {
			return true;
		}
		NodeVector n = null;
		// Walk the node chain, expanding delegating nodes, to find the pointer handler's coordinator
		while (c != null) {
			if (c instanceof PointerHandlerNode) {
				this.coordinator = NodeCoordinatorHolder.requireCoordinator((PointerHandlerNode) c, 16);
			} else if ((c.flags & 0x10) != 0 && (c instanceof DelegateHolderNode)) {
				// Reached for a delegating node carrying flag 0x10. If exactly one delegate
				// carries the flag, the walk continues straight into it. With several, the current
				// node and the extra delegates are pushed on the stack n and popped one at a time.
				// The walk covers this node and its delegates only, and coordinator ends as that
				// of the last handler visited.
				LayoutNodeBase delegate = ((DelegateHolderNode) c).firstDelegate;
				int i = 0;
				while (delegate != null) {
					if ((delegate.flags & 0x10) != 0) {
						i++;
						if (i == 1) {
							c = delegate;
						} else {
							if (n == null) {
								n = new NodeVector(new LayoutNodeBase[16]);
							}
							if (c != null) {
								n.add(c);
								c = null;
							}
							n.add(delegate);
						}
					}
					delegate = delegate.next;
				}
				if (i == 1) {
					continue;
				}
			}
			c = NodeCoordinatorHolder.popOrNull(n);
		}

		// No pointer handler means there is no coordinate space to convert into.
		if (this.coordinator == null) {
			return true;
		}

		// Changes for pointers not in pointerIds are skipped entirely.
		int count = changes.size();
		for (int i = 0; i < count; i++) {
			long pointerId = changes.keyAt(i);
			GestureEvent pointerEvent = (GestureEvent) changes.valueAt(i);

			if (this.pointerIds.contains(pointerId)) {
				long previousPosition = pointerEvent.previousPosition;
				List historical = pointerEvent.historical;

				long position = pointerEvent.position;
				// Both packed float halves of each position must be finite
				if ((((previousPosition & 0x7fffffff7fffffffL) + 36028792732385279L) & 0x8000000080000000L) == 0L
						&& (((position & 0x7fffffff7fffffffL) + 36028792732385279L) & 0x8000000080000000L) == 0L) {
					// A null history counts as empty. Non-finite samples are dropped, and finite
					// ones are mapped into local coordinates, keeping their uptime and raw
					// position.
					List list = historical == null ? EmptyLists.INSTANCE : historical;
					ArrayList result = new ArrayList(list.size());
					int sampleCount = list.size();
					for (int k = 0; k < sampleCount; k++) {
						HistoricalSample sample = (HistoricalSample) list.get(k);
						long samplePosition = sample.position;
						if ((((samplePosition & 0x7fffffff7fffffffL) + 36028792732385279L) & 0x8000000080000000L) != 0L) {
							continue;
						}
						long sampleUptime = sample.uptime;
						TaskOwner coordinator = this.coordinator;
						coordinator.getClass();
						result.add(new HistoricalSample(sampleUptime, coordinator.convertPosition(scope, samplePosition), sample.rawPosition));
					}

					TaskOwner coordinator2 = this.coordinator;
					coordinator2.getClass();
					// The previous position is converted as well, so previous and current
					// positions of the new event share one local space.
					long coordinatesAfter = coordinator2.convertPosition(scope, previousPosition);
					TaskOwner coordinator3 = this.coordinator;
					coordinator3.getClass();
					long updated = coordinator3.convertPosition(scope, position);

					GestureEvent newEvent = new GestureEvent(
							pointerEvent.id,
							pointerEvent.uptime,
							updated,
							pointerEvent.pressed,
							pointerEvent.pressure,
							pointerEvent.previousUptime,
							coordinatesAfter,
							pointerEvent.previousPressed,
							pointerEvent.type,
							result,
							pointerEvent.scrollDelta,
							pointerEvent.rawPosition
					);
					// The origin ends up as the incoming event's origin if it has one, else the
					// incoming event itself, so an event converted twice still refers back to the
					// first one.
					GestureEvent origin = pointerEvent.origin;
					if (origin == null) {
						origin = pointerEvent;
					}
					newEvent.origin = origin;
					GestureEvent originalEvent = pointerEvent.origin;
					if (originalEvent != null) {
						pointerEvent = originalEvent;
					}
					newEvent.origin = pointerEvent;

					this.hitTestResult.put(pointerId, newEvent);
				}
			}
		}

		// With nothing converted, the node forgets all its pointer ids and its children.
		if (this.hitTestResult.isEmpty()) {
			this.pointerIds.size = 0;
			this.children.clear();
			return true;
		}
		// Drop tracked pointer ids that are no longer part of the changes
		for (int index = this.pointerIds.size - 1; -1 < index; index--) {
			if (changes.indexOfKey(((long[]) this.pointerIds.values)[index]) < 0) {
				int size = this.pointerIds.size;
				// Removing shifts the later ids left by one; scanning from the end means only
				// already-checked ids move. E.g. ids [7, 8, 9] with only 7 in changes: index 2
				// drops 9, index 1 drops 8, leaving [7] with size 1.
				if (index < size) {
					int last = size - 1;
					for (int k = index; k < last; k++) {
						((long[]) this.pointerIds.values)[k] = ((long[]) this.pointerIds.values)[k + 1];
					}
					this.pointerIds.size--;
				}
			}
		}

		int capacity = this.hitTestResult.size();
		ArrayList arr = new ArrayList(capacity);
		int resultCount = this.hitTestResult.size();
		for (int i = 0; i < resultCount; i++) {
			arr.add(this.hitTestResult.valueAt(i));
		}
		// The batch holds every converted event; the first one whose id bounds tracks decides the
		// active state below.
		GestureBatch batch = new GestureBatch(arr, bounds);
		Object found = null;
		int size = arr.size();
		for (int k = 0; k < size; k++) {
			Object candidate = arr.get(k);
			if (bounds.tracksPointer(((GestureEvent) candidate).id)) {
				found = candidate;
				break;
			}
		}
		GestureEvent trackedEvent = (GestureEvent) found;
		if (trackedEvent != null) {
			boolean pressed = trackedEvent.pressed;
			// Being outside the bounds always deactivates. Inside, an inactive node turns active
			// only if that pointer is or was pressed and its local x and y lie within 0 to the
			// measured width and height, read as the two int halves of measuredSize. E.g. size 100
			// by 50 and position (120, 10) keeps it inactive.
			if (inBounds) {
				if (!this.isActive) {
					if (pressed || trackedEvent.previousPressed) {
						TaskOwner coordinator4 = this.coordinator;
						coordinator4.getClass();
						long measuredSize = coordinator4.measuredSize;
						float x = Float.intBitsToFloat((int) (trackedEvent.position >> 32));
						float y = Float.intBitsToFloat((int) (trackedEvent.position & 0xffffffffL));
						boolean orWithin = !(x < 0.0f || y < 0.0f || x > ((int) (measuredSize >> 32)) || y > ((int) (measuredSize & 0xffffffffL)));
						this.isActive = orWithin;
					}
				}
			} else {
				this.isActive = false;
			}

			// If activity changed since the last clearHits, a batch of type 3, 4 or 5 becomes 4
			// when now active, or 5 when not. If it did not change, a 4 following an active,
			// unfinished state, or a 5 while active and pressed, turns back into 3.
			if (this.isActive != this.wasActive) {
				int type = batch.type;
				if (type == 3 || type == 4 || type == 5) {
					batch.type = this.isActive ? 4 : 5;
				}
			} else if (batch.type == 4 && this.wasActive && !this.isFinished) {
				batch.type = 3;
			} else if (batch.type == 5 && this.isActive && pressed) {
				batch.type = 3;
			}
		}

		// A type-3 batch whose events match the previous batch in count and, pairwise in order, in
		// position is still stored but reported as false.
		if (!handled && batch.type == 3) {
			GestureBatch moveEvent = this.previousResult;
			if (moveEvent != null) {
				List previousChanges = moveEvent.changes;

				int previousSize = previousChanges.size();
				List currentChanges = batch.changes;
				if (previousSize == currentChanges.size()) {
					int currentSize = currentChanges.size();
					boolean samePositions = true;
					for (int l = 0; l < currentSize; l++) {
						GestureEvent previousEvent = (GestureEvent) previousChanges.get(l);
						GestureEvent currentEvent = (GestureEvent) currentChanges.get(l);
						if (!PackedOffset.isEqual(previousEvent.position, currentEvent.position)) {
							samePositions = false;
							break;
						}
					}
					if (samePositions) {
						this.previousResult = batch;
						return false;
					}
				}
			}
		}

		this.previousResult = batch;
		return true;
	}

	/**
	 * Runs after dispatch. It copies isActive into wasActive, drops ids that are neither pressed
	 * nor held by an active node, then deactivates the node and sets isFinished if the last batch
	 * had type 5.
	 */
	@Override
	public final void clearHits(InternalEventState bounds) {
		super.clearHits(bounds);

		GestureBatch moveEvent = this.previousResult;
		// Without a previous batch the flags carry over unchanged.
		if (moveEvent == null) {
			return;
		}

		this.wasActive = this.isActive;
		List list = moveEvent.changes;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			GestureEvent pointerEvent = (GestureEvent) list.get(i);
			boolean pressed = pointerEvent.pressed;
			long pointerId = pointerEvent.id;
			boolean tracked = bounds.tracksPointer(pointerId);
			boolean active = this.isActive;
			// A pointer is kept when pressed, or when bounds tracks it and the node is active;
			// e.g. a released pointer on an inactive node is removed.
			if (pressed || tracked) {
				if (pressed || active) {
					continue;
				}
			}
			this.pointerIds.remove(pointerId);
		}
		this.isActive = false;
		int type = moveEvent.type;
		boolean hasSelection = true;
		if (type != 5) {
			hasSelection = false;
		}
		this.isFinished = hasSelection;
	}

	/**
	 * Cancels depth first: every child is reset, then onCancel reaches each pointer handler found
	 * through this node and its flagged delegates, using the same walk as prepareChanges.
	 */
	public final void reset() {
		NodeVector a = this.children;
		Object[] items = a.items;
		int count = a.size;
		for (int i = 0; i < count; i++) {
			((NodeController) items[i]).reset();
		}

		LayoutNodeBase c = this.modifierNode;
		NodeVector n = null;
		while (c != null) {
			if (c instanceof PointerHandlerNode) {
				((PointerHandlerNode) c).onCancel();
			} else if ((c.flags & 0x10) != 0 && (c instanceof DelegateHolderNode)) {
				LayoutNodeBase delegate = ((DelegateHolderNode) c).firstDelegate;
				int matches = 0;
				while (delegate != null) {
					if ((delegate.flags & 0x10) != 0) {
						matches++;
						if (matches == 1) {
							c = delegate;
						} else {
							if (n == null) {
								n = new NodeVector(new LayoutNodeBase[16]);
							}
							if (c != null) {
								n.add(c);
								c = null;
							}
							n.add(delegate);
						}
					}
					delegate = delegate.next;
				}
				if (matches == 1) {
					continue;
				}
			}
			c = NodeCoordinatorHolder.popOrNull(n);
		}
	}

	/**
	 * If this node has converted events and is attached, its handlers get the Final pass with the
	 * coordinator's measured size and then every child's end runs. It returns true whenever it
	 * dispatched and false otherwise, and it clears its state in every case.
	 */
	public final boolean end(InternalEventState bounds) {
		boolean result = this.hitTestResult.isEmpty();
		boolean childrenResult = false;
		if (!result) {
			LayoutNodeBase c = this.modifierNode;
			if (c.attached) {
				GestureBatch moveEvent = this.previousResult;
				moveEvent.getClass();
				TaskOwner coordinator = this.coordinator;
				coordinator.getClass();
				long coordinatesAfter = coordinator.measuredSize;

				NodeVector n = null;
				while (c != null) {
					if (c instanceof PointerHandlerNode) {
						((PointerHandlerNode) c).onPointerEvent(moveEvent, DispatchPass.Final, coordinatesAfter);
					} else if ((c.flags & 0x10) != 0 && (c instanceof DelegateHolderNode)) {
						LayoutNodeBase delegate = ((DelegateHolderNode) c).firstDelegate;
						int i = 0;
						while (delegate != null) {
							if ((delegate.flags & 0x10) != 0) {
								i++;
								if (i == 1) {
									c = delegate;
								} else {
									if (n == null) {
										n = new NodeVector(new LayoutNodeBase[16]);
									}
									if (c != null) {
										n.add(c);
										c = null;
									}
									n.add(delegate);
								}
							}
							delegate = delegate.next;
						}
						if (i == 1) {
							continue;
						}
					}
					c = NodeCoordinatorHolder.popOrNull(n);
				}

				if (this.modifierNode.attached) {
					NodeVector a = this.children;
					Object[] items = a.items;
					int count = a.size;
					for (int k = 0; k < count; k++) {
						childrenResult |= ((NodeController) items[k]).end(bounds);
					}
				}
				childrenResult = true;
			}
		}

		// Clearing hitTestResult and coordinator makes a later place return false until
		// prepareChanges runs again.
		this.clearHits(bounds);
		this.hitTestResult.clear();
		this.coordinator = null;
		return childrenResult;
	}

	/**
	 * The Initial pass reaches this node's handlers before its children, and the Main pass reaches
	 * them after, so Initial travels from parent down and Main from children up. Returns false
	 * when there are no events or the node is detached.
	 */
	public final boolean place(InternalEventState bounds, boolean inBounds) {
		if (this.hitTestResult.isEmpty()) {
			return false;
		}
		LayoutNodeBase c = this.modifierNode;
		if (!c.attached) {
			return false;
		}
		GestureBatch moveEvent = this.previousResult;
		moveEvent.getClass();
		TaskOwner coordinator = this.coordinator;
		coordinator.getClass();
		long coordinatesAfter = coordinator.measuredSize;

		NodeVector n = null;
		while (c != null) {
			if (c instanceof PointerHandlerNode) {
				((PointerHandlerNode) c).onPointerEvent(moveEvent, DispatchPass.Initial, coordinatesAfter);
			} else if ((c.flags & 0x10) != 0 && (c instanceof DelegateHolderNode)) {
				LayoutNodeBase delegate = ((DelegateHolderNode) c).firstDelegate;
				int i = 0;
				while (delegate != null) {
					if ((delegate.flags & 0x10) != 0) {
						i++;
						if (i == 1) {
							c = delegate;
						} else {
							if (n == null) {
								n = new NodeVector(new LayoutNodeBase[16]);
							}
							if (c != null) {
								n.add(c);
								c = null;
							}
							n.add(delegate);
						}
					}
					delegate = delegate.next;
				}
				if (i == 1) {
					continue;
				}
			}
			c = NodeCoordinatorHolder.popOrNull(n);
		}

		// Attachment is checked again here and before the Main pass, since the Initial handlers
		// may have detached the node.
		if (this.modifierNode.attached) {
			NodeVector a = this.children;
			Object[] items = a.items;
			int count = a.size;
			for (int k = 0; k < count; k++) {
				NodeController child = (NodeController) items[k];
				this.coordinator.getClass();
				child.place(bounds, inBounds);
			}
		}

		LayoutNodeBase node = this.modifierNode;
		if (node.attached) {
			NodeVector n2 = null;
			c = node;
			while (c != null) {
				if (c instanceof PointerHandlerNode) {
					((PointerHandlerNode) c).onPointerEvent(moveEvent, DispatchPass.Main, coordinatesAfter);
				} else if ((c.flags & 0x10) != 0 && (c instanceof DelegateHolderNode)) {
					LayoutNodeBase delegate = ((DelegateHolderNode) c).firstDelegate;
					int matches = 0;
					while (delegate != null) {
						if ((delegate.flags & 0x10) != 0) {
							matches++;
							if (matches == 1) {
								c = delegate;
							} else {
								if (n2 == null) {
									n2 = new NodeVector(new LayoutNodeBase[16]);
								}
								if (c != null) {
									n2.add(c);
									c = null;
								}
								n2.add(delegate);
							}
						}
						delegate = delegate.next;
					}
					if (matches == 1) {
						continue;
					}
				}
				c = NodeCoordinatorHolder.popOrNull(n2);
			}
		}

		return true;
	}

	/**
	 * The pointer is dropped from this node only when the node is absent from the given chain,
	 * meaning indexOf is negative. The recursion into every child happens regardless.
	 */
	public final void cancelPointer(long pointerId, NodeChain pointerInputChangeEventProducer) {
		if (this.pointerIds.contains(pointerId) && pointerInputChangeEventProducer.indexOf(this) < 0) {
			this.pointerIds.remove(pointerId);
			this.hitTestResult.remove(pointerId);
		}
		NodeVector a = this.children;
		Object[] items = a.items;
		int count = a.size;
		for (int i = 0; i < count; i++) {
			((NodeController) items[i]).cancelPointer(pointerId, pointerInputChangeEventProducer);
		}
	}

	@Override
	public final String toString() {
		return "Node(modifierNode=" + this.modifierNode + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
	}

	// Compile-only shapes: Compose UI's pointer event of a node, its pointer id array, a historical sample, the
	// pointer input and delegating modifier nodes (internals under made-up names) and the passes (Compose's own
	// PointerEventPass); nothing constructs this node here.
	public static final class GestureBatch {
		public List changes;
		public int type;

		public GestureBatch(List changes, InternalEventState event) {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * values holds a long array; size counts the ids in use.
	 */
	public static final class DialogBuilder {
		public Object values;
		public int size;

		public boolean contains(long pointerId) {
			throw new UnsupportedOperationException();
		}

		public boolean remove(long pointerId) {
			throw new UnsupportedOperationException();
		}
	}

	public static final class HistoricalSample {
		public long uptime;
		public long position;
		public long rawPosition;

		public HistoricalSample(long uptime, long position, long rawPosition) {
			throw new UnsupportedOperationException();
		}
	}

	public interface PointerHandlerNode {
		void onPointerEvent(GestureBatch event, PointerEventPass pass, long bounds);

		void onCancel();
	}

	public abstract static class DelegateHolderNode extends LayoutNodeBase {
		public LayoutNodeBase firstDelegate;
	}

	public static final class DispatchPass {
		public static final PointerEventPass Initial = PointerEventPass.Initial;
		public static final PointerEventPass Main = PointerEventPass.Main;
		public static final PointerEventPass Final = PointerEventPass.Final;
	}
}
