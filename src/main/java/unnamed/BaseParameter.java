/*
 * Keeps five observable properties (a byte value held in 2..8, an int, a float array, a label and
 * a description) and three recorded actions (an indexed float set, delete and reset). Each public
 * setter asks ChangeRecorder.forTarget for a recorder, records an event carrying the requested
 * value, and passes the value through the apply step to the change step. It then commits or
 * flushes the recorder. The change step ignores a value equal to the current one; otherwise it
 * calls notifyChanging, stores the value, runs the on...Changed hook with the old value and fires
 * to this instance's listeners. Listeners live in static maps keyed by instance; each map is
 * created on the first add and entries are cleared by dispose. The interface getters near the end
 * each return either the ContextRegistry singleton or this parameter's resolved handle.
 */
package unnamed;

import java.util.HashMap;

public abstract class BaseParameter extends SourceAlt implements ParameterSource {

	/**
	 * Starts at 4, inside the 2..8 range that applyByteValue clamps to, so a byte is wide enough
	 * for every value the setter can store.
	 */
	protected byte byteValue = 4;

	protected int intValue;

	/**
	 * Null until assigned, so the first setFloatValues with any non-null array counts as a change,
	 * because value.equals(null) is false.
	 */
	protected float[] floatValues;

	protected String label;

	protected String description;

	/**
	 * Writes the field directly with no recording, no notifyChanging, no hook, no listener event
	 * and no null check, unlike setFloatValues.
	 */
	final protected void assignFloatValues(float[] value) {
		floatValues = value;
	}

	/**
	 * Label and description begin as empty strings, so their getters return "" rather than null
	 * before any set, and a first set to "" fires nothing because equals finds no change.
	 */
	protected BaseParameter() {
		label = "";
		description = "";
	}

	// Listener registries shared by all instances, keyed by parameter and created lazily
	private static HashMap byteListenerMap;
	/**
	 * Values are ChangeSupport objects; because the maps are static, an entry keeps its parameter
	 * reachable until dispose or removal of its last listener.
	 */
	private static HashMap intListenerMap;
	private static HashMap floatValuesListenerMap;
	private static HashMap labelListenerMap;
	private static HashMap descriptionListenerMap;

	@Override
	public void dispose() {
		// Disposal is asserted to happen outside a notification, since it drops this instance's
		// listener sets.
		assert Preconditions.check(!isNotifying());
		// Each map stays null until a listener of its kind is first added, hence the null checks.
		if (byteListenerMap != null)
			byteListenerMap.remove(this);
		if (labelListenerMap != null)
			labelListenerMap.remove(this);
		if (intListenerMap != null)
			intListenerMap.remove(this);
		if (floatValuesListenerMap != null)
			floatValuesListenerMap.remove(this);
		if (descriptionListenerMap != null)
			descriptionListenerMap.remove(this);
		// Superclass disposal runs only after this instance's listener entries are gone.
		super.dispose();
	}

	/**
	 * Casts this to SourceHandle and then to Context2 before asking the registry to resolve it, so
	 * a subclass that is not a SourceHandle fails here with ClassCastException; the result is cast
	 * back to SourceHandle.
	 */
	public SourceHandle getHandle() {
		return (SourceHandle) ContextRegistry.INSTANCE
				.resolve((com.drarovan.ramona.core.Context2) (SourceHandle) this);
	}

	public ContextRegistry getContext() {
		return ContextRegistry.INSTANCE;
	}

	/**
	 * A new event object is built on each call, tied to the registry's byte context and used both
	 * as the recorder entry and as the listener event.
	 */
	public com.drarovan.ramona.core.IntValueEvent createByteEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.IntValueEvent(this, getContext()
				.getByteContext());
	}

	@Override
	public int getByteValue() {
		assert Preconditions.check(isValid());
		return byteValue;
	}

	/**
	 * When forTarget returns null nothing is recorded and the value is only applied; otherwise the
	 * event is recorded first and committed only after applyByteValue returns, so an exception
	 * from apply leaves commit uncalled.
	 */
	final public void setByteValue(int value) {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			// The recorder gets the requested value before clamping, e.g. a call with 12 records
			// 12 while the field becomes 8.
			ic.record(createByteEvent(), value);
		}
		applyByteValue(value);
		if (ic != null) {
			ic.commit();
		}
	}

	/**
	 * Clamps before changing: 12 gives min(max(12,2),8) = 8, 0 gives 2, and 5 passes through
	 * unchanged; subclasses may override this step while setByteValue stays final.
	 */
	protected void applyByteValue(int value) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(isValid());
		// Byte values are kept within 2..8
		changeByteValue(Math.min(Math.max(value, 2), 8));
	}

	/**
	 * Callers must pass a value already in 2..8; applyByteValue guarantees that for values coming
	 * from setByteValue.
	 */
	protected void changeByteValue(int value) {
		assert Preconditions.check(value >= 2);
		assert Preconditions.check(value <= 8);
		assert Preconditions.check(isValid());
		// An equal value returns at once, with no notifyChanging, hook call or listener event.
		if (value != byteValue) {
			// notifyChanging runs before the field changes, so it sees the old value in the field
			// and the new one as its argument.
			notifyChanging(getContext().getByteContext(), this, value);
			final byte ovalue = byteValue;
			// The cast cannot lose bits because the value is at most 8.
			byteValue = (byte) value;
			// The hook receives the previous value; the new one is already in the field.
			onByteValueChanged(ovalue);
			if (byteListenerMap != null) {
				final ChangeSupport listeners = (ChangeSupport) byteListenerMap
						.get(this);
				// Listeners get the new value first and the old second, the old one widened back
				// to int.
				if (listeners != null)
					listeners.fireValueChanged(createByteEvent(),
							value, (int) ovalue);
			}
		}
	}

	/**
	 * Empty hook for subclasses; despite the parameter name, its argument is the value before the
	 * change.
	 */
	protected void onByteValueChanged(int value) {
		assert Preconditions.check(isValid());
	}

	/**
	 * Creates the shared map on first use and one ChangeSupport per instance, then adds the
	 * listener; adding during a notification is asserted against.
	 */
	@Override
	public void addByteListener(EventListener listener) {
		assert Preconditions.check(listener != null);
		assert Preconditions.check(isValid());
		assert Preconditions.check(!isNotifying());
		if (byteListenerMap == null) {
			byteListenerMap = (new HashMap());
		}
		ChangeSupport listeners = (ChangeSupport) byteListenerMap.get(this);
		if (listeners == null) {
			listeners = new ChangeSupport();
			byteListenerMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	@Override
	public void removeByteListener(EventListener listener) {
		assert Preconditions.check(isValid());
		// The map is asserted to exist, yet with assertions off the null guard below makes removal
		// a no-op when no byte listener was ever added.
		assert Preconditions.check(byteListenerMap != null);
		if (byteListenerMap != null) {
			final ChangeSupport listeners = (ChangeSupport) byteListenerMap
					.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Dropping the emptied set removes this instance's map entry, so the next add
				// starts a fresh ChangeSupport.
				if (listeners.getListenerCount() == 0)
					byteListenerMap.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.StringValueEvent createLabelEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.StringValueEvent(this, getContext()
				.getLabelContext());
	}

	@Override
	public String getLabel() {
		assert Preconditions.check(isValid());
		return label;
	}

	/**
	 * Same record, apply, commit sequence as setByteValue, but with a StringValueEvent on the
	 * label context and no clamping.
	 */
	final public void setLabel(String value) {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			ic.record(createLabelEvent(), value);
		}
		applyLabel(value);
		if (ic != null) {
			ic.commit();
		}
	}

	protected void applyLabel(String value) {
		assert Preconditions.check(isValid());
		changeLabel(value);
	}

	protected void changeLabel(String value) {
		assert Preconditions.check(isValid());
		// A null label fails this assertion; with assertions off, the equals call below throws
		// NullPointerException.
		assert Preconditions.check(value != null);
		// Comparison is by text, so setting "abc" when the label already holds an equal "abc"
		// changes and fires nothing.
		if (!value.equals(label)) {
			notifyChanging(getContext().getLabelContext(), this, value);
			final String ovalue = label;
			label = value;
			onLabelChanged(ovalue);
			if (labelListenerMap != null) {
				final ChangeSupport listeners = (ChangeSupport) labelListenerMap
						.get(this);
				if (listeners != null)
					listeners.fireValueChanged(createLabelEvent(), value,
							ovalue);
			}
		}
	}

	protected void onLabelChanged(String value) {
		assert Preconditions.check(isValid());
	}

	public void addLabelListener(EventListener listener) {
		assert Preconditions.check(listener != null);
		assert Preconditions.check(isValid());
		assert Preconditions.check(!isNotifying());
		if (labelListenerMap == null) {
			labelListenerMap = (new HashMap());
		}
		ChangeSupport listeners = (ChangeSupport) labelListenerMap.get(this);
		if (listeners == null) {
			listeners = new ChangeSupport();
			labelListenerMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeLabelListener(EventListener listener) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(labelListenerMap != null);
		if (labelListenerMap != null) {
			final ChangeSupport listeners = (ChangeSupport) labelListenerMap
					.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					labelListenerMap.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.IntValueEvent createIntEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.IntValueEvent(this, getContext()
				.getIntContext());
	}

	@Override
	public int getIntValue() {
		assert Preconditions.check(isValid());
		return intValue;
	}

	final public void setIntValue(int value) {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			ic.record(createIntEvent(), value);
		}
		applyIntValue(value);
		if (ic != null) {
			ic.commit();
		}
	}

	/**
	 * Clamping to Integer.MIN_VALUE..MAX_VALUE leaves every int unchanged, so any value reaches
	 * changeIntValue, and the range assertions there hold for every int as well.
	 */
	protected void applyIntValue(int value) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(isValid());
		changeIntValue(Math.min(Math.max(value, Integer.MIN_VALUE),
				Integer.MAX_VALUE));
	}

	protected void changeIntValue(int value) {
		assert Preconditions.check(value >= Integer.MIN_VALUE);
		assert Preconditions.check(value <= Integer.MAX_VALUE);
		assert Preconditions.check(isValid());
		// With no range limit, only equality with the current value decides whether the change
		// fires.
		if (value != intValue) {
			notifyChanging(getContext().getIntContext(), this, value);
			final int ovalue = intValue;
			intValue = value;
			onIntValueChanged(ovalue);
			if (intListenerMap != null) {
				final ChangeSupport listeners = (ChangeSupport) intListenerMap
						.get(this);
				if (listeners != null)
					listeners.fireValueChanged(createIntEvent(),
							value, ovalue);
			}
		}
	}

	protected void onIntValueChanged(int value) {
		assert Preconditions.check(isValid());
	}

	@Override
	public void addIntListener(EventListener listener) {
		assert Preconditions.check(listener != null);
		assert Preconditions.check(isValid());
		assert Preconditions.check(!isNotifying());
		if (intListenerMap == null) {
			intListenerMap = (new HashMap());
		}
		ChangeSupport listeners = (ChangeSupport) intListenerMap.get(this);
		if (listeners == null) {
			listeners = new ChangeSupport();
			intListenerMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	@Override
	public void removeIntListener(EventListener listener) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(intListenerMap != null);
		if (intListenerMap != null) {
			final ChangeSupport listeners = (ChangeSupport) intListenerMap
					.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					intListenerMap.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.FloatArrayEvent createFloatValuesEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.FloatArrayEvent(this, getContext()
				.getFloatContext());
	}

	@Override
	public float[] getFloatValues() {
		assert Preconditions.check(isValid());
		return floatValues;
	}

	final public void setFloatValues(float[] value) {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			ic.record(createFloatValuesEvent(), value);
		}
		applyFloatValues(value);
		if (ic != null) {
			ic.commit();
		}
	}

	protected void applyFloatValues(float[] value) {
		assert Preconditions.check(isValid());
		changeFloatValues(value);
	}

	protected void changeFloatValues(float[] value) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(value != null);
		// Arrays compare by reference here: a new array with equal contents counts as a change,
		// while the same array object passed again does not, even if its elements were edited.
		if (!value.equals(floatValues)) {
			notifyChanging(getContext().getFloatContext(), this, value);
			final float[] ovalue = floatValues;
			// The caller's array object itself is stored, and getFloatValues returns that same
			// object, so writes into it change the state without events or recording.
			floatValues = (float[]) value;
			onFloatValuesChanged(ovalue);
			if (floatValuesListenerMap != null) {
				final ChangeSupport listeners = (ChangeSupport) floatValuesListenerMap
						.get(this);
				if (listeners != null)
					listeners.fireValueChanged(createFloatValuesEvent(),
							value, ovalue);
			}
		}
	}

	protected void onFloatValuesChanged(float[] value) {
		assert Preconditions.check(isValid());
	}

	@Override
	public void addFloatValuesListener(EventListener listener) {
		assert Preconditions.check(listener != null);
		assert Preconditions.check(isValid());
		assert Preconditions.check(!isNotifying());
		if (floatValuesListenerMap == null) {
			floatValuesListenerMap = (new HashMap());
		}
		ChangeSupport listeners = (ChangeSupport) floatValuesListenerMap
				.get(this);
		if (listeners == null) {
			listeners = new ChangeSupport();
			floatValuesListenerMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	@Override
	public void removeFloatValuesListener(EventListener listener) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(floatValuesListenerMap != null);
		if (floatValuesListenerMap != null) {
			final ChangeSupport listeners = (ChangeSupport) floatValuesListenerMap
					.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					floatValuesListenerMap.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.StringValueEvent createDescriptionEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.StringValueEvent(this, getContext()
				.getDescriptionContext());
	}

	public String getDescription() {
		assert Preconditions.check(isValid());
		return description;
	}

	final public void setDescription(String value) {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			ic.record(createDescriptionEvent(), value);
		}
		applyDescription(value);
		if (ic != null) {
			ic.commit();
		}
	}

	protected void applyDescription(String value) {
		assert Preconditions.check(isValid());
		changeDescription(value);
	}

	protected void changeDescription(String value) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(value != null);
		// As with the label, a null description fails the assertion and an equal string fires
		// nothing.
		if (!value.equals(description)) {
			notifyChanging(getContext().getDescriptionContext(), this, value);
			final String ovalue = description;
			description = value;
			onDescriptionChanged(ovalue);
			if (descriptionListenerMap != null) {
				final ChangeSupport listeners = (ChangeSupport) descriptionListenerMap
						.get(this);
				if (listeners != null)
					listeners.fireValueChanged(createDescriptionEvent(),
							value, ovalue);
			}
		}
	}

	protected void onDescriptionChanged(String value) {
		assert Preconditions.check(isValid());
	}

	public void addDescriptionListener(EventListener listener) {
		assert Preconditions.check(listener != null);
		assert Preconditions.check(isValid());
		assert Preconditions.check(!isNotifying());
		if (descriptionListenerMap == null) {
			descriptionListenerMap = (new HashMap());
		}
		ChangeSupport listeners = (ChangeSupport) descriptionListenerMap
				.get(this);
		if (listeners == null) {
			listeners = new ChangeSupport();
			descriptionListenerMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeDescriptionListener(EventListener listener) {
		assert Preconditions.check(isValid());
		assert Preconditions.check(descriptionListenerMap != null);
		if (descriptionListenerMap != null) {
			final ChangeSupport listeners = (ChangeSupport) descriptionListenerMap
					.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					descriptionListenerMap.remove(this);
			}
		}
	}

	/**
	 * The event takes only this parameter and the indexed context; the arguments are handed to the
	 * recorder separately.
	 */
	public com.drarovan.ramona.core.ActionReference createIndexedEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.ActionReference(this, getContext()
				.getIndexedContext());
	}

	/**
	 * Records the three arguments, delegates to the subclass, then calls flush rather than commit;
	 * there is no equality check or listener event here, so any notification is left to
	 * applyIndexedValue.
	 */
	@Override
	final public void setIndexedValue(final int firstIndex, final int secondIndex,
			final float value) {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			// The index pair and value are autoboxed into an Object array in call order:
			// firstIndex, secondIndex, value.
			ic.record(createIndexedEvent(), new Object[] { firstIndex, secondIndex, value });
		}
		applyIndexedValue(firstIndex, secondIndex, value);
		if (ic != null) {
			ic.flush();
		}
	}

	/**
	 * Subclasses decide what the two indices address and whether they are range-checked; this
	 * class passes them on unvalidated.
	 */
	abstract protected void applyIndexedValue(int firstIndex, int secondIndex, float value);

	public com.drarovan.ramona.core.ActionReference createDeleteEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.ActionReference(this, getContext()
				.getDeleteContext());
	}

	@Override
	final public void delete() {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			ic.record(createDeleteEvent(), null);
		}
		doDelete();
		if (ic != null) {
			ic.flush();
		}
	}

	abstract protected void doDelete();

	public com.drarovan.ramona.core.ActionReference createResetEvent() {
		assert Preconditions.check(isValid());
		return new com.drarovan.ramona.core.ActionReference(this,
				getContext().getResetContext());
	}

	@Override
	final public void reset() {
		assert Preconditions.check(isValid());
		final com.drarovan.ramona.core.ChangeRecorder ic = com.drarovan.ramona.core.ChangeRecorder
				.forTarget(this);
		if (ic != null) {
			ic.record(createResetEvent(), null);
		}
		doReset();
		if (ic != null) {
			ic.flush();
		}
	}

	abstract protected void doReset();

	/**
	 * Each context-style getter below returns the ContextRegistry singleton under a different
	 * interface type.
	 */
	@Override
	public DetectorBase getDomainContext() {
		return getContext();
	}

	/**
	 * Each handle-style getter returns getHandle(), so it repeats the registry lookup on every
	 * call.
	 */
	@Override
	public BaseComponent getSelfHandle() {
		return getHandle();
	}

	@Override
	public Device2 getTextContext() {
		return getContext();
	}

	@Override
	public com.drarovan.ramona.core.Context2 getRamonaHandle() {
		return getHandle();
	}

	@Override
	public ContextAlt getDomainAlt() {
		return getContext();
	}

	@Override
	public SourceAlt getSourceAlt() {
		return getHandle();
	}

	@Override
	public TextContext getTypeContext() {
		return getContext();
	}

	@Override
	public BaseHandle getBaseHandle() {
		return getHandle();
	}

	@Override
	public Track4 getEfuContext() {
		return getContext();
	}

	@Override
	public BaseObject getUdHandle() {
		return getHandle();
	}

	@Override
	public com.drarovan.ramona.core.Group getGigHandle() {
		return getHandle();
	}

	@Override
	public Clip2 getBwpContext() {
		return getContext();
	}

	/**
	 * Returns the resolved handle rather than building a new object, so no fields are copied.
	 */
	@Override
	public Object clone() {
		return getHandle();
	}

}
