/*
 * A parameter base that holds one AtomPrototype value, attached to the root of the shared
 * ParameterContext with this parameter as owner. The subclass's createValue supplies the value on
 * creation, or after reading if none exists yet. setValue goes through applyValue to replaceValue.
 * replaceValue skips equal values, records the change, attaches and adopts the new value, calls
 * onValueChanged, notifies listeners and finally detaches the old value. The value accessors and
 * the listener methods assert that this object is attached, checked only when assertions are
 * enabled.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Atom;

public abstract class ObservableParameter extends DeviceCore implements
		ValueSource {
	/**
	 * Stays null until the first addValueListener, and replaceValue skips notification while it is
	 * null.
	 */
	protected ChangeSupport listeners;
	/**
	 * Null until onCreate or readFrom creates it.
	 */
	protected AtomPrototype value;
	static final boolean assertionsDisabled = !ObservableParameter.class
			.desiredAssertionStatus();

	protected ObservableParameter() {
	}

	protected final void onReady() {
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		// Runs after the base onCreate. Attaching passes the context root and this parameter as
		// the owner.
		value = createValue();
		value.attach(getContext().getRoot(), this);
	}

	protected abstract AtomPrototype createValue();

	@Override
	public void readFrom(com.drarovan.ramona.serial.SerialInput dataInput) throws InvalidDocumentException {
		super.readFrom(dataInput);
		// A value is created only if none exists yet, so a value set up by onCreate is kept rather
		// than replaced.
		if (value == null) {
			value = createValue();
			value.attach(getContext().getRoot(), this);
		}
	}

	public ParameterTarget asTarget() {
		// Casts this object to ParameterTarget and resolves it through the shared
		// ParameterContext, so a subclass that does not implement ParameterTarget fails here with
		// ClassCastException.
		return (ParameterTarget) ParameterContext.INSTANCE
				.resolve((com.drarovan.ramona.core.Context2) (ParameterTarget) this);
	}

	public ParameterContextType getContext() {
		return ParameterContext.INSTANCE;
	}

	public AtomPrototype getValue() {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		else
			return value;
	}

	public final void setValue(Atom atom) {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		else
			applyValue(atom);
	}

	/**
	 * Asserts attachment and that the atom is an AtomPrototype. With assertions off, a
	 * non-AtomPrototype atom fails at the cast instead.
	 */
	protected void applyValue(Atom atom) {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		if (!assertionsDisabled
				&& !FloatCore.isCodeGenEnabled(atom instanceof AtomPrototype))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		else
			replaceValue((AtomPrototype) atom);
	}

	protected void replaceValue(AtomPrototype newValue) {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(newValue != null))
			throw new AssertionError();
		if (!assertionsDisabled
				&& !FloatCore.isCodeGenEnabled(newValue instanceof AtomPrototype))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		// Equality uses newValue.equals, so an equal but distinct object leaves the current value
		// in place and fires nothing. A null argument with assertions off throws
		// NullPointerException here.
		if (newValue.equals(value))
			return;
		// The change is recorded against the root before the field is updated, and the new value
		// is passed along.
		markChanged(getContext().getRoot(), this, newValue, true);
		AtomPrototype oldValue = value;

		value = newValue;
		if (newValue != null) {
			newValue.attach(getContext().getRoot(), this);
			adopt(newValue);
		}
		// By this point the field already holds the new value, and subclasses receive the old one
		// as the argument.
		onValueChanged(oldValue);
		if (listeners != null) {
			// Listeners receive a Reference built from this parameter and the root, together with
			// the new and old values.
			com.drarovan.ramona.core.Reference reference = new com.drarovan.ramona.core.Reference(this,
					getContext().getRoot());

			listeners.fireValueChanged(reference, newValue, oldValue);
		}
		// The old value is detached only after the listeners have run, so they receive it while it
		// is still attached.
		if (oldValue != null)
			oldValue.attach((AtomObserver) null, (com.drarovan.ramona.core.Group) null);
	}

	protected void onValueChanged(AtomPrototype oldValue) {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		else
			return;
	}

	public void addValueListener(EventListener listener) {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(!isFrozen()))
			throw new AssertionError();
		// The support object is created on the first add and reused for later adds.
		if (listeners == null)
			listeners = new ChangeSupport();
		listeners.addListener(listener);
	}

	public void removeValueListener(EventListener listener) {
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAttached()))
			throw new AssertionError();
		// Removing a listener before any was added fails this assertion when assertions are on,
		// and is silently ignored when they are off.
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listeners != null))
			throw new AssertionError();
		else if (listeners != null)
			listeners.removeListener(listener);
	}

	@Override
	public ContextHost asContextHost() {
		// Context-kind conversions return the shared ParameterContext, while target-kind
		// conversions below return asTarget().
		return getContext();
	}

	@Override
	public DeviceCore asDeviceCore() {
		return asTarget();
	}

	@Override
	public Device2 asDevice2() {
		return getContext();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asContext2() {
		return asTarget();
	}

	@Override
	public ContextScope asContextScope() {
		return getContext();
	}

	@Override
	public DeviceBase3 asDeviceBase3() {
		return asTarget();
	}

	@Override
	public TextContext asTypeContext() {
		return getContext();
	}

	@Override
	public BaseHandle asBaseHandle() {
		return asTarget();
	}

	@Override
	public Track4 asTrack4() {
		return getContext();
	}

	@Override
	public BaseObject asBaseObject() {
		return asTarget();
	}

	@Override
	public com.drarovan.ramona.core.Group asGroup() {
		return asTarget();
	}

	@Override
	public Clip2 asClip2() {
		return getContext();
	}

	@Override
	public Object clone() {
		return asTarget();
	}

	/** The listeners of a value source are the listeners of this parameter's value. */
	@Override
	public void addListener(EventListener listener) {
		addValueListener(listener);
	}

	@Override
	public void removeListener(EventListener listener) {
		removeValueListener(listener);
	}
}
