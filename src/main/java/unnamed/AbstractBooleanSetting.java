/*
 * Keeps four boolean flags on an attached node (active, visible, enabled, shown), each with a
 * getter, a setter, a change hook and its own observer registry. A setter passes its value to an
 * apply method, which returns at once when the value is unchanged; otherwise it stores the value,
 * calls the hook with the old value, and then notifies the ListenerSupport found for this instance
 * in that flag's static map. Observer maps are built lazily by the add methods, and entries leave
 * when their last listener is removed or when dispose runs. The many interface accessors each
 * return either the shared BooleanSettingType.INSTANCE or the core parameter looked up from it for
 * this instance.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PropertyRef;

import java.util.HashMap;

/**
 * Subclasses react to changes by overriding the onXChanged hooks, which run after the field is
 * updated and before any observer is notified.
 */
public abstract class AbstractBooleanSetting extends ViewBase implements ParamApi {
    // Listener supports are kept per instance in shared static maps, created on first use.
    protected boolean active = true;
    /**
     * HashMap keys compare by equals and hashCode, so each instance owns at most one
     * ListenerSupport here; a null map means no active observer was ever added on any instance.
     */
    private static java.util.HashMap activeObservers;
    protected boolean visible = true;
    private static java.util.HashMap visibleObservers;
    protected boolean enabled = true;
    private static java.util.HashMap enabledObservers;
    /**
     * Unlike the other three flags, shown starts false.
     */
    protected boolean shown = false;
    private static java.util.HashMap shownObservers;

    protected AbstractBooleanSetting() {
    }

    protected final void initHook() {
    }


    @Override
    public void dispose() {
        // Dropping this instance's entry from every map before super.dispose keeps the static maps
        // from holding the disposed node; a null map is skipped because nothing was ever
        // registered in it.
        assert Assertions2.require(!isDisposed());
        if(AbstractBooleanSetting.activeObservers != null)
            AbstractBooleanSetting.activeObservers.remove(this);
        if(AbstractBooleanSetting.visibleObservers != null)
            AbstractBooleanSetting.visibleObservers.remove(this);
        if(AbstractBooleanSetting.enabledObservers != null)
            AbstractBooleanSetting.enabledObservers.remove(this);
        if(AbstractBooleanSetting.shownObservers != null)
            AbstractBooleanSetting.shownObservers.remove(this);
        super.dispose();
    }

    /**
     * The cast of this to CoreParameter succeeds only when the concrete subclass is one, and
     * otherwise throws ClassCastException; the result is whatever the type's lookup returns for
     * this instance.
     */
    public CoreParameter getCoreParameter() { return (CoreParameter)BooleanSettingType.INSTANCE.lookup((Context2) (CoreParameter) this); }

    public BooleanSettingType getTypeInfo() {
        return BooleanSettingType.INSTANCE;
    }

    /**
     * A parent of any other kind throws ClassCastException here, and a null parent comes back as
     * null; getParentNode goes through this method, so the same rules apply there.
     */
    public ParentTrack getParentTrack() {
        return (ParentTrack) super.getParentNode();
    }

    @Override
    public void validateState() throws InvariantFailedException {
        super.validateState();
    }

    @Override
    public ParentNode getParentNode() {
        return getParentTrack();
    }

    @Override
    public Descriptor getDescriptor() {
        return getTypeInfo();
    }

    /**
     * This override and those after it each return either getTypeInfo() or getCoreParameter(), so
     * all type-side views share one singleton and all view-side ones share one looked-up object.
     */
    @Override
    public ViewBase getParameterView() {
        return getCoreParameter();
    }

    @Override
    public TextContext getRefType() {
        return getTypeInfo();
    }

    @Override
    public Context2 getCoreRef() {
        return getCoreParameter();
    }

    @Override
    public CellWidget getRefDescriptor() {
        return getTypeInfo();
    }

    @Override
    public CoreParameter getCoreView() {
        return getCoreParameter();
    }

    @Override
    public PeerBounds getTypeDescriptor() {
        return getTypeInfo();
    }

    @Override
    public CoreParameter getViewRef() {
        return getCoreParameter();
    }

    @Override
    public PeerInput getValueType() {
        return getTypeInfo();
    }

    @Override
    public InputView getInputView() {
        return getCoreParameter();
    }

    @Override
    public NodeType getNodeType() {
        return getTypeInfo();
    }

    @Override
    public NodeRef getNodeRef() {
        return getCoreParameter();
    }

    @Override
    public Group getGroupRef() {
        return getCoreParameter();
    }

    @Override
    public TextContext getTypeRef() {
        return getTypeInfo();
    }

    /**
     * No copy is made: the looked-up core parameter is returned as is.
     */
    @Override
    public Object clone() {
        return getCoreParameter();
    }

    /**
     * A fresh PropertyRef pairs this node with the type's active key on every call; applyActive
     * passes it as the event source.
     */
    public PropertyRef getActiveRef() {
        assert Assertions2.require(isAttached());
        return new PropertyRef(this, getTypeInfo().activeKey());
    }

    public boolean isActive() {
        assert Assertions2.require(isAttached());
        return this.active;
    }

    /**
     * Subclasses change behaviour by overriding applyActive; this method only checks attachment
     * and delegates.
     */
    public void setActive(final boolean theValue) {
        assert isAttached();
        applyActive(theValue);
    }

    protected void applyActive(final boolean theValue) {
        assert isAttached();
        // An equal value ends the call, so the hook does not run and no event is fired.
        if (theValue != this.active) {
            final boolean oldValue = this.active;
            this.active = theValue;
            // The hook runs first, so observers see any state the hook changes.
            onActiveChanged(oldValue);

            if (activeObservers != null) {
                final ListenerSupport support = (ListenerSupport) activeObservers.get(this);
                if (support != null) {
                    // Example: active is true and setActive(false) runs; the field becomes false,
                    // onActiveChanged(true) runs, and observers get (activeRef, false, true).
                    support.fireValueChanged(getActiveRef(), theValue, oldValue);
                }
            }

        }
    }

    protected void onActiveChanged(final boolean theOldValue) {
        assert Assertions2.require(isAttached());
    }

    /**
     * The map and this instance's ListenerSupport are both created on first registration, so later
     * adds reuse the same support.
     */
    public void addActiveObserver(EventListener observer) {
        assert Assertions2.require(observer != null);
        assert Assertions2.require(isAttached());
        assert Assertions2.require(!isDisposed());

        if (activeObservers == null) {
            activeObservers = new HashMap();
        }
        ListenerSupport support = (ListenerSupport) activeObservers.get(this);
        if (support == null) {
            support = new ListenerSupport();
            activeObservers.put(this, support);
        }
        support.addListener(observer);

    }

    public void removeActiveObserver(EventListener observer) {
        assert Assertions2.require(isAttached());
        // When assertions are on, removing before any observer was added on any instance fails
        // this check; with assertions off, the null test below makes the call do nothing.
        assert Assertions2.require(activeObservers != null);

        if (activeObservers != null) {
            ListenerSupport support = (ListenerSupport) activeObservers.get(this);
            if (support != null) {
                support.removeListener(observer);
                // The entry is dropped once empty so that the map stops referencing this instance.
                if (support.getListenerCount() == 0) {
                    activeObservers.remove(this);
                }
            }
        }

    }

    /**
     * Works like getActiveRef, using the visible key.
     */
    public PropertyRef getVisibleRef() {
        assert Assertions2.require(isAttached());
        return new PropertyRef(this, getTypeInfo().visibleKey());
    }

    public boolean isVisible() {
        assert Assertions2.require(isAttached());
        return this.visible;
    }

    public void setVisible(final boolean theValue) {
        assert isAttached();
        applyVisible(theValue);
    }

    /**
     * Same flow as applyActive: an unchanged value does nothing, and a change stores the value,
     * runs onVisibleChanged, then fires with getVisibleRef().
     */
    protected void applyVisible(final boolean theValue) {
        assert isAttached();
        if (theValue != this.visible) {
            final boolean oldValue = this.visible;
            this.visible = theValue;
            onVisibleChanged(oldValue);

            if (visibleObservers != null) {
                final ListenerSupport support = (ListenerSupport) visibleObservers.get(this);
                if (support != null) {
                    support.fireValueChanged(getVisibleRef(), theValue, oldValue);
                }
            }

        }
    }

    protected void onVisibleChanged(final boolean theOldValue) {
        assert Assertions2.require(isAttached());
    }

    /**
     * Lazily creates visibleObservers and this instance's support, as for the active flag.
     */
    public void addVisibleObserver(EventListener observer) {
        assert Assertions2.require(observer != null);
        assert Assertions2.require(isAttached());
        assert Assertions2.require(!isDisposed());

        if (visibleObservers == null) {
            visibleObservers = new HashMap();
        }
        ListenerSupport support = (ListenerSupport) visibleObservers.get(this);
        if (support == null) {
            support = new ListenerSupport();
            visibleObservers.put(this, support);
        }
        support.addListener(observer);

    }

    public void removeVisibleObserver(EventListener observer) {
        assert Assertions2.require(isAttached());
        // Asserts the map exists, then falls back to the null check when assertions are off.
        assert Assertions2.require(visibleObservers != null);

        if (visibleObservers != null) {
            ListenerSupport support = (ListenerSupport) visibleObservers.get(this);
            if (support != null) {
                support.removeListener(observer);
                if (support.getListenerCount() == 0) {
                    visibleObservers.remove(this);
                }
            }
        }

    }

    /**
     * Works like getActiveRef, using the enabled key.
     */
    public PropertyRef getEnabledRef() {
        assert Assertions2.require(isAttached());
        return new PropertyRef(this, getTypeInfo().enabledKey());
    }

    public boolean isEnabled() {
        assert Assertions2.require(isAttached());
        return this.enabled;
    }

    public void setEnabled(final boolean theValue) {
        assert isAttached();
        applyEnabled(theValue);
    }

    /**
     * Same flow as applyActive for the enabled flag; e.g. false to true calls
     * onEnabledChanged(false) and fires (enabledRef, true, false).
     */
    protected void applyEnabled(final boolean theValue) {
        assert isAttached();
        if (theValue != this.enabled) {
            final boolean oldValue = this.enabled;
            this.enabled = theValue;
            onEnabledChanged(oldValue);

            if (enabledObservers != null) {
                final ListenerSupport support = (ListenerSupport) enabledObservers.get(this);
                if (support != null) {
                    support.fireValueChanged(getEnabledRef(), theValue, oldValue);
                }
            }

        }
    }

    protected void onEnabledChanged(final boolean theOldValue) {
        assert Assertions2.require(isAttached());
    }

    /**
     * Lazily creates enabledObservers and this instance's support.
     */
    public void addEnabledObserver(EventListener observer) {
        assert Assertions2.require(observer != null);
        assert Assertions2.require(isAttached());
        assert Assertions2.require(!isDisposed());

        if (enabledObservers == null) {
            enabledObservers = new HashMap();
        }
        ListenerSupport support = (ListenerSupport) enabledObservers.get(this);
        if (support == null) {
            support = new ListenerSupport();
            enabledObservers.put(this, support);
        }
        support.addListener(observer);

    }

    public void removeEnabledObserver(EventListener observer) {
        assert Assertions2.require(isAttached());
        assert Assertions2.require(enabledObservers != null);

        if (enabledObservers != null) {
            ListenerSupport support = (ListenerSupport) enabledObservers.get(this);
            if (support != null) {
                support.removeListener(observer);
                // An empty support is removed so the map holds only instances that have listeners.
                if (support.getListenerCount() == 0) {
                    enabledObservers.remove(this);
                }
            }
        }

    }

    /**
     * Works like getActiveRef, using the shown key.
     */
    public PropertyRef getShownRef() {
        assert Assertions2.require(isAttached());
        return new PropertyRef(this, getTypeInfo().shownKey());
    }

    public boolean isShown() {
        assert Assertions2.require(isAttached());
        return this.shown;
    }

    public void setShown(final boolean theValue) {
        assert isAttached();
        applyShown(theValue);
    }

    /**
     * Same flow as applyActive; since shown starts false, the first setShown(true) fires
     * (shownRef, true, false).
     */
    protected void applyShown(final boolean theValue) {
        assert isAttached();
        if (theValue != this.shown) {
            final boolean oldValue = this.shown;
            this.shown = theValue;
            onShownChanged(oldValue);

            if (shownObservers != null) {
                final ListenerSupport support = (ListenerSupport) shownObservers.get(this);
                if (support != null) {
                    support.fireValueChanged(getShownRef(), theValue, oldValue);
                }
            }

        }
    }

    protected void onShownChanged(final boolean theOldValue) {
        assert Assertions2.require(isAttached());
    }

    /**
     * Lazily creates shownObservers and this instance's support.
     */
    public void addShownObserver(EventListener observer) {
        assert Assertions2.require(observer != null);
        assert Assertions2.require(isAttached());
        assert Assertions2.require(!isDisposed());

        if (shownObservers == null) {
            shownObservers = new HashMap();
        }
        ListenerSupport support = (ListenerSupport) shownObservers.get(this);
        if (support == null) {
            support = new ListenerSupport();
            shownObservers.put(this, support);
        }
        support.addListener(observer);

    }

    public void removeShownObserver(EventListener observer) {
        assert Assertions2.require(isAttached());
        // Asserts the map exists, then falls back to the null check when assertions are off.
        assert Assertions2.require(shownObservers != null);

        if (shownObservers != null) {
            ListenerSupport support = (ListenerSupport) shownObservers.get(this);
            if (support != null) {
                support.removeListener(observer);
                if (support.getListenerCount() == 0) {
                    shownObservers.remove(this);
                }
            }
        }

    }
}
