package unnamed;

/**
 * Base class exposing update() through a final refreshState hook.
 */
public abstract class AbstractLifecycleBase extends LifecycleBase {
   protected AbstractLifecycleBase() {
   }

   protected final void refreshState() {
      this.update();
   }
}
