/*
 * Wraps another MeterSource and converts values in both directions. Reads pass the wrapped value
 * through transformOut, and writes pass through transformIn before reaching it. One forwarding
 * listener is attached to an observable wrapped source when the first local listener arrives. It
 * is detached when the last one leaves. Settability and observability come from the wrapped
 * source.
 */
package unnamed;

public abstract class TransformingProperty extends ChangeSupport implements MeterSource {
	private final MeterSource wrapped;

	@Override
	public void addListener(EventListener eventListener) {
		// The check happens before adding, so only the change from no listeners to one registers
		// the forwarder.
		if ((this.mListeners == null || this.mListeners.isEmpty())
				&& this.wrapped != null && this.wrapped.isObservable()) {
			this.wrapped.addListener(this.listener);
		}

		super.addListener(eventListener);
	}

	@Override
	public void removeListener(EventListener eventListener) {
		super.removeListener(eventListener);
		// The check happens after removal, so the forwarder is detached only when the listener
		// list becomes empty.
		if ((this.mListeners == null || this.mListeners.isEmpty())
				&& this.wrapped != null && this.wrapped.isObservable()) {
			this.wrapped.removeListener(this.listener);
		}

	}

	@Override
	public Object getValue() {
		// getValue and setValue need a non-null wrapped source; only the listener methods check it
		// for null.
		return this.transformOut(this.wrapped.getValue());
	}

	@Override
	public boolean isSettable() {
		return this.wrapped.isSettable();
	}

	@Override
	public void setValue(Object value) {
		this.wrapped.setValue(this.transformIn(value));
	}

	@Override
	public boolean isObservable() {
		return this.wrapped.isObservable();
	}

	public abstract Object transformOut(Object value);

	public abstract Object transformIn(Object value);

	public MeterSource getWrapped() {
		return this.wrapped;
	}

	/**
	 * There is one forwarder per instance, so add and remove pass the same object to the wrapped
	 * source.
	 */
	private final EventListener listener = new ChangeForwarder(this);

	public TransformingProperty(MeterSource wrapped) {
		this.wrapped = wrapped;
	}

  // Hooks its subclass overrides.

  public abstract int getIntegerValue();

  public abstract void setIntegerValue(int value);

  public abstract void setLongValue(long value);

  public abstract void setFloatValue(float value);

  public abstract void setDoubleValue(double value);

  public abstract Number getMaxValue();

  public abstract Number getMinValue();
}
