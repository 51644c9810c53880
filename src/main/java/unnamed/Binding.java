package unnamed;

import com.drarovan.ramona.path.ModelPath;

/**
 * A model object bound to a value elsewhere in the model: it reads that value, tells listeners when
 * it changes, and can be relinked to another binding's target when tracks are copied.
 */
public interface Binding
{
  /** The value the binding currently points at, or null when unlinked. */
  Object getValue();

  void attach(EventListener listener);

  void detach(EventListener listener);

  /** The path of this binding relative to track. */
  ModelPath pathFor(Track2 track);

  /** The object that owns the bound value, or null. */
  Owner getOwner();

  void unlink();

  /** Points this binding at the target of other. */
  void connectTo(Binding other);

  <T> T getAncestor(Class<T> type);
}
