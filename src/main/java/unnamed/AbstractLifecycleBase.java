/*
 * Abstract base that gives subclasses a final refreshState, which only runs the inherited update,
 * and leaves every accessor for the object's path, contexts, parent, type info, handle, node and
 * meta for subclasses to implement.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectPath;
import com.drarovan.ramona.core.Context2;
public abstract class AbstractLifecycleBase extends LifecycleBase {
   protected AbstractLifecycleBase() {
   }

   protected final void refreshState() {
      this.update();
   }

  // Hooks its subclass overrides.

  public abstract ObjectPath createPath();

  public abstract OwnerContext getOwnerContext();

  public abstract AbstractLifecycleBase getParentItem();

  public abstract Device2 getTypeInfo();

  public abstract Context2 getHandle();

  public abstract com.drarovan.ramona.core.Group getNode();

  public abstract Clip2 getMeta();
}
