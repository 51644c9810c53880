package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.SerialInput;
import java.util.List;

/**
 * The core of a device-level value holder: it is created, may be read from a stored document,
 * records value changes before they happen and adopts the values it holds. Each subclass names the
 * object and the descriptor it has at every level of the model.
 */
public abstract class DeviceCore extends DeviceBase3 implements NoteCore, CoreView, ValueHolder, RuntimeView, unnamed.browser.LibraryBrowser, ModulationDestination, ModulationSourceHolder, ValueAtom {

    private boolean setUp;

    protected DeviceCore() {
    }

    /** Creates the object's values; runs before finishSetup. */
    protected void initializeBase() {
        onCreate();
    }

    protected void finishSetup() {
        setUp = true;
    }

    /** Set while an edit gesture of the user (a drag on a parameter widget) is open. */
    private boolean editing;

    /** Whether the user may change the value: not while the project is read-only. */
    public boolean isEditable() {
        return !isReadOnly();
    }

    /** Opens (true) or closes (false) an edit gesture on the value. */
    public void setEditing(final boolean editing) {
        this.editing = editing;
    }

    /** Closes the edit gesture opened by setEditing(true), when ended is true. */
    public void setEditingEnded(final boolean ended) {
        if (ended) {
            this.editing = false;
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /** Whether the object was set up and is not disposed. */
    public boolean isConsistent() {
        return setUp && !isDisposed();
    }

    /** Adds the items this object shows; the base shows none. */
    public void populateItems(final List items) {
    }

    /** Hook run when the object is created; subclasses create their values here. */
    protected void onCreate() {
        onInit();
    }

    /** Reads the stored state of this object; subclasses create what reading left unset. */
    public void readFrom(final SerialInput input) throws InvalidDocumentException {
        assert input != null;
    }

    protected void markChanged(final Object relationship, final Group owner, final Object value, final boolean owned) {
        beforeValueChange(relationship, owner, value, owned);
    }

    protected void adopt(final Object child) {
        adoptChild(child);
    }

    public abstract ContextHost asContextHost();

    public abstract DeviceCore asDeviceCore();

    public abstract Device2 asDevice2();

    public abstract Context2 asContext2();

    public abstract ContextScope asContextScope();

    public abstract DeviceBase3 asDeviceBase3();

    public abstract TextContext asTypeContext();

    public abstract BaseHandle asBaseHandle();

    public abstract Track4 asTrack4();

    public abstract BaseObject asBaseObject();

    public abstract Group asGroup();

    public abstract Clip2 asClip2();

    /** One value of the core that widgets listen to: its value, its state or its display text. */
    protected static final class CoreValue implements Listenable {
        private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();
        private Object value;

        CoreValue(final Object value) {
            this.value = value;
        }

        @Override
        public void addListener(final EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        /** Keeps the new value and tells the listeners when it differs from the old one. */
        @Override
        public void setValue(final Object value) {
            if (!java.util.Objects.equals(this.value, value)) {
                this.value = value;
                fire();
            }
        }

        void fire() {
            for (final EventListener listener : new java.util.ArrayList<>(listeners)) {
                listener.eventOccurred(value);
            }
        }
    }

    private final CoreValue valueSource = new CoreValue(Double.valueOf(0.0));
    private final CoreValue stateSource = new CoreValue(Boolean.FALSE);
    private final CoreValue displaySource = new CoreValue("");
    private final CoreValue unitSource = new CoreValue("");
    private final CoreValue displayWithUnitSource = new CoreValue("");
    private NoteLaneHandle noteLane;
    private MappingTarget mapping;
    private boolean selected;
    private boolean modal;
    private boolean inverted;
    private double modulationValue;

    /** Tells everything that listens to the value, the state and the display text that they changed. */
    public void notifyChanged() {
        valueSource.fire();
        stateSource.fire();
        displaySource.fire();
        displayWithUnitSource.fire();
    }

    /** The model group this core belongs to. */
    public Group getGroup() {
        return asGroup();
    }

    public NoteLaneHandle getNoteLane() {
        return noteLane;
    }

    public void setNoteLane(final NoteLaneHandle noteLane) {
        this.noteLane = noteLane;
    }

    /** Where the value is mapped to (a controller or a modulation), or null. */
    public MappingTarget getMapping() {
        return mapping;
    }

    public void setMapping(final MappingTarget mapping) {
        this.mapping = mapping;
        stateSource.fire();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
        stateSource.setValue(Boolean.valueOf(selected));
    }

    /** Whether the value is the one a modulation or mapping session currently edits. */
    public boolean isModal() {
        return modal;
    }

    public void setModal(final boolean modal) {
        this.modal = modal;
        stateSource.fire();
    }

    /** Whether the value runs from its maximum down to its minimum. */
    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(final boolean inverted) {
        this.inverted = inverted;
        valueSource.fire();
    }

    public Listenable getValueSource() {
        return valueSource;
    }

    public Listenable getStateSource() {
        return stateSource;
    }

    public Listenable getDisplaySource() {
        return displaySource;
    }

    /** The amount by which the value is modulated; 0 when nothing modulates it. */
    public double getModulationValue() {
        return modulationValue;
    }

    /**
     * The modulations of the device the core sits on, as the data a drag from the core carries;
     * null when the core is on no modulatable device or that device has no mappings.
     */
    @Override
    public com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor getModulationSource() {
        final com.drarovan.flt.document.core.master.device.ModulatableDevice device =
                findAncestor(com.drarovan.flt.document.core.master.device.ModulatableDevice.class);
        return device == null ? null : device.createClipboardSource();
    }

    public void setModulationValue(final double modulationValue) {
        this.modulationValue = modulationValue;
        valueSource.fire();
    }

    /** Sets the text the value is shown with and the unit label shown beside it. */
    public void setDisplayText(final String text, final String unit) {
        displaySource.setValue(text);
        unitSource.setValue(unit);
        displayWithUnitSource.setValue(unit == null || unit.isEmpty() ? text : text + " " + unit);
    }

    /** The value shown as text, with its unit appended when withUnit is set. */
    public Listenable getValueNode(final boolean withUnit) {
        if (!withUnit) {
            return displaySource;
        }
        return displayWithUnitSource;
    }

    /** The unit label of the value; an empty label unless flags ask for it. */
    public Listenable getUnitNode(final java.util.EnumSet<ValueFormatFlag> flags) {
        return flags.contains(ValueFormatFlag.ADD_UNIT_LABEL) ? unitSource : new CoreValue("");
    }

    // The core as the value atom that lists of parameters show and that drops insert at.

    private AtomObserver atomObserver;
    private Group atomHolder;

    /** The project document the core belongs to, or null when it is in none. */
    @Override
    public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        return findAncestor(com.drarovan.flt.document.core.iface.ProjectDocument.class);
    }

    /** The id of the core: its raw name, as a modulation target's id is. */
    @Override
    public String getId() {
        return getNameRaw();
    }

    @Override
    public String getName() {
        return getNameRaw();
    }

    /** The core keeps no separate short name, so its name is shown. */
    @Override
    public String getShortName() {
        return getName();
    }

    /** Cores are listed in the order of their names. */
    @Override
    public String getSortKey() {
        final String name = getName();
        return name == null ? "" : name;
    }

    /** Whether the value comes from an enclosing core (the core sits under another one). */
    @Override
    public boolean isInherited() {
        return findAncestor(DeviceCore.class) != null;
    }

    /** Whether the value can be automated: it has a lane that automation runs on. */
    @Override
    public boolean isAutomatable() {
        return noteLane != null;
    }

    /** Whether the value can be modulated: it has a mapping target that modulations go to. */
    @Override
    public boolean isModulatable() {
        return mapping != null;
    }

    /** Keeps the observer of the host and the group that holds the core; null for both detaches it. */
    @Override
    public void attach(final AtomObserver observer, final Group group) {
        this.atomObserver = observer;
        this.atomHolder = group;
    }

    /** The modulation mapping being edited on this value (a drag on its amount), or null. */
    private ModulationMapping editedMapping;

    /**
     * The model object whose value this core holds (its group); a Parameter4 gives a drag its
     * step and range. ParameterTarget narrows it to its parameter entry.
     */
    public Object getParameter() {
        return asGroup();
    }

    /** Starts editing the mapping on this value: the value becomes the one the session edits. */
    public void applyMapping(final ModulationMapping mapping) {
        editedMapping = mapping;
        setModal(true);
    }

    /** Ends editing the mapping, if it is the one being edited. */
    public void removeMapping(final ModulationMapping mapping) {
        if (editedMapping == mapping) {
            editedMapping = null;
            setModal(false);
        }
    }

    /** The value shown as text (getValueNode's other name), with its unit when withUnit is set. */
    public Listenable getValueHolder(final boolean withUnit) {
        return getValueNode(withUnit);
    }

    /** Reads the stored state through the base; a read failure other than an invalid document is reported as one. */
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        try {
            super.readFrom(reader);
        } catch (com.drarovan.base.serial.InvalidDocumentException e) {
            throw e;
        } catch (com.drarovan.base.serial.SerializationException | java.io.IOException e) {
            final com.drarovan.base.serial.InvalidDocumentException invalid = new com.drarovan.base.serial.InvalidDocumentException(e.getMessage());
            invalid.initCause(e);
            throw invalid;
        }
    }
}
