/*
 * Base for wrappers whose type-level views (action type, text context, clip) are the shared
 * WrapperRegistry and whose object-level views (base, context, group, clone) are the registry's
 * resolution of this object. It also tracks a small set-up state: isConsistent holds only after
 * setUpTargets and finish have both run, in either order.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractWrapper2 extends WrapperBase implements WrapperContract {
    protected AbstractWrapper2() {
    }

    protected final void initialize() {
    }

    public TransientMode asTransientMode() {
        // The cast to TransientMode means a subclass must implement it, or this and every method
        // built on it throw ClassCastException.
        return (TransientMode) WrapperRegistry.INSTANCE.resolve((Context2) ((TransientMode) this));
    }

    public WrapperRegistry getRegistry() {
        return WrapperRegistry.INSTANCE;
    }

    @Override
    public QueuedMatrixActionType getActionType() {
        return this.getRegistry();
    }

    @Override
    public WrapperBase asBase() {
        return this.asTransientMode();
    }

    @Override
    public TextContext getTextContext() {
        return this.getRegistry();
    }

    @Override
    public TransientMode asContext() {
        return this.asTransientMode();
    }

    @Override
    public TransientMode getGroup() {
        return this.asTransientMode();
    }

    @Override
    public Clip2 getClip() {
        return this.getRegistry();
    }

    @Override
    public Object clone() {
        // Returns the resolved object, not a new copy.
        return this.asTransientMode();
    }

  // Hooks its subclass overrides.

  public abstract void activate(Track2 track);

  public abstract void deactivate(Track2 track);

  // Set-up steps of the subclasses' create().

  /** The tracks the mode is active on, made by setUpTargets. */
  private java.util.Set targets;
  private boolean finished;

  protected void setUpTargets() {
    targets = new java.util.LinkedHashSet();
  }

  /** Ends the set-up; the mode is consistent from here on. */
  protected void finish() {
    finished = true;
  }

  public boolean isConsistent() {
    return finished && targets != null;
  }
}
