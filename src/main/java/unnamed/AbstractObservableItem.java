/*
 * Base class for observable model items that hold a UUID and six boolean flags: enabled, selected,
 * armed, soloed, muted and visible. Each value has the same chain of get, set, apply, update and
 * on-changed methods, plus a listener list that is created on first use. Setters for uuid,
 * enabled, selected and visible wrap the change in a ChangeRecorder begin/commit pair when a
 * recorder exists for the item. Armed, soloed and muted, and the update, load and delete actions,
 * look for an ancestor Project; when it is remote, they send the value or action through its
 * RemoteSession instead of changing local state. The other actions bracket an abstract hook with
 * recorder begin/complete. The paste and list methods cast their arguments and pass them on to
 * abstract apply methods.
 */
package unnamed;

import static unnamed.CodeGen.isCodeGenEnabled;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.ActionKey;
import com.drarovan.ramona.core.BooleanKey;
import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.NotifierKey;
import com.drarovan.ramona.core.UuidKey;

import java.util.List;
import java.util.UUID;

/**
 * Subclasses must supply getContainer, getChildAt and every abstract apply, direct and value hook,
 * and must override getFactory because the base version throws. The concrete code here only routes
 * calls, records changes and keeps the flag and UUID state.
 */
public abstract
class AbstractObservableItem
    extends Toggleable2
    implements TrackBase
{
    /**
     * Each ...Listeners field stays null until the matching add...Listener call creates it, so
     * every fire site checks for null first. A change made while no listener is registered is
     * still recorded and notified, but nothing is fired.
     */
    protected ChangeSupport uuidListeners;
    /**
     * Starts null. updateUuid rejects null new values, so after a change through setUuid only
     * assignUuid can store null again.
     */
    protected java.util.UUID uuid = null;
    protected ChangeSupport enabledListeners;
    /**
     * All six flags start false. Setting any flag to false on a fresh item is therefore a no-op in
     * its update method: no notification, hook or listener call happens.
     */
    protected boolean enabled = false;
    protected ChangeSupport selectedListeners;
    protected boolean selected = false;
    protected ChangeSupport armedListeners;
    protected boolean armed = false;
    protected ChangeSupport soloedListeners;
    protected boolean soloed = false;
    protected ChangeSupport mutedListeners;
    protected boolean muted = false;
    protected ChangeSupport visibleListeners;
    protected boolean visible = false;
    /**
     * Created only by addEventListener. removeEventListener uses it without a null check, so a
     * remove must follow at least one add.
     */
    protected EventSupport eventListeners;

    /**
     * Initialised while the object is still being constructed, which calls getFactory() before any
     * subclass field initialiser or constructor body has run. An override of getFactory must not
     * depend on subclass fields, and the base getFactory would throw here.
     */
    private final
    NotifierKey notifier = new NotifierKey(this, this.getFactory().notifierProperty());

    protected AbstractObservableItem() {}

    /**
     * Stores the UUID directly and skips everything setUuid does: the recorder, the equality
     * check, notifyUuidChanged, onUuidChanged and the listeners. No observer hears of this change.
     */
    protected final
    void assignUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public abstract
    TypedNode getContainer();

    /**
     * Always throws, so concrete subclasses must override it. The key getters, the notifier field,
     * the remote send paths and several interface getters all depend on it.
     */
    public
    ItemFactory getFactory() {
        throw new IllegalStateException();
    }

    /**
     * Builds a new UuidKey on each call, pairing this item with the factory's uuid property. Every
     * get...Key method below follows the same pattern with its own property or action.
     */
    public
    UuidKey getUuidKey() {
        assert isCodeGenEnabled(isAccessible());
        return new UuidKey(this, this.getFactory().uuidProperty());
    }

    public
    UUID getUuid() {
        assert isCodeGenEnabled(isAccessible());
        return this.uuid;
    }

    /**
     * When ChangeRecorder.forItem returns a recorder, the change is opened with the key and the
     * new value before applyUuid and committed after it. With no recorder, the value is applied
     * directly. If applyUuid throws, commit is not reached.
     */
    public final
    void setUuid(UUID uuid) {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getUuidKey(), uuid);
        }
        applyUuid(uuid);
        if (recorder != null) {
            recorder.commit();
        }
    }

    /**
     * An overridable step between the recorded setter and the state change. The base version only
     * delegates to updateUuid.
     */
    protected
    void applyUuid(final UUID uuid) {
        assert isCodeGenEnabled(isAccessible());
        updateUuid(uuid);
    }

    /**
     * Does nothing when the new UUID equals the current one. Otherwise the order is:
     * notifyUuidChanged while this.uuid still holds the old value, then the field write, then
     * onUuidChanged with the old value, then listeners with (key, new, old). With assertions off,
     * a null argument throws NullPointerException at equals.
     */
    protected
    void updateUuid(final UUID newUuid) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(newUuid != null);
        if (!newUuid.equals(this.uuid)) {
            notifyUuidChanged(this.getFactory().uuidProperty(), this, newUuid);
            final UUID oldUuid = this.uuid;
            this.uuid = newUuid;
            this.onUuidChanged(oldUuid);
            if (this.uuidListeners != null) {
                final UuidKey key = this.getUuidKey();
                this.uuidListeners.fireValueChanged(key, newUuid, oldUuid);
            }
        }
    }

    /**
     * The hook receives the previous UUID, not the new one; read this.uuid for the new value. It
     * is empty in the base class.
     */
    protected
    void onUuidChanged(final UUID uuid) {
        assert isCodeGenEnabled(isAccessible());
    }

    /**
     * The asserts require a non-null listener and an accessible, undisposed item, but they run
     * only when the JVM has assertions enabled. The ChangeSupport is created on the first add.
     */
    public
    void addUuidListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.uuidListeners == null) {
            this.uuidListeners = new ChangeSupport();
        }
        this.uuidListeners.addListener(listener);
    }

    /**
     * The assertion flags a remove that comes before any add. With assertions disabled, the null
     * check turns that case into a silent no-op.
     */
    public
    void removeUuidListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.uuidListeners != null);
        if (this.uuidListeners != null) {
            this.uuidListeners.removeListener(listener);
        }
    }

    /**
     * Calls super.getParent() rather than getParent(), because this class overrides getParent to
     * call getNode, and going through the override would recurse without end. The cast fails if
     * the parent is not an ItemParent.
     */
    public
    ItemParent getNode() {
        return (ItemParent) super.getParent();
    }

    @Override
    public
    BooleanKey getEnabledKey() {
        assert isCodeGenEnabled(isAccessible());
        return new BooleanKey(this, this.getFactory().enabledProperty());
    }

    @Override
    public
    boolean isEnabled() {
        assert isCodeGenEnabled(isAccessible());
        return this.enabled;
    }

    /**
     * Example: enabled is false and setEnabled(true) runs. A record opens with (enabledKey, true);
     * updateEnabled notifies, stores true, calls onEnabledChanged(false) and fires (key, true,
     * false); then the record commits. A second setEnabled(true) still opens and commits a record,
     * but changes nothing.
     */
    protected
    void setEnabled(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getEnabledKey(), value);
        }
        applyEnabled(value);
        if (recorder != null) {
            recorder.commit();
        }
    }

    protected
    void applyEnabled(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        updateEnabled(value);
    }

    /**
     * Works like updateUuid for a boolean. It skips when the value is unchanged, notifies before
     * the write so observers still see the old field, then calls the hook with the old value, then
     * fires listeners with new and old.
     */
    protected
    void updateEnabled(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        if (value != this.enabled) {
            notifyBooleanChanged(this.getFactory().enabledProperty(), this, value);
            final boolean oldValue = this.enabled;
            this.enabled = value;
            this.onEnabledChanged(oldValue);
            if (this.enabledListeners != null) {
                final BooleanKey event = getEnabledKey();
                this.enabledListeners.fireValueChanged(event, value, oldValue);
            }
        }
    }

    /**
     * The argument is the previous value, despite its name.
     */
    protected
    void onEnabledChanged(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
    }

    public
    void addEnabledListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.enabledListeners == null) {
            this.enabledListeners = new ChangeSupport();
        }
        this.enabledListeners.addListener(listener);
    }

    public
    void removeEnabledListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.enabledListeners != null);
        if (this.enabledListeners != null) {
            this.enabledListeners.removeListener(listener);
        }
    }

    @Override
    public
    BooleanKey getSelectedKey() {
        assert isCodeGenEnabled(isAccessible());
        return new BooleanKey(this, this.getFactory().selectedProperty());
    }

    public
    boolean isSelected2() {
        assert isCodeGenEnabled(isAccessible());
        return this.selected;
    }

    /**
     * Recorded like setEnabled. updateSelected follows the same notify, write, hook, listener
     * order.
     */
    protected
    void setSelected(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getSelectedKey(), value);
        }
        applySelected(value);
        if (recorder != null) {
            recorder.commit();
        }
    }

    protected
    void applySelected(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        updateSelected(value);
    }

    protected
    void updateSelected(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        if (value != this.selected) {
            notifyBooleanChanged(this.getFactory().selectedProperty(), this, value);
            final boolean oldValue = this.selected;
            this.selected = value;
            this.onSelectedChanged(oldValue);
            if (this.selectedListeners != null) {
                final BooleanKey event = getSelectedKey();
                this.selectedListeners.fireValueChanged(event, value, oldValue);
            }
        }
    }

    protected
    void onSelectedChanged(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
    }

    public
    void addSelectedListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.selectedListeners == null) {
            this.selectedListeners = new ChangeSupport();
        }
        this.selectedListeners.addListener(listener);
    }

    public
    void removeSelectedListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.selectedListeners != null);
        if (this.selectedListeners != null) {
            this.selectedListeners.removeListener(listener);
        }
    }

    @Override
    public
    BooleanKey getArmedKey() {
        assert isCodeGenEnabled(isAccessible());
        return new BooleanKey(this, this.getFactory().armedProperty());
    }

    @Override
    public
    boolean isArmed() {
        assert isCodeGenEnabled(isAccessible());
        return this.armed;
    }

    /**
     * No ChangeRecorder is involved. If findAncestor finds a Project that is remote, the value is
     * only sent to its RemoteSession, and nothing in this path changes armed or fires armed
     * listeners. With no Project ancestor, or a local one, applyArmed changes the value at once.
     */
    protected
    void setArmed(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        assert isAccessible();
        // Remote projects forward the change to the session instead of applying it here.
        final Project project = (Project) findAncestor(Project.class);
        if (project != null && project.isRemote()) {
            applyArmedToDevice(value);
        } else {
            applyArmed(value);
        }
    }

    protected
    void applyArmed(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        updateArmed(value);
    }

    /**
     * Needs a RemoteSession for this item. The assert checks this only when assertions are
     * enabled; otherwise a null session throws at sendValue. The factory's armed property tells
     * the session which value is being sent.
     */
    protected
    void applyArmedToDevice(final boolean armed) {
        assert isCodeGenEnabled(isAccessible());
        final RemoteSession host = RemoteSession.of((ModelObject) this);
        assert isCodeGenEnabled(host != null);
        host.sendValue(this.getFactory().armedProperty(), this, armed);
    }

    /**
     * Example: armed is false and updateArmed(true) runs. It calls
     * notifyBooleanChanged(armedProperty, this, true) while the field is still false, stores true,
     * calls onArmedChanged(false), then fires (key, true, false) if any listener list exists.
     */
    protected
    void updateArmed(final boolean armed) {
        assert isCodeGenEnabled(isAccessible());
        if (armed != this.armed) {
            notifyBooleanChanged(this.getFactory().armedProperty(), this, armed);
            final boolean oldArmed = this.armed;
            this.armed = armed;
            this.onArmedChanged(oldArmed);
            if (this.armedListeners != null) {
                final BooleanKey event = getArmedKey();
                this.armedListeners.fireValueChanged(event, armed, oldArmed);
            }
        }
    }

    /**
     * Gets the previous armed value.
     */
    protected
    void onArmedChanged(final boolean armed) {
        assert isCodeGenEnabled(isAccessible());
    }

    @Override
    public
    void addArmedListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.armedListeners == null) {
            this.armedListeners = new ChangeSupport();
        }
        this.armedListeners.addListener(listener);
    }

    @Override
    public
    void removeArmedListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.armedListeners != null);
        if (this.armedListeners != null) {
            this.armedListeners.removeListener(listener);
        }
    }

    @Override
    public
    BooleanKey getSoloedKey() {
        assert isCodeGenEnabled(isAccessible());
        return new BooleanKey(this, this.getFactory().soloedProperty());
    }

    public
    boolean isSoloed() {
        assert isCodeGenEnabled(isAccessible());
        return this.soloed;
    }

    /**
     * This method is final, unlike setArmed and setMuted, so subclasses cannot override the
     * remote/local routing for solo. Otherwise it routes the same way and records nothing.
     */
    public final
    void setSoloed(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        assert isAccessible();
        final Project project = (Project) findAncestor(Project.class);
        if (project != null && project.isRemote()) {
            applySoloedToDevice(value);
        } else {
            applySoloed(value);
        }
    }

    protected
    void applySoloed(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        updateSoloed(value);
    }

    /**
     * Sends the factory's soloed property and the requested value through the item's session. The
     * same null-session rule as applyArmedToDevice applies.
     */
    protected
    void applySoloedToDevice(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        final RemoteSession host = RemoteSession.of((ModelObject) this);
        assert isCodeGenEnabled(host != null);
        host.sendValue(this.getFactory().soloedProperty(), this, value);
    }

    protected
    void updateSoloed(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        if (value != this.soloed) {
            notifyBooleanChanged(this.getFactory().soloedProperty(), this, value);
            final boolean oldValue = this.soloed;
            this.soloed = value;
            this.onSoloedChanged(oldValue);
            if (this.soloedListeners != null) {
                final BooleanKey event = getSoloedKey();
                this.soloedListeners.fireValueChanged(event, value, oldValue);
            }
        }
    }

    protected
    void onSoloedChanged(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
    }

    public
    void addSoloedListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.soloedListeners == null) {
            this.soloedListeners = new ChangeSupport();
        }
        this.soloedListeners.addListener(listener);
    }

    public
    void removeSoloedListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.soloedListeners != null);
        if (this.soloedListeners != null) {
            this.soloedListeners.removeListener(listener);
        }
    }

    @Override
    public
    BooleanKey getMutedKey() {
        assert isCodeGenEnabled(isAccessible());
        return new BooleanKey(this, this.getFactory().mutedProperty());
    }

    public
    boolean isMuted2() {
        assert isCodeGenEnabled(isAccessible());
        return this.muted;
    }

    /**
     * Routed like setArmed: a remote project receives the value through applyMutedToDevice, and a
     * local one applies it through applyMuted. Nothing is recorded.
     */
    protected
    void setMuted(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        assert isAccessible();
        final Project project = (Project) findAncestor(Project.class);
        if (project != null && project.isRemote()) {
            applyMutedToDevice(value);
        } else {
            applyMuted(value);
        }
    }

    protected
    void applyMuted(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        updateMuted(value);
    }

    protected
    void applyMutedToDevice(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        final RemoteSession host = RemoteSession.of((ModelObject) this);
        assert isCodeGenEnabled(host != null);
        host.sendValue(this.getFactory().mutedProperty(), this, value);
    }

    /**
     * Example: muted is true and updateMuted(false) runs. It notifies with false while the field
     * is still true, stores false, calls onMutedChanged(true), then fires (key, false, true).
     */
    protected
    void updateMuted(final boolean muted) {
        assert isCodeGenEnabled(isAccessible());
        if (muted != this.muted) {
            notifyBooleanChanged(this.getFactory().mutedProperty(), this, muted);
            final boolean oldMuted = this.muted;
            this.muted = muted;
            this.onMutedChanged(oldMuted);
            if (this.mutedListeners != null) {
                final BooleanKey event = getMutedKey();
                this.mutedListeners.fireValueChanged(event, muted, oldMuted);
            }
        }
    }

    protected
    void onMutedChanged(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
    }

    public
    void addMutedListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.mutedListeners == null) {
            this.mutedListeners = new ChangeSupport();
        }
        this.mutedListeners.addListener(listener);
    }

    public
    void removeMutedListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.mutedListeners != null);
        if (this.mutedListeners != null) {
            this.mutedListeners.removeListener(listener);
        }
    }

    @Override
    public
    BooleanKey getVisibleKey() {
        assert isCodeGenEnabled(isAccessible());
        return new BooleanKey(this, this.getFactory().visibleProperty());
    }

    public
    boolean isVisible2() {
        assert isCodeGenEnabled(isAccessible());
        return this.visible;
    }

    /**
     * Recorded with begin/commit like setEnabled. A remote project does not change its routing.
     */
    protected
    void setVisible(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getVisibleKey(), value);
        }
        applyVisible(value);
        if (recorder != null) {
            recorder.commit();
        }
    }

    protected
    void applyVisible(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        updateVisible(value);
    }

    /**
     * Same equality guard and order as updateEnabled, so repeating a value produces no
     * notification.
     */
    protected
    void updateVisible(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
        if (value != this.visible) {
            notifyBooleanChanged(this.getFactory().visibleProperty(), this, value);
            final boolean oldValue = this.visible;
            this.visible = value;
            this.onVisibleChanged(oldValue);
            if (this.visibleListeners != null) {
                final BooleanKey event = getVisibleKey();
                this.visibleListeners.fireValueChanged(event, value, oldValue);
            }
        }
    }

    protected
    void onVisibleChanged(final boolean value) {
        assert isCodeGenEnabled(isAccessible());
    }

    public
    void addVisibleListener(EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(!isDisposed());
        if (this.visibleListeners == null) {
            this.visibleListeners = new ChangeSupport();
        }
        this.visibleListeners.addListener(listener);
    }

    public
    void removeVisibleListener(EventListener listener) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(this.visibleListeners != null);
        if (this.visibleListeners != null) {
            this.visibleListeners.removeListener(listener);
        }
    }

    /**
     * Backs getSlot. The valid index range is whatever the subclass accepts.
     */
    public abstract
    Source getChildAt(int index);

    public
    ActionKey getIntsKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().intsAction());
    }

    /**
     * Records an action, not a property change. The payload is a two-element Object array holding
     * the int array and the boxed index, and the record is closed with complete() instead of
     * commit(). If onIntsChanged throws, complete is not reached.
     */
    @Override
    public final
    void fireIntsChanged(final int[] ints, final int index) {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getIntsKey(), new Object[] { ints, index });
        }
        onIntsChanged(ints, index);
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void onIntsChanged(final int[] ints, final int index);

    @Override
    public
    ActionKey getUpdateKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().updateAction());
    }

    /**
     * Not recorded. A remote Project receives the update action through dispatchToHost; otherwise
     * the subclass's updateDirect runs locally. The result of RemoteSession.of is passed on
     * without a check, so dispatchToHost receives null when no session exists.
     */
    @Override
    public final
    void update() {
        assert isAccessible();
        final Project project = (Project) findAncestor(Project.class);
        if (project != null && project.isRemote()) {
            dispatchToHost(RemoteSession.of((ModelObject) this));
        } else {
            updateDirect();
        }
    }

    protected abstract
    void updateDirect();

    /**
     * Sends the factory's update action for this item with a null argument. The assert guards a
     * missing session only when assertions are enabled.
     */
    protected
    void dispatchToHost(final RemoteSession host) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(host != null);
        host.sendAction(this.getFactory().updateAction(), this, null);
    }

    @Override
    public
    ActionKey getLoadKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().loadAction());
    }

    /**
     * Same routing as update, using fireToHost for remote projects and loadDirect for local ones.
     */
    @Override
    public final
    void load() {
        assert isAccessible();
        final Project project = (Project) findAncestor(Project.class);
        if (project != null && project.isRemote()) {
            fireToHost(RemoteSession.of((ModelObject) this));
        } else {
            loadDirect();
        }
    }

    protected abstract
    void loadDirect();

    /**
     * Sends the factory's load action with a null argument.
     */
    protected
    void fireToHost(final RemoteSession host) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(host != null);
        host.sendAction(this.getFactory().loadAction(), this, null);
    }

    @Override
    public
    ActionKey getDeleteKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().deleteAction());
    }

    /**
     * Same routing as update and load, using dispatchDelete for remote projects and deleteDirect
     * for local ones. No record is made either way.
     */
    @Override
    public final
    void delete() {
        assert isAccessible();
        final Project project = (Project) findAncestor(Project.class);
        if (project != null && project.isRemote()) {
            dispatchDelete(RemoteSession.of((ModelObject) this));
        } else {
            deleteDirect();
        }
    }

    protected abstract
    void deleteDirect();

    protected
    void dispatchDelete(final RemoteSession host) {
        assert isCodeGenEnabled(isAccessible());
        assert isCodeGenEnabled(host != null);
        host.sendAction(this.getFactory().deleteAction(), this, null);
    }

    /**
     * Casts the ValueMode to WarpSettings, which throws ClassCastException for any ValueMode that
     * is not also a WarpSettings. All other arguments are forwarded unchanged.
     */
    @Override
    public
    void setStringsValue(final String[] value, final double amount, final boolean fine, final ValueMode warpMode, final Completion completion) {
        this.updateStringsValue(value, amount, fine, (WarpSettings)warpMode, completion);
    }

    /** Pastes the named content at the time with the warp mode (ChannelStrip's name of setStringsValue). */
    public
    void pasteNamedWarped(final String[] value, final double amount, final boolean fine, final WarpMode2 warpMode, final Completion completion) {
        // Follows the same path as setStringsValue; the only difference is that the warp argument
        // arrives as WarpMode2 and is cast the same way.
        this.updateStringsValue(value, amount, fine, (WarpSettings)warpMode, completion);
    }

    /**
     * The final entry point that both string adapters share. It asserts accessibility and
     * delegates to applyStringsValue, so no recorder bracket or remote routing applies to these
     * pastes.
     */
    public final
    void updateStringsValue(final String[] value, final double amount, final boolean fine, final WarpSettings warpMode, final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyStringsValue(value, amount, fine, warpMode, completion);
    }

    protected abstract
    void applyStringsValue(final String[] value, final double amount, final boolean fine, final WarpSettings warpMode, final Completion completion);

    /**
     * Casts ContentCopier to CopyParams, so an argument that is not a CopyParams throws here. The
     * amount is an int here, whereas the value variant takes a double.
     */
    @Override
    public
    void pasteNamedSlices(final String[] value, final int amount, final boolean fine, final ContentCopier keepRange, final Completion completion) {
        this.updateStringsIndex(value, amount, fine, (CopyParams)keepRange, completion);
    }

    public final
    void updateStringsIndex(final String[] value, final int amount, final boolean fine, final CopyParams keepRange, final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyStringsIndex(value, amount, fine, keepRange, completion);
    }

    protected abstract
    void applyStringsIndex(final String[] value, final int amount, final boolean fine, final CopyParams keepRange, final Completion completion);

    /**
     * Casts the ContainerNode2 selection to Source and the ValueMode to WarpSettings. Either cast
     * throws ClassCastException if the object is not also the target type.
     */
    public
    void setListByValue(final List items, final ContainerNode2 selection, final double amount, final boolean fine, final ValueMode warpMode, final Completion completion) {
        this.updateListByValue(items, (Source)selection, amount, fine, (WarpSettings)warpMode, completion);
    }

    public final
    void updateListByValue(final List items, final Source selection, final double amount, final boolean fine, final WarpSettings warpMode, final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyListByValue(items, selection, amount, fine, warpMode, completion);
    }

    protected abstract
    void applyListByValue(final List items, final Source selection, final double amount, final boolean fine, final WarpSettings warpMode, final Completion completion);

    /**
     * Casts the ClipSource2 selection to TreeItem and the ValueMode to WarpSettings, then forwards
     * the position and both flags in the same order.
     */
    public
    void setListByRange(final List items, final ClipSource2 selection, final double position, final boolean fine, final boolean select, final ValueMode warpMode, final Completion completion) {
        this.updateListByRange(items, (TreeItem)selection, position, fine, select, (WarpSettings)warpMode, completion);
    }

    public final
    void updateListByRange(final List items, final TreeItem selection, final double position, final boolean fine, final boolean select, final WarpSettings warpMode, final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyListByRange(items, selection, position, fine, select, warpMode, completion);
    }

    protected abstract
    void applyListByRange(final List items, final TreeItem selection, final double position, final boolean fine, final boolean select, final WarpSettings warpMode, final Completion completion);

    /**
     * Passes both the fine and keepRange flags, together with the CopyParams, to applyListByIndex
     * unchanged, after only the accessibility assertion.
     */
    public final
    void updateListByIndex(final List items, final Source selection, final int amount, final boolean fine, final boolean keepRange, final CopyParams warpMode, final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyListByIndex(items, selection, amount, fine, keepRange, warpMode, completion);
    }

    protected abstract
    void applyListByIndex(final List items, final Source selection, final int amount, final boolean fine, final boolean keepRange, final CopyParams warpMode, final Completion completion);

    /**
     * Casts the ClipSource2 to TreeItem and the ContentCopier to CopyParams, then forwards the int
     * position.
     */
    @Override
    public
    void pasteClips(final List items, final ClipSource2 selection, final int position, final boolean keepRange, final ContentCopier warpMode, final Completion completion) {
        this.updateListByIndexRef(items, (TreeItem)selection, position, keepRange, (CopyParams)warpMode, completion);
    }

    public final
    void updateListByIndexRef(final List items, final TreeItem selection, final int position, final boolean keepRange, final CopyParams warpMode, final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyListByIndexRef(items, selection, position, keepRange, warpMode, completion);
    }

    protected abstract
    void applyListByIndexRef(final List items, final TreeItem selection, final int position, final boolean keepRange, final CopyParams warpMode, final Completion completion);

    /**
     * Wraps this item in a new ItemEvent on each call.
     */
    protected
    void notifyEvent() {
        dispatchEvent(new ItemEvent(this));
    }

    /**
     * Local EventSupport listeners are fired first, then notifyEventFired runs with the factory's
     * event property. The second call happens even when no local listener exists.
     */
    protected
    void dispatchEvent(final ItemEvent event) {
        if (this.eventListeners != null) {
            this.eventListeners.fireEvent(event);
        }
        notifyEventFired(this.getFactory().eventProperty(), this, event);
    }

    /**
     * Unlike the property listener adders, this does not assert that the item is accessible or
     * undisposed.
     */
    @Override
    public
    void addEventListener(final EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        if (this.eventListeners == null) {
            this.eventListeners = new EventSupport();
        }
        this.eventListeners.addListener(listener);
    }

    /**
     * Requires an earlier addEventListener, since eventListeners is created only there.
     */
    @Override
    public
    void removeEventListener(final EventListener listener) {
        assert isCodeGenEnabled(listener != null);
        this.eventListeners.removeListener(listener);
    }

    public
    ActionKey getClearKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().clearAction());
    }

    /**
     * Recorded as an action with a null payload and closed by complete(). clearValue does the
     * actual work.
     */
    @Override
    public final
    void clear() {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getClearKey(), null);
        }
        clearValue();
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void clearValue();

    public
    ActionKey getResetKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().resetAction());
    }

    /**
     * Follows the same action-record pattern as clear, with resetValue as the hook.
     */
    @Override
    public final
    void reset() {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getResetKey(), null);
        }
        resetValue();
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void resetValue();

    /**
     * Not recorded and not routed to a remote session. The completion is handed to applyInput
     * unchanged.
     */
    @Override
    public final
    void refresh(final Completion completion) {
        assert isCodeGenEnabled(isAccessible());
        applyInput(completion);
    }

    protected abstract
    void applyInput(final Completion completion);

    public
    ActionKey getDefaultKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().defaultAction());
    }

    /**
     * Recorded under the default action key with a null payload around applyDefault.
     */
    public final
    void setDefault() {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getDefaultKey(), null);
        }
        applyDefault();
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void applyDefault();

    public
    ActionKey getPressKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().pressAction());
    }

    /**
     * Press, hold and release each open and complete their own record under their own key. A hold
     * followed by a release therefore produces two separate records.
     */
    public final
    void press() {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getPressKey(), null);
        }
        triggerPress();
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void triggerPress();

    public
    ActionKey getHoldKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().holdAction());
    }

    public final
    void hold() {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getHoldKey(), null);
        }
        applyHold();
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void applyHold();

    public
    ActionKey getReleaseKey() {
        assert isCodeGenEnabled(isAccessible());
        return new ActionKey(this, this.getFactory().releaseAction());
    }

    public final
    void release() {
        assert isCodeGenEnabled(isAccessible());
        final ChangeRecorder recorder = ChangeRecorder.forItem(this);
        if (recorder != null) {
            recorder.begin(getReleaseKey(), null);
        }
        applyRelease();
        if (recorder != null) {
            recorder.complete();
        }
    }

    protected abstract
    void applyRelease();

    /**
     * Returns the single NotifierKey created at construction, so every call returns the same
     * instance.
     */
    public
    NotifierKey getNotifier() {
        assert isCodeGenEnabled(isAccessible());
        return this.notifier;
    }

    /**
     * Returns the same object as getNotifier, but without the accessibility assertion.
     */
    @Override
    public
    NotifierKey rawNotifier() {
        return this.notifier;
    }

    /**
     * Narrows getNode's ItemParent to AbstractObservableItem. It throws ClassCastException when
     * the parent is some other kind of ItemParent.
     */
    @Override
    public
    AbstractObservableItem getParent() {
        return (AbstractObservableItem) getNode();
    }

    /**
     * The getters from here on only forward. Those returning getFactory() need no cast, so
     * ItemFactory is a subtype of FactoryBase, Device2, TextContext, Track4 and Clip2; likewise
     * TypedNode covers every type returned from getContainer().
     */
    @Override
    public
    FactoryBase getFactoryBase() {
        return getFactory();
    }

    @Override
    public
    com.drarovan.ramona.core.ListModel getOwner() {
        return getContainer();
    }

    /**
     * Returns getNode() without a cast, so ItemParent is a ContextSource; getContextProvider
     * relies on it being a ContextProvider too.
     */
    @Override
    public
    ContextSource getContextSource() {
        return getNode();
    }

    @Override
    public
    Device2 getDevice() {
        return getFactory();
    }

    @Override
    public
    Context2 getContext() {
        return getContainer();
    }

    @Override
    public
    TextContext getTypeContext() {
        return getFactory();
    }

    @Override
    public
    TypedNode getHandle() {
        return getContainer();
    }

    @Override
    public
    Track4 getTrack() {
        return getFactory();
    }

    @Override
    public
    BaseObject getBaseObject() {
        return getContainer();
    }

    @Override
    public
    Group getGroup() {
        return getContainer();
    }

    @Override
    public
    Clip2 getClip() {
        return getFactory();
    }

    @Override
    public Object clone() {
        return getContainer();
    }

    /**
     * Returns the Source from getChildAt as a ContainerNode2 without a cast. Any index checking is
     * left to the subclass's getChildAt.
     */
    @Override
    public
    ContainerNode2 getSlot(final int index) {
        return getChildAt(index);
    }

    @Override
    public
    ContextProvider getContextProvider() {
        return getNode();
    }

}
