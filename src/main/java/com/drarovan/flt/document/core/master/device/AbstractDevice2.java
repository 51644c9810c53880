/*
 * Keeps one Target per device and reports when it changes. setTarget and assignTarget lead into
 * updateTarget. updateTarget announces the change through fireTargetChange before the field moves,
 * then attaches the new target, runs the bindTargetInternal and onTargetChanged hooks, notifies
 * value listeners and finally detaches the old target. Value listeners live in one static map
 * shared by every instance and keyed by the device, with one ChangeSupport per device;
 * addValueListener, removeValueListener and dispose keep that map in step. The navigation getters
 * answer either with the shared StateParameter.INSTANCE or with the host that getHost converts
 * from this device.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.HostDevice;
import java.util.HashMap;

import unnamed.Clip2;
import unnamed.ChangeSupport;
import unnamed.Device2;
import unnamed.DeviceContainer;
import unnamed.DeviceState;
import unnamed.EventListener;
import unnamed.FloatCore;
import unnamed.AtomObserver;
import unnamed.PathNode;
import unnamed.TargetBase;
import unnamed.Target;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

public abstract class AbstractDevice2 extends DeviceChainItem
    implements unnamed.Device2Access
{
  protected AbstractDevice2()
  {
  }

  /**
   * Sets and attaches a target without any change event or hook; a null argument leaves the
   * current target untouched.
   */
  protected final void bindTarget(Target p)
  {
    if(p != null)
    {
      target = p;
      target.attach(getContext().getTargetProperty(), this);
    }
  }

  @Override
  public void dispose()
  {
    // When assertions are on, FloatCore.isCodeGenEnabled must accept that the device is not yet
    // disposed.
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed()))
      throw new AssertionError();
    // Drops this device's ChangeSupport from the shared static map before disposal, since the map
    // would otherwise keep holding the device as a key.
    if(listeners != null)
      listeners.remove(this);
    super.dispose();
  }

  public AbstractDevice2 getHost()
  {
    // Passes this device, viewed as a HostDevice and Context2, through the shared StateParameter's
    // convert2 and casts the result back; every getter below that returns a host goes through
    // here.
    return (AbstractDevice2)StateParameter.INSTANCE.convert2((Context2)(HostDevice)this);
  }

  public StateParameter getContext()
  {
    return StateParameter.INSTANCE;
  }

  public Target getTarget()
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    else
      return target;
  }

  public final void setTarget(TargetBase p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    else
      assignTarget(p);
  }

  protected void assignTarget(TargetBase p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    // The cast to Target below means a TargetBase that is not a Target is rejected here when
    // assertions are on, and fails with ClassCastException otherwise; null passes through.
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(p == null || (p instanceof Target)))
      throw new AssertionError();
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    else
      updateTarget((Target)p);
  }

  protected void updateTarget(Target p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(p == null || (p instanceof Target)))
      throw new AssertionError();
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    // Acts only on a real change: null to null, or a target equal to the current one, returns
    // without firing anything, so replacing A with a B where A.equals(B) is a no-op.
    if(target == null && p != null || target != null && !target.equals(p))
    {
      // Runs before target is reassigned, which is what fireTargetChange relies on.
      fireTargetChange(getContext().getTargetProperty(), this, p, true);
      Target previous = target;
      target = p;
      if(p != null)
      {
        p.attach(getContext().getTargetProperty(), this);
        bindTargetInternal(p);
      }
      // The hook gets the previous target; by now the field already holds p.
      onTargetChanged(previous);
      if(listeners != null)
      {
        // Listeners receive the new value and then the old one, under a Reference naming this
        // device and the target property.
        ChangeSupport changesupport = (ChangeSupport)listeners.get(this);
        if(changesupport != null)
          changesupport.fireValueChanged(new Reference(this, getContext().getTargetProperty()), p, previous);
      }
      // The old target is detached last, after every hook and listener has run while it was still
      // attached.
      if(previous != null)
        previous.attach((AtomObserver)null, (Group)null);
    }
  }

  /**
   * Hook run by updateTarget once a new target is attached, before onTargetChanged; subclasses bind
   * their own state to the target here. bindTarget does not run it.
   */
  protected void bindTargetInternal(Target p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(p != null && target == p))
      throw new AssertionError();
  }

  /**
   * Subclass hook given the previous target; the base version only checks initialization.
   */
  protected void onTargetChanged(Target p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    else
      return;
  }

  public void addValueListener(EventListener p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(p != null))
      throw new AssertionError();
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed()))
      throw new AssertionError();
    // The shared map and this device's ChangeSupport are both created on first use, so a device
    // with no listeners has no entry.
    if(listeners == null)
      listeners = new HashMap();
    ChangeSupport changesupport = (ChangeSupport)listeners.get(this);
    if(changesupport == null)
    {
      changesupport = new ChangeSupport();
      listeners.put(this, changesupport);
    }
    changesupport.addListener(p);
  }

  public void removeValueListener(EventListener p)
  {
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(p != null))
      throw new AssertionError();
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(isInitialized()))
      throw new AssertionError();
    if(!AbstractDevice2.assertionsDisabled && !FloatCore.isCodeGenEnabled(listeners != null))
      throw new AssertionError();
    if(listeners != null)
    {
      ChangeSupport changesupport = (ChangeSupport)listeners.get(this);
      if(changesupport != null)
      {
        changesupport.removeListener(p);
        // An emptied ChangeSupport is removed, so updateTarget skips notifying for this device
        // until a listener is added again.
        if(changesupport.getListenerCount() == 0)
          listeners.remove(this);
      }
    }
  }

  @Override
  public NestedDeviceChainContainerType getContainerType()
  {
    return getContext();
  }

  @Override
  public DeviceChainItem getChainItem()
  {
    return getHost();
  }

  @Override
  public Device2 getDevice()
  {
    return getContext();
  }

  @Override
  public Context2 getContextNode()
  {
    return getHost();
  }

  @Override
  public StateParameter getState()
  {
    return getContext();
  }

  @Override
  public PathNode getPathNode()
  {
    return getHost();
  }

  @Override
  public Group getGroup()
  {
    return getHost();
  }

  @Override
  public Clip2 getClipContext()
  {
    return getContext();
  }

  @Override
  public Object clone()
  {
    // Returns the host from getHost, not a new object.
    return getHost();
  }

  // Change listeners per instance, created lazily on first registration
  private static HashMap listeners;
  protected Target target;
  static final boolean assertionsDisabled = !AbstractDevice2.class.desiredAssertionStatus();

  /**
   * Announces that the target under key of owner is about to become value: the change is recorded
   * and the observers of the owner's properties are told, while the old target is still in place.
   */
  protected void fireTargetChange(Object key, com.drarovan.ramona.core.Group owner, Object value, boolean event)
  {
    notifyChanging(key, owner, value);
  }
}
