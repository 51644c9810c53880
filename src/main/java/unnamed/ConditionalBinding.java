/*
 * Read-only observable value that gives the whenTrue source's value while a Boolean condition is
 * true and the whenFalse source's value otherwise. Plain objects are wrapped in ConstantValue, so
 * both branches are MeterSources. It subscribes to its inputs only while it has at least one
 * listener of its own. refreshAndFire recomputes the cached value and fires a change event when
 * the value differs.
 */
package unnamed;

public class ConditionalBinding
extends ChangeSupport
implements MeterSource {

	protected final Listenable condition;
	protected final MeterSource whenFalse;
	protected final MeterSource whenTrue;
	private Object current;

	public ConditionalBinding( Listenable condition, MeterSource whenFalse, MeterSource whenTrue) {
		this.condition = condition;
		this.whenFalse = whenFalse;
		this.whenTrue = whenTrue;
		recompute();
	}

	public ConditionalBinding( Listenable condition, Object whenFalse, MeterSource whenTrue) {
		this.condition = condition;
		this.whenFalse = new ConstantValue(whenFalse);
		this.whenTrue = whenTrue;
		recompute();
	}

	public ConditionalBinding( Listenable condition, Object whenFalse, Object whenTrue) {
		this.condition = condition;
		this.whenFalse = new ConstantValue(whenFalse);
		this.whenTrue = new ConstantValue(whenTrue);
		recompute();
	}

	@Override
	public boolean isObservable() {
		// Reports observable when any one of the three inputs can report changes.
		return condition.isObservable() || whenFalse.isObservable() || whenTrue.isObservable();
	}

	@Override
	public boolean isSettable() {
		return false;
	}

	@Override
	public Object getValue() {
		// Recomputed on every read, so the value is current even when no listener is attached.
		// The cached value is left as it was, so pending change events still fire.
		final Object old = current;
		recompute();
		final Object value = current;
		current = old;
		return value;
	}

    protected void recompute() {
        // The condition value must be a Boolean, so null or any other type throws here. Both
        // branches are read every time, even the one not chosen.
        final boolean c = ((Boolean)condition.getValue()).booleanValue();
        final Object a = whenFalse.getValue();
        final Object b = whenTrue.getValue();
        current = c ? b : a;
    }

    @Override
	public void setValue(Object val) {
		// ignored.
	}

    @Override
	public void addListener( EventListener eventListener) {
        super.addListener( eventListener );
		// Input subscriptions are made only on the move to exactly one listener, so later
		// listeners share them.
		if (mListeners != null && mListeners.size() == 1) {
			// Inputs may have changed while unobserved, so the cached value is brought up to date.
			recompute();
			if (condition.isObservable()) {
				condition.addListener(conditionListener);
			}
			if (whenFalse.isObservable()) {
				whenFalse.addListener(valueListener);
			}
			if (whenTrue.isObservable()) {
				whenTrue.addListener(valueListener);
			}
		}
	}

    @Override
	public void removeListener( EventListener eventListener) {
        super.removeListener( eventListener );
		// When no listeners remain, the input subscriptions are dropped.
		if (mListeners == null || mListeners.isEmpty()) {
			if (condition.isObservable()) {
				condition.removeListener(conditionListener);
			}
			if (whenFalse.isObservable()) {
				whenFalse.removeListener(valueListener);
			}
			if (whenTrue.isObservable()) {
				whenTrue.removeListener(valueListener);
			}
		}
	}

    final void refreshAndFire() {
        Object old = current;
        recompute();
        // The comparison is by identity: a branch that returns an equal but distinct object still
        // fires, and the same instance does not.
        if( old != current ) {
            fireValueChanged(this, current, old);
        }
    }

    private EventListener valueListener = new ValueChangeForwarder(this);
	private EventListener conditionListener = new ConditionChangeForwarder(this);

}
