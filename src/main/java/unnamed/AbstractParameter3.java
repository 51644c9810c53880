/*
 * Base model parameter that holds an enabled flag and a double value, and changes each through a
 * chain of calls. The public setter wraps the change in a ChangeRecorder begin/end pair when one
 * exists for this object. The update step then notifies only on a real change, stores the field
 * and calls an overridable hook. Value changes also reach listeners kept in a map that all
 * instances share, keyed by instance. setValues and setValuesBase are recorded the same way and
 * handed to abstract apply methods, and most tree and context accessors delegate to createNode()
 * or getContext(). Most methods assert they run on the owner thread.
 */
package unnamed;

import unnamed.facet.TimedNode;

import unnamed.facet.TrackContext;

import unnamed.facet.TreeItem;

import unnamed.facet.ModelNode;

import com.drarovan.ramona.core.CoreContext;

import java.util.HashMap;

/**
 * Base class for a parameter that holds an enabled flag and a double value.
 */
public abstract class AbstractParameter3 extends ModelObject
    implements ItemFilter, ParameterNodeForms
{
    /**
     * Constructor.
     */
    protected AbstractParameter3()
    {
    }

    /**
     * Empty in this class, and final, so subclasses cannot add steps here.
     */
    protected final void initialize()
    {
    }

    /**
     * Written by updateEnabled, which also notifies and runs onEnabledChanged; a direct write from
     * a subclass skips both.
     */
    protected boolean enabled=false;

    /**
     * Written by applyValue, which also notifies, runs onValueUpdated and fires the shared
     * listeners; a direct write skips all of these.
     */
    protected double value=0.0;

    // Change support per instance, created when the first listener is added
    private static HashMap listeners;

    /**
     * Removes this instance's entry from the shared static listener map before the base dispose,
     * so the map holds no entry for a disposed parameter; the assertion rejects a second dispose.
     */
    @Override
    public void dispose()
    {
        assert FloatCore.check(!isDisposed());
        if (listeners!=null) {
          listeners.remove(this);
        }
        super.dispose();
    }

    public abstract ParameterNode createNode();

    /**
     * Always throws in this class, so createHandle, updateEnabled, applyValue and every accessor
     * returning the context work only in a subclass that overrides it.
     */
    public ParameterContext getContext()
    {
        throw new IllegalStateException();
    }

    /**
     * Handle naming this object's enabled property; setEnabled gives it to the change recorder
     * when it opens a change.
     */
    public com.drarovan.ramona.core.BooleanReference createHandle()
    {
        assert FloatCore.check(isOwnerThread());
        return new com.drarovan.ramona.core.BooleanReference(this,getContext().enabledProperty());
    }

    public boolean isEnabled()
    {
        assert FloatCore.check(isOwnerThread());
        return enabled;
    }

    /**
     * When ChangeRecorder.forObject finds a recorder, the change is opened with the handle and the
     * passed flag, applied, then closed; without a recorder it is only applied.
     */
    protected void setEnabled(boolean enabled)
    {
        assert FloatCore.check(isOwnerThread());
        com.drarovan.ramona.core.ChangeRecorder eventBuffer=com.drarovan.ramona.core.ChangeRecorder.forObject(this);
        if (eventBuffer!=null) {
            eventBuffer.beginChange(createHandle(),enabled);
        }
        applyEnabled(enabled);
        if (eventBuffer!=null) {
            eventBuffer.endChange();
        }
    }

    protected void applyEnabled(boolean enabled)
    {
        assert FloatCore.check(isOwnerThread());
        updateEnabled(enabled);
    }

    /**
     * Does nothing when the flag already matches. Otherwise the notification is sent while the
     * field still holds the old flag, then the field is stored and the hook gets the previous
     * flag, e.g. false to true calls onEnabledChanged(false).
     */
    protected void updateEnabled(boolean enabled)
    {
        assert FloatCore.check(isOwnerThread());
        if (enabled!=this.enabled) {
            notifyPropertyChange(getContext().enabledProperty(),this, enabled);
            boolean oldEnabled=this.enabled;
            this.enabled=enabled;
            onEnabledChanged(oldEnabled);
        }
    }

    /**
     * Runs after the field has changed; empty by default.
     */
    protected void onEnabledChanged(boolean oldEnabled)
    {
        assert FloatCore.check(isOwnerThread());
    }

    /**
     * Calls super.getParentItem() rather than the override below, which itself calls getOwner; a
     * parent that is not a ParameterOwner throws ClassCastException.
     */
    public ParameterOwner getOwner()
    {
        return (ParameterOwner)super.getParentItem();
    }

    public com.drarovan.ramona.core.DoubleFieldReference createValueHandle()
    {
        assert FloatCore.check(isOwnerThread());
        return new com.drarovan.ramona.core.DoubleFieldReference(this,getContext().valueProperty());
    }

    @Override
    public double getValue()
    {
        assert FloatCore.check(isOwnerThread());
        return value;
    }

    /**
     * Final, so every value change goes through the recorder bracketing; subclasses customize
     * setValueNotify or applyValue instead.
     */
    @Override
    public final void setValue(double value)
    {
        assert FloatCore.check(isOwnerThread());
        com.drarovan.ramona.core.ChangeRecorder eventBuffer=com.drarovan.ramona.core.ChangeRecorder.forObject(this);
        if (eventBuffer!=null) {
            eventBuffer.beginChange(createValueHandle(),value);
        }
        setValueNotify(value);
        if (eventBuffer!=null) {
            eventBuffer.endChange();
        }
    }

    protected void setValueNotify(double value)
    {
        assert FloatCore.check(isOwnerThread());
        assert FloatCore.check(isOwnerThread());
        applyValue(value);
    }

    /**
     * Compares with !=, so 0.0 and -0.0 count as equal and raise no event, while NaN never equals
     * itself and notifies on every write. On a change it notifies, stores, calls onValueUpdated
     * with the old value, then fires this instance's ChangeSupport, e.g. 0.5 to 0.75 fires (0.75,
     * 0.5).
     */
    protected void applyValue(double value)
    {
        assert FloatCore.check(isOwnerThread());
        if (value!=this.value) {
            notifyPropertyChange(getContext().valueProperty(),this, value);
            double oldValue=this.value;
            this.value=value;
            onValueUpdated(oldValue);
            if (listeners!=null) {
              ChangeSupport support=(ChangeSupport)listeners.get(this);
              if (support!=null) {
                support.fireValueChanged(createValueHandle(),value,oldValue);
              }
            }
        }
    }

    protected void onValueUpdated(double oldValue)
    {
        assert FloatCore.check(isOwnerThread());
    }

    /**
     * Creates the shared map and this instance's ChangeSupport lazily on first use; the listener
     * must be non-null and the object not yet disposed.
     */
    public void addListener(EventListener listener)
    {
        assert FloatCore.check(listener!=null);
        assert FloatCore.check(isOwnerThread());
        assert FloatCore.check(!isDisposed());
        if (listeners==null) {
          listeners=new HashMap();
        }
        ChangeSupport support=(ChangeSupport)listeners.get(this);
        if (support==null) {
          support=new ChangeSupport();
          listeners.put(this,support);
        }
        support.addListener(listener);
    }

    /**
     * Removing the last listener drops the instance's entry, so a later addListener starts with a
     * fresh ChangeSupport.
     */
    public void removeListener(EventListener listener)
    {
        assert FloatCore.check(isOwnerThread());
        assert FloatCore.check(listeners!=null);
        if (listeners!=null) {
          ChangeSupport support=(ChangeSupport)listeners.get(this);
          if (support!=null) {
            support.removeListener(listener);
            if (support.getListenerCount()==0) {
              listeners.remove(this);
            }
          }
        }
    }

    @Override
    public abstract int getIndex();

    @Override
    public abstract int getCount();

    public abstract Outlet createOutlet(int index, boolean follower);

    public com.drarovan.ramona.core.MethodReference createViewHandle()
    {
        assert FloatCore.check(isOwnerThread());
        return new com.drarovan.ramona.core.MethodReference(this,getContext().valuesCall());
    }

    /**
     * Casts the RenderTarget to RenderSink, so an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public void updateValues(String name, double[] values, double[] minValues, double[] maxValues, boolean fixed, double tension, RenderTarget renderTarget)
    {
        setValues(name, values, minValues, maxValues, fixed, tension, (RenderSink)renderTarget);
    }

    /**
     * Records the call with all seven arguments, fixed and tension boxed, then delegates to
     * applyValues and closes the call.
     */
    public final void setValues(String name, double[] values, double[] minValues, double[] maxValues, boolean fixed, double tension, RenderSink renderSink)
    {
        assert FloatCore.check(isOwnerThread());
        com.drarovan.ramona.core.ChangeRecorder eventBuffer=com.drarovan.ramona.core.ChangeRecorder.forObject(this);
        if (eventBuffer!=null) {
            eventBuffer.beginCall(createViewHandle(),new Object[] {name,values,minValues,maxValues,fixed,tension,renderSink});
        }
        applyValues(name, values, minValues, maxValues, fixed, tension, renderSink);
        if (eventBuffer!=null) {
            eventBuffer.endCall();
        }
    }

    protected abstract void applyValues(String name, double[] values, double[] minValues, double[] maxValues, boolean fixed, double tension, RenderSink renderSink);

    public com.drarovan.ramona.core.MethodReference createArrayHandle()
    {
        assert FloatCore.check(isOwnerThread());
        return new com.drarovan.ramona.core.MethodReference(this,getContext().valuesBaseCall());
    }

    /**
     * Same recording pattern as setValues, without a render sink and under the valuesBaseCall
     * handle.
     */
    @Override
    public final void setValuesBase(String name, double[] values, double[] minValues, double[] maxValues, boolean fixed, double tension)
    {
        assert FloatCore.check(isOwnerThread());
        com.drarovan.ramona.core.ChangeRecorder eventBuffer=com.drarovan.ramona.core.ChangeRecorder.forObject(this);
        if (eventBuffer!=null) {
            eventBuffer.beginCall(createArrayHandle(),new Object[] {name,values,minValues,maxValues,fixed,tension});
        }
        applyValuesBase(name, values, minValues, maxValues, fixed, tension);
        if (eventBuffer!=null) {
            eventBuffer.endCall();
        }
    }

    protected abstract void applyValuesBase(String name, double[] values, double[] minValues, double[] maxValues, boolean fixed, double tension);

    @Override
    public boolean handleEvent(int code, ClipEditorBase event)
    {
        return onEvent(code, (ClipEditorBase)event);
    }

    protected abstract boolean onEvent(int code, ClipEditorBase event);

    @Override
    public ModelItem getParentItem() {
        return getOwner();
    }

    /**
     * Each context accessor in this class returns getContext(), so each one throws unless a
     * subclass overrides it.
     */
    @Override
    public ModelEnvironment getEnvironment() {
        return getContext();
    }

    /**
     * The node, tree, group and info accessors all return createNode(), which runs again on every
     * call.
     */
    @Override
    public ModelNode getNode() {
        return createNode();
    }

    @Override
    public ParameterContext getTextContext() {
        return getContext();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode getCoreNode() {
        return createNode();
    }

    @Override
    public CoreContext getCoreContext() {
        return getContext();
    }

    @Override
    public TreeItem getTreeItem() {
        return createNode();
    }

    @Override
    public ParentContext getParentContext() {
        return getContext();
    }

    @Override
    public TimedNode getTimedNode() {
        return createNode();
    }

    @Override
    public TrackContext getTrackContext() {
        return getContext();
    }

    @Override
    public ParameterInfo getParameterInfo() {
        return createNode();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return createNode();
    }

    @Override
    public ScopeContext getScopeContext() {
        return getContext();
    }

    /**
     * Returns createNode() instead of a copy of this object's fields.
     */
    @Override
    public Object clone() {
        return createNode();
    }

    @Override
    public Outlet getOutlet(int index, boolean follower) {
        return createOutlet(index, follower);
    }

    @Override
    public OwnerNode getOwnerNode() {
        return getOwner();
    }
}
