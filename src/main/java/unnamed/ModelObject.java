package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the generated model objects: a group that can check its own invariants and be cloned.
 */
public abstract class ModelObject extends Group implements com.drarovan.ramona.core.AtomInstance, Storable, Shareable, com.drarovan.ramona.core.Atom
{
  protected ModelObject()
  {
  }

  /** The context the object was made in (its thread and document); null when made without one. */
  private ModelContext modelContext;

  protected ModelObject(final ModelContext context)
  {
    this.modelContext = context;
  }

  public ModelContext getModelContext()
  {
    return modelContext;
  }

  /**
   * Checks the rules this object's state must keep; a disposed object breaks them all.
   */
  public void checkInvariants() throws InvariantFailedException
  {
    if (isDisposed()) {
      throw new InvariantFailedException("Object is disposed: " + this);
    }
  }

  /** True while the object may be used: not disposed and on its owner thread (the accessors' check). */
  public boolean isLive()
  {
    return !isDisposed() && isValidThread();
  }

  /** Tells this object and its ancestors that its list under key is about to be emptied. */
  protected void notifyClearing(final Object key, final Group owner)
  {
    notifyChildrenCleared(key, owner);
  }

  /** Hands this object's source context on to a child just added and parented. */
  protected void registerChild(final Group child)
  {
    onChildAdded(child);
  }

  @Override
  public Object clone()
  {
    try {
      return super.clone();
    } catch (final CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Announces that the flag under key of owner is about to take value. */
  protected void notifyPropertyChange(final Object key, final Group owner, final boolean value)
  {
    notifyFlagChanging(key, owner, value);
  }

  /** Announces that the property under key of owner is about to take value. */
  protected void notifyPropertyChange(final Object key, final Group owner, final double value)
  {
    notifyChange(key, owner, value);
  }

  // The object seen at each level of its type chain (D1); the generated subclasses narrow these.
  // An owner facet is the object's type, a facade the object itself.

  public Object getDeviceOwner()
  {
    return getType();
  }

  public Object getLayoutOwner()
  {
    return getType();
  }

  public Object getSelectionOwner()
  {
    return getType();
  }

  public Object getOrderOwner()
  {
    return getType();
  }

  public Object getBoxOwner()
  {
    return getType();
  }

  public Object getStyleOwner()
  {
    return getType();
  }

  public Object getBoundsOwner()
  {
    return getType();
  }

  public Object getInputOwner()
  {
    return getType();
  }

  public Object getTimingOwner()
  {
    return getType();
  }

  public Object getRootType()
  {
    return getType();
  }

  public Object getModelClass()
  {
    return getType();
  }

  public Object getStateOwner()
  {
    return getType();
  }

  public Object getClipOwner()
  {
    return getType();
  }

  public Object asLayoutFacade()
  {
    return this;
  }

  public Object asStateFacade()
  {
    return this;
  }

  public Object asOrderFacade()
  {
    return this;
  }

  public Object asSelectionFacade()
  {
    return this;
  }

  public Object asBoxFacade()
  {
    return this;
  }

  public Object asStyleFacade()
  {
    return this;
  }

  public Object asBoundsFacade()
  {
    return this;
  }

  public Object asDelegateFacade()
  {
    return this;
  }

  public Object asCoreValue()
  {
    return this;
  }

  public Object asCoreObject()
  {
    return this;
  }

  /** The facet of the type the object carries: itself when it is one, else none. */
  public Object getFacet(final Class type)
  {
    return type.isInstance(this) ? this : null;
  }

  /** True when the object carries a facet of the type (as a context answers it). */
  public boolean hasFacet(final Class type)
  {
    return getFacet(type) != null;
  }

  /** The item the object belongs to: its parent in the model. */
  public Object getParentItem()
  {
    return getParent();
  }

  public Object getModelObjectKind()
  {
    return getType();
  }

  public Object getClip2()
  {
    return getType();
  }

  public Object asModelObject()
  {
    return this;
  }
}
