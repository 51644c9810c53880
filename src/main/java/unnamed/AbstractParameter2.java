/*
 * Holds a parameter's base value, its modulated value and a source state node, and lets listeners
 * watch each of the three. Each public setter asks ChangeRecorder for a recorder and, when one
 * exists, brackets an overridable apply hook with beforeChange and afterChange. The apply hook
 * hands the value to a store method, which records the change, updates the field, runs an
 * on-changed hook and fires listeners. Listener lists sit in three static maps keyed by the
 * parameter instance, so one map serves every instance. A source node is created in initDefaults,
 * and again after read when the document supplied none.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.DoubleFieldRef;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectFieldRef;
import com.drarovan.ramona.serial.ObjectReader;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractParameter2 extends Group implements FormattableParameter {
    protected AbstractParameter2() {
    }

    /**
     * Sets both numbers directly, with no change record, no hook and no listener event; setValue
     * and setModulation are the paths that undo and listeners see.
     */
    protected final void setValues(final double value, final double modulatedValue) {
        this.value = value;
        this.modulatedValue = modulatedValue;
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        // Attaching uses the source field from getCore, which throws in this class, so this step
        // only completes when a subclass overrides getCore.
        this.source = createSource();
        this.source.attach(getCore().getSourceField(), this);
    }

    /**
     * Called from initDefaults and from read; whatever it returns is stored as the source and
     * attached to this parameter under the source field.
     */
    protected abstract AbstractStateNode createSource();

    @Override
    public void read(final ObjectReader in) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        // super.read may fill the source from the document; a default node is built only when it
        // is still null afterwards, so a loaded source is kept.
        super.read(in);
        // If no AbstractStateNode was read, create a default one.
        if (this.source == null) {
            this.source = createSource();
            this.source.attach(getCore().getSourceField(), this);
        }
    }

    @Override
    public void dispose() {
        assert AssertUtil.isCodeGenEnabled(!isDisposed());
        // Removes this instance's entries from the three shared static maps before super.dispose;
        // the maps hold their keys strongly and would otherwise keep the disposed parameter
        // reachable.
        if (valueListeners != null)
            valueListeners.remove(this);
        if (modulationListeners != null)
            modulationListeners.remove(this);
        if (sourceListeners != null)
            sourceListeners.remove(this);
        super.dispose();
    }

    public abstract ParameterHost getHost();

    public ParameterCoreType getCore() {
        // Throws IllegalStateException here; initDefaults, read, the field references, the store
        // methods, applySource and the type getters below all call it.
        throw new IllegalStateException();
    }

    public DoubleFieldRef getValueRef() {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Builds a new reference on each call, pairing this object with the value field; setValue
        // passes it to the recorder and storeValue passes it to listeners.
        return new DoubleFieldRef(this, getCore().getValueField());
    }

    public double getValue() {
        assert AssertUtil.isCodeGenEnabled(isValid());
        return value;
    }

    public final void setValue(final double value) {
        assert AssertUtil.isCodeGenEnabled(isValid());

        // With no recorder the value is still applied, just not recorded; the new value is boxed
        // to Double only for beforeChange.
        final ChangeRecorder g = ChangeRecorder.get(this);
        if (g != null)
            g.beforeChange(getValueRef(), Double.valueOf(value));
        applyValue(value);
        if (g != null)
            g.afterChange();
    }

    protected void applyValue(final double value) {
        assert AssertUtil.isCodeGenEnabled(isValid());

        // Per default just apply.
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Subclasses can override applyValue to act before storeValue runs; the base passes the
        // value through unchanged.
        storeValue(value);
    }

    protected void storeValue(final double value) {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // An equal value does nothing at all. The test is != on doubles, so NaN never equals
        // itself and storing NaN always goes through, while 0.0 and -0.0 compare equal and a
        // switch between them is skipped.
        if (value != this.value) {
            // The change is recorded before the field is written, and the hook runs before
            // listeners. From 0.5 to 0.8: the record gets 0.8, value becomes 0.8,
            // onValueChanged(0.5) runs, then listeners receive (ref, 0.8, 0.5).
            recordValueChange(getCore().getValueField(), this, value);
            double oldValue = this.value;
            this.value = value;
            onValueChanged(oldValue);
            // Nothing fires unless this instance has an entry in the shared map, which only
            // addValueListener creates.
            if (valueListeners != null) {
                ListenerSupport s = (ListenerSupport) valueListeners.get(this);
                if (s != null)
                    s.fireValueChanged(getValueRef(), value, oldValue);
            }
        }
    }

    /**
     * Empty hook; by the time it runs, value already holds the new number and the argument holds
     * the previous one.
     */
    protected void onValueChanged(final double oldValue) {
        assert AssertUtil.isCodeGenEnabled(isValid());
    }

    public void addValueListener(final EventListener listener) {
        assert AssertUtil.isCodeGenEnabled(listener != null);
        assert AssertUtil.isCodeGenEnabled(isValid());
        assert AssertUtil.isCodeGenEnabled(!isDisposed());

        // The map is created lazily on the first listener added by any instance; each instance
        // gets its own ListenerSupport on its first add.
        if (valueListeners == null)
            valueListeners = new HashMap();
        ListenerSupport s = (ListenerSupport) valueListeners.get(this);
        if (s == null) {
            s = new ListenerSupport();
            valueListeners.put(this, s);
        }
        s.addListener(listener);
    }

    public void removeValueListener(final EventListener listener) {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // The assertion expects a listener to have been added before; with assertions off, a null
        // map simply makes the call do nothing.
        assert AssertUtil.isCodeGenEnabled(valueListeners != null);

        if (valueListeners != null) {
            ListenerSupport s = (ListenerSupport) valueListeners.get(this);
            if (s != null) {
                s.removeListener(listener);
                // The entry is dropped once its last listener is gone, so the static map keeps no
                // empty entries.
                if (s.getListenerCount() == 0)
                    valueListeners.remove(this);
            }
        }
    }

    public DoubleFieldRef getModulationRef() {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Same as getValueRef, but pairs this object with the modulation field.
        return new DoubleFieldRef(this, getCore().getModulationField());
    }

    public double getModulation() {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Holds what storeModulation or setValues last wrote, starting at 0.0.
        return modulatedValue;
    }

    public final void setModulation(final double modulation) {
        assert AssertUtil.isCodeGenEnabled(isValid());

        // Same recorder bracket as setValue, applied to the modulation field.
        final ChangeRecorder g = ChangeRecorder.get(this);
        if (g != null)
            g.beforeChange(getModulationRef(), Double.valueOf(modulation));
        applyModulation(modulation);
        if (g != null)
            g.afterChange();
    }

    protected void applyModulation(final double modulation) {
        assert AssertUtil.isCodeGenEnabled(isValid());

        // Per default just apply.
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Override point matching applyValue; the base forwards the modulation unchanged.
        storeModulation(modulation);
    }

    protected void storeModulation(final double modulation) {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Same rules as storeValue: an equal modulation is ignored, NaN always goes through, and
        // the order is record, write, hook, listeners.
        if (modulation != this.modulatedValue) {
            recordValueChange(getCore().getModulationField(), this, modulation);
            double oldModulation = this.modulatedValue;
            this.modulatedValue = modulation;
            onModulationChanged(oldModulation);
            if (modulationListeners != null) {
                ListenerSupport s = (ListenerSupport) modulationListeners.get(this);
                if (s != null)
                    s.fireValueChanged(getModulationRef(), modulation, oldModulation);
            }
        }
    }

    protected void onModulationChanged(final double oldValue) {
        assert AssertUtil.isCodeGenEnabled(isValid());
    }

    public void addModulationListener(final EventListener listener) {
        assert AssertUtil.isCodeGenEnabled(listener != null);
        assert AssertUtil.isCodeGenEnabled(isValid());
        assert AssertUtil.isCodeGenEnabled(!isDisposed());

        if (modulationListeners == null)
            modulationListeners = new HashMap();
        // Lazily creates the shared map and this instance's ListenerSupport, as addValueListener
        // does.
        ListenerSupport s = (ListenerSupport) modulationListeners.get(this);
        if (s == null) {
            s = new ListenerSupport();
            modulationListeners.put(this, s);
        }
        s.addListener(listener);
    }

    public void removeModulationListener(final EventListener listener) {
        assert AssertUtil.isCodeGenEnabled(isValid());
        assert AssertUtil.isCodeGenEnabled(modulationListeners != null);

        if (modulationListeners != null) {
            ListenerSupport s = (ListenerSupport) modulationListeners.get(this);
            if (s != null) {
                s.removeListener(listener);
                // Removing the last modulation listener drops this instance's entry from the map.
                if (s.getListenerCount() == 0)
                    modulationListeners.remove(this);
            }
        }
    }


    public AbstractStateNode getSource() {
        assert AssertUtil.isCodeGenEnabled(isValid());
        return source;
    }

    public final void setSource(final StateNode source) {
        assert AssertUtil.isCodeGenEnabled(isValid());
        setSourceInternal(source);
    }

    protected void setSourceInternal(final StateNode source) {
        assert AssertUtil.isCodeGenEnabled(isValid());
        // A StateNode that is not an AbstractStateNode fails this assertion, or with assertions
        // off throws ClassCastException at the cast below.
        assert AssertUtil.isCodeGenEnabled(source instanceof AbstractStateNode);
        assert AssertUtil.isCodeGenEnabled(isValid());
        applySource((AbstractStateNode) source);
    }

    protected void applySource(final AbstractStateNode source) {
        assert AssertUtil.isCodeGenEnabled(source != null);
        assert AssertUtil.isCodeGenEnabled(source instanceof AbstractStateNode);
        assert AssertUtil.isCodeGenEnabled(isValid());
        // Uses equals, so a node equal to the current source is ignored entirely: nothing is
        // recorded, attached, hooked or fired.
        if (!source.equals(this.source)) {
            recordReferenceChange(getCore().getSourceField(), this, source, true);
            AbstractStateNode old = this.source;
            this.source = source;

            // Update parent/observer references.
            if (source != null) {
                // The new node is attached and registered as a child before onSourceChanged and
                // the listeners run, so both already see it linked to this parameter.
                source.attach(getCore().getSourceField(), this);
                registerChild(source);
            }

            onSourceChanged(old);

            // Listeners get a new ObjectFieldRef for the source field, the new node and the old
            // one; the old node is detached only after they return, so they still see it linked.
            if (sourceListeners != null) {
                ListenerSupport s = (ListenerSupport) sourceListeners.get(this);
                if (s != null)
                    s.fireValueChanged(new ObjectFieldRef(this, getCore().getSourceField()), source, old);
            }

            // Reset observer reference.
            if (old != null)
                old.attach((AtomObserver) null, (Group) null);
        }
    }

    /**
     * Empty hook; source already holds the new node when it runs.
     */
    protected void onSourceChanged(final AbstractStateNode oldSource) {
        assert AssertUtil.isCodeGenEnabled(isValid());
    }

    public void addSourceListener(final EventListener listener) {
        assert AssertUtil.isCodeGenEnabled(listener != null);
        assert AssertUtil.isCodeGenEnabled(isValid());
        assert AssertUtil.isCodeGenEnabled(!isDisposed());

        if (sourceListeners == null)
            sourceListeners = new HashMap();
        // Lazily creates the shared source map and this instance's ListenerSupport on the first
        // add.
        ListenerSupport s = (ListenerSupport) sourceListeners.get(this);
        if (s == null) {
            s = new ListenerSupport();
            sourceListeners.put(this, s);
        }
        s.addListener(listener);
    }

    public void removeSourceListener(final EventListener listener) {
        assert AssertUtil.isCodeGenEnabled(listener != null);
        assert AssertUtil.isCodeGenEnabled(isValid());
        assert AssertUtil.isCodeGenEnabled(sourceListeners != null);

        if (sourceListeners != null) {
            ListenerSupport s = (ListenerSupport) sourceListeners.get(this);
            if (s != null) {
                s.removeListener(listener);
                if (s.getListenerCount() == 0)
                    sourceListeners.remove(this);
            }
        }
    }

    public abstract List getItems();

    public abstract List getChoices();

    @Override
    public Group copyAsGroup() {
        // Returns the host itself rather than a copy, cast to Group; a host that is not a Group
        // throws ClassCastException. clone and copyAsContext return the same host.
        return (Group) getHost();
    }

    @Override
    public Device2 getDeviceType() {
        // Type getters return getCore, so they throw unless a subclass overrides it.
        return getCore();
    }

    @Override
    public Context2 copyAsContext() {
        return getHost();
    }

    @Override
    public Clip2 getClipType() {
        return getCore();
    }

    @Override
    public Object clone() {
        return getHost();
    }

    @Override
    public abstract String formatValue(double value, boolean compact);

    /**
     * Static, so each map is shared by all parameters and keyed by the instance; each stays null
     * until the first listener of its kind is added.
     */
    private static HashMap valueListeners;
    private static HashMap modulationListeners;
    private static HashMap sourceListeners;
    /**
     * Both numbers start at 0.0, so storing 0.0 on a new parameter is a no-op and fires nothing.
     */
    protected double value = 0.0;
    protected double modulatedValue = 0.0;
    /**
     * Null until initDefaults or read sets it; applySource replaces it and detaches the old node.
     */
    protected AbstractStateNode source;

  // Hooks its subclass overrides.

  public abstract double getStepInOctave(double d, boolean flag);

  public abstract int getOctave(double d, boolean flag);

    /** Hands this parameter's source context on to the state node it now holds. */
    protected void registerChild(AbstractStateNode child) {
        // applySource calls this for each newly set source, after attaching it.
        onChildAdded(child);
    }
}
