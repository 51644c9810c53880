/*
 * Holds a boolean value on the selector-widget peer base and keeps its change listeners outside
 * the instances, in one static map from owner to ChangeSupport. setValue goes through
 * setValueInternal, which ignores unchanged values, calls the onValueChange hook and then fires a
 * ValueChangeEvent to that owner's listeners. addListener creates the map and the owner's entry on
 * demand. removeListener drops an entry once its last listener is gone, and destroy drops it
 * outright. Each type or conversion accessor returns ObservableBooleanType.INSTANCE or the cast
 * view from asPeer.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.BaseObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ManagedObject;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

import unnamed.Assertions2;
import unnamed.BaseObjectType;
import unnamed.BooleanModel;
import unnamed.ChangeSupport;
import unnamed.peer.Component;
import unnamed.peer.ComponentType;
import unnamed.EventListener;
import unnamed.ManagedObjectType;
import unnamed.peer.ModelNode;
import unnamed.ModelNodeType;
import unnamed.peer.ModelWidget;
import unnamed.ModelWidgetType;
import unnamed.peer.SelectorWidget;
import unnamed.SelectorWidgetType;

public abstract class ObservableBooleanBase extends SelectorWidget implements BooleanModel
{
    /**
     * Shared by every instance and keyed by instance. It stays null until the first addListener,
     * and an owner's entry exists from its first added listener until its last is removed or it is
     * destroyed.
     */
    private static HashMap listenersByOwner;

    /**
     * Starts as false, so a first setValue(false) fires nothing.
     */
    protected boolean value = false;

    protected ObservableBooleanBase()
    {
    }

    protected final void onCreate()
    {
    }

    @Override
    public void destroy()
    {
        assert Assertions2.check(!isDisposed());
        if (listenersByOwner != null) {
            // Removes this instance's entry so the static map stops holding its listeners after
            // destruction.
            listenersByOwner.remove(this);
        }

        super.destroy();
    }

    public ObservableBoolean asPeer()
    {
        return (ObservableBoolean) ObservableBooleanType.INSTANCE.cast((ManagedObject) (ObservableBoolean) this);
    }

    public ObservableBooleanType getPeerKind()
    {
        return ObservableBooleanType.INSTANCE;
    }

    public ValueChangeEvent createChangeEvent()
    {
        assert Assertions2.check(isAttached());
        // The event names the value field of the peer type, from getPeerKind.
        return new ValueChangeEvent(this, getPeerKind().valueField());
    }

    public boolean getValue()
    {
        assert Assertions2.check(isAttached());
        return value;
    }

    public void setValue(final boolean argValue)
    {
        assert isAttached();
        setValueInternal(argValue);
    }

    protected void setValueInternal(final boolean argValue)
    {
        assert isAttached();
        // Worked case: with value false, setValue(true) stores true, calls onValueChange(false)
        // and fires with new true and old false. A second setValue(true) does nothing.
        if (argValue != value) {
            final boolean oldValue = value;
            value = argValue;
            // The hook runs before the listeners and already sees the new value in the field.
            onValueChange(oldValue);
            if (listenersByOwner != null) {
                final ChangeSupport support = (ChangeSupport) listenersByOwner.get(this);
                if (support != null) {
                    support.fireValueChanged(createChangeEvent(), argValue, oldValue);
                }
            }
        }
    }

    protected void onValueChange(final boolean oldValue)
    {
        assert Assertions2.check(isAttached());
    }

    public void addListener(final EventListener argListener)
    {
        assert Assertions2.check(argListener != null);
        assert Assertions2.check(isAttached());
        assert Assertions2.check(!isDisposed());
        // Created lazily, so instances that never get a listener never touch the map.
        if (listenersByOwner == null) {
            listenersByOwner = new HashMap();
        }

        ChangeSupport syi = (ChangeSupport) listenersByOwner.get(this);
        if (syi == null) {
            syi = new ChangeSupport();
            listenersByOwner.put(this, syi);
        }

        syi.addListener(argListener);
    }

    public void removeListener(final EventListener argListener)
    {
        assert Assertions2.check(isAttached());
        // Asserts that addListener has run before. With assertions disabled, a null map simply
        // makes the removal do nothing.
        assert Assertions2.check(listenersByOwner != null);
        if (listenersByOwner != null) {
            final ChangeSupport syi1 = (ChangeSupport) listenersByOwner.get(this);
            if (syi1 != null) {
                syi1.removeListener(argListener);
                // An emptied entry is dropped, and a later addListener creates a fresh
                // ChangeSupport.
                if (syi1.getListenerCount() == 0) {
                    listenersByOwner.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public SelectorWidgetType getSelectorWidgetType() {
        return this.getPeerKind();
    }

    @Override
    public SelectorWidget asSelectorWidget() {
        return this.asPeer();
    }

    @Override
    public ManagedObjectType getManagedObjectType() {
        return this.getPeerKind();
    }

    @Override
    public ManagedObject asManagedObject() {
        return this.asPeer();
    }

    @Override
    public ModelWidgetType getModelWidgetType() {
        return this.getPeerKind();
    }

    @Override
    public ModelWidget asModelWidget() {
        return this.asPeer();
    }

    @Override
    public ComponentType getComponentType() {
        return this.getPeerKind();
    }

    @Override
    public Component asComponent() {
        return this.asPeer();
    }

    @Override
    public ModelNodeType getModelNodeType() {
        return this.getPeerKind();
    }

    @Override
    public ModelNode asModelNode() {
        return this.asPeer();
    }

    @Override
    public BaseObject asBaseObject() {
        return this.asPeer();
    }

    @Override
    public BaseObjectType getBaseObjectType() {
        return this.getPeerKind();
    }

    @Override
    public Object clone() {
        // Returns this same instance through asPeer rather than a copy.
        return this.asPeer();
    }
}
