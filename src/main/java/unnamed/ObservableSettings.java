/*
 * Holds three observable settings for a device node: whether the settings menu is shown, a note
 * layout and a small byte value. Each setter funnels into an apply method that compares, stores
 * the new value, calls an overridable hook with the old value, then notifies the listeners
 * registered for that instance. Listeners live in three static maps shared by all instances, keyed
 * by instance and created only when the first listener is added; dispose removes the instance's
 * entries. The many as- and get- overrides simply return either the primary node resolved by the
 * factory or the factory singleton itself.
 */
package unnamed;

import com.drarovan.ramona.core.BooleanFieldRef;
import com.drarovan.ramona.core.EnumFieldRef;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.IntFieldRef;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class ObservableSettings extends DeviceNode implements SettingsOwner
{
    protected boolean settingsMenuShown;
    /**
     * Static, so one map serves every instance, mapping each instance to its own ListenerSupport.
     * It stays null until a shown listener is first added.
     */
    private static HashMap boolListeners;
    protected NoteLayout mode;
    private static HashMap modeListeners;
    protected byte value;
    private static HashMap valueListeners;
    
    /**
     * Starting state: menu hidden, ISO_FOURTH layout, value 36.
     */
    protected ObservableSettings() {
        this.settingsMenuShown = false;
        this.mode = NoteLayout.ISO_FOURTH;
        this.value = 36;
    }
    
    protected final void reset() {
    }
    
    @Override
    public void dispose() {
        // Entries are removed before the base dispose runs; without this the static maps would
        // keep disposed instances reachable.
        assert Asserts.check(!this.isDisposed());
        if (ObservableSettings.boolListeners != null) {
            ObservableSettings.boolListeners.remove(this);
        }
        if (ObservableSettings.modeListeners != null) {
            ObservableSettings.modeListeners.remove(this);
        }
        if (ObservableSettings.valueListeners != null) {
            ObservableSettings.valueListeners.remove(this);
        }
        super.dispose();
    }
    
    public SettingsNode asPrimary() {
        // Resolves this node through the factory singleton; every as- override below returns this
        // result.
        return (SettingsNode)SettingsFactory.INSTANCE.resolve((com.drarovan.ramona.core.Context2)(SettingsNode)this);
    }
    
    public SettingsFactory getFactory() {
        return SettingsFactory.INSTANCE;
    }
    
    public BooleanFieldRef getBoolRef() {
        assert Asserts.check(this.isAccessible());
        return new BooleanFieldRef(this, this.getFactory().getSettingsMenuShownField());
    }
    
    public boolean isSettingsMenuShown() {
        assert Asserts.check(this.isAccessible());
        return this.settingsMenuShown;
    }
    
    public void setSettingsMenuShown(final boolean b) {
        assert this.isAccessible();
        // If a parameter named is_settings_menu_shown exists, the change goes through it, and a
        // non-settable parameter makes the call a no-op; only when there is no such parameter is
        // the field changed directly.
        final MeterSource parameter = this.findParameter("is_settings_menu_shown");
        if (parameter != null) {
            if (parameter.isSettable()) {
                parameter.setValue(b);
            }
        }
        else {
            this.applyShown(b);
        }
    }
    
    protected void applyShown(final boolean settingsMenuShown) {
        assert this.isAccessible();
        // Setting the same value does nothing: no hook and no event.
        if (settingsMenuShown != this.settingsMenuShown) {
            final boolean oldShown = this.settingsMenuShown;
            // The field is updated before the hook and listeners run, so they read the new value
            // and receive the old one as an argument.
            this.settingsMenuShown = settingsMenuShown;
            this.onShownChanged(oldShown);
            if (ObservableSettings.boolListeners != null) {
                final ListenerSupport listeners = (ListenerSupport)ObservableSettings.boolListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getBoolRef(), settingsMenuShown, oldShown);
                }
            }
        }
    }
    
    protected void onShownChanged(final boolean b) {
        assert Asserts.check(this.isAccessible());
    }
    
    /**
     * Creates the static map and this instance's ListenerSupport on demand; adding requires that
     * the node is not disposed.
     */
    public void addShownListener(final EventListener eventListener) {
        assert Asserts.check(eventListener != null);
        assert Asserts.check(this.isAccessible());
        assert Asserts.check(!this.isDisposed());
        if (ObservableSettings.boolListeners == null) {
            ObservableSettings.boolListeners = new HashMap();
        }
        ListenerSupport listeners = (ListenerSupport)ObservableSettings.boolListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSupport();
            ObservableSettings.boolListeners.put(this, listeners);
        }
        listeners.addListener(eventListener);
    }
    
    /**
     * Once the last listener is removed the instance's entry is dropped, so the next add builds a
     * fresh ListenerSupport. Removing when no map exists is asserted against but otherwise
     * ignored.
     */
    public void removeShownListener(final EventListener eventListener) {
        assert Asserts.check(this.isAccessible());
        assert Asserts.check(ObservableSettings.boolListeners != null);
        if (ObservableSettings.boolListeners != null) {
            final ListenerSupport listenerSupport = (ListenerSupport)ObservableSettings.boolListeners.get(this);
            if (listenerSupport != null) {
                listenerSupport.removeListener(eventListener);
                if (listenerSupport.getListenerCount() == 0) {
                    ObservableSettings.boolListeners.remove(this);
                }
            }
        }
    }
    
    public EnumFieldRef getModeRef() {
        assert Asserts.check(this.isAccessible());
        return new EnumFieldRef(this, this.getFactory().getModeField());
    }
    
    public NoteLayout getMode() {
        assert Asserts.check(this.isAccessible());
        return this.mode;
    }
    
    /**
     * Unlike setSettingsMenuShown, this applies the layout directly with no parameter lookup.
     */
    public void setMode(final NoteLayout layout) {
        assert this.isAccessible();
        this.applyMode(layout);
    }
    
    protected void applyMode(final NoteLayout layout) {
        assert this.isAccessible();
        // A null layout is rejected under assertions; without them, calling equals on null throws
        // a NullPointerException.
        assert layout != null;
        if (!layout.equals(this.mode)) {
            final NoteLayout oldMode = this.mode;
            this.mode = layout;
            this.onModeChanged(oldMode);
            if (ObservableSettings.modeListeners != null) {
                final ListenerSupport listeners = (ListenerSupport)ObservableSettings.modeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getModeRef(), layout, oldMode);
                }
            }
        }
    }
    
    protected void onModeChanged(final NoteLayout layout) {
        assert Asserts.check(this.isAccessible());
    }
    
    /**
     * Same lazy registration as addShownListener, but in the mode map.
     */
    public void addModeListener(final EventListener eventListener) {
        assert Asserts.check(eventListener != null);
        assert Asserts.check(this.isAccessible());
        assert Asserts.check(!this.isDisposed());
        if (ObservableSettings.modeListeners == null) {
            ObservableSettings.modeListeners = new HashMap();
        }
        ListenerSupport listeners = (ListenerSupport)ObservableSettings.modeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSupport();
            ObservableSettings.modeListeners.put(this, listeners);
        }
        listeners.addListener(eventListener);
    }
    
    public void removeModeListener(final EventListener eventListener) {
        assert Asserts.check(this.isAccessible());
        assert Asserts.check(ObservableSettings.modeListeners != null);
        if (ObservableSettings.modeListeners != null) {
            final ListenerSupport listenerSupport = (ListenerSupport)ObservableSettings.modeListeners.get(this);
            if (listenerSupport != null) {
                listenerSupport.removeListener(eventListener);
                if (listenerSupport.getListenerCount() == 0) {
                    ObservableSettings.modeListeners.remove(this);
                }
            }
        }
    }
    
    public IntFieldRef getValueRef() {
        assert Asserts.check(this.isAccessible());
        return new IntFieldRef(this, this.getFactory().getValueField());
    }
    
    public int getValue() {
        assert Asserts.check(this.isAccessible());
        return this.value;
    }
    
    public void setValue(int newValue) {
        assert this.isAccessible();
        // Clamps to 0..110 before storing: 200 becomes 110 and -5 becomes 0. The upper bound keeps
        // the value within a byte.
        newValue = Math.min(Math.max(newValue, 0), 110);
        this.applyValue(newValue);
    }
    
    protected void applyValue(final int n) {
        assert Asserts.check(n >= 0);
        assert Asserts.check(n <= 110);
        assert Asserts.check(this.isAccessible());
        if (n != this.value) {
            final byte oldValue = this.value;
            // The narrowing cast loses nothing for inputs in the asserted 0..110 range.
            this.value = (byte)n;
            this.onValueChanged(oldValue);
            if (ObservableSettings.valueListeners != null) {
                final ListenerSupport listeners = (ListenerSupport)ObservableSettings.valueListeners.get(this);
                if (listeners != null) {
                    // The old byte is widened to int so new and old values are reported with the
                    // same type.
                    listeners.fireValueChanged(this.getValueRef(), n, (int)oldValue);
                }
            }
        }
    }
    
    protected void onValueChanged(final int n) {
        assert Asserts.check(this.isAccessible());
    }
    
    /**
     * Same lazy registration as the other two, but in the value map.
     */
    public void addValueListener(final EventListener eventListener) {
        assert Asserts.check(eventListener != null);
        assert Asserts.check(this.isAccessible());
        assert Asserts.check(!this.isDisposed());
        if (ObservableSettings.valueListeners == null) {
            ObservableSettings.valueListeners = new HashMap();
        }
        ListenerSupport listeners = (ListenerSupport)ObservableSettings.valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSupport();
            ObservableSettings.valueListeners.put(this, listeners);
        }
        listeners.addListener(eventListener);
    }
    
    public void removeValueListener(final EventListener eventListener) {
        assert Asserts.check(this.isAccessible());
        assert Asserts.check(ObservableSettings.valueListeners != null);
        if (ObservableSettings.valueListeners != null) {
            final ListenerSupport listenerSupport = (ListenerSupport)ObservableSettings.valueListeners.get(this);
            if (listenerSupport != null) {
                listenerSupport.removeListener(eventListener);
                if (listenerSupport.getListenerCount() == 0) {
                    ObservableSettings.valueListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }
    
    @Override
    public DeviceNodeType getFactoryView() {
        return this.getFactory();
    }
    
    @Override
    public DeviceNode asDevice() {
        return this.asPrimary();
    }
    
    @Override
    public TextContext getMetadata() {
        return this.getFactory();
    }
    
    @Override
    public com.drarovan.ramona.core.Context2 asCoreDocument() {
        return this.asPrimary();
    }
    
    @Override
    public RegistryType getRegistry() {
        return this.getFactory();
    }
    
    @Override
    public SettingsNode asTrack() {
        return this.asPrimary();
    }
    
    @Override
    public SnapshotType getSnapshot() {
        return this.getFactory();
    }
    
    @Override
    public ClipNode asClip() {
        return this.asPrimary();
    }
    
    @Override
    public HistoryType getHistory() {
        return this.getFactory();
    }
    
    @Override
    public SettingsNode asPlugin() {
        return this.asPrimary();
    }
    
    @Override
    public StoreType getStore() {
        return this.getFactory();
    }
    
    @Override
    public ContainerNode asContainer() {
        return this.asPrimary();
    }
    
    @Override
    public LinksType getLinks() {
        return this.getFactory();
    }
    
    @Override
    public SettingsNode asEffect() {
        return this.asPrimary();
    }
    
    @Override
    public GroupType getGroup() {
        return this.getFactory();
    }
    
    @Override
    public SequenceNode asSequence() {
        return this.asPrimary();
    }
    
    @Override
    public Group asGroup() {
        return this.asPrimary();
    }
    
    @Override
    public HolderType getHolder() {
        return this.getFactory();
    }
    
    /**
     * Returns the resolved primary node rather than building a new copy.
     */
    @Override
    public Object clone() {
        return this.asPrimary();
    }
}
