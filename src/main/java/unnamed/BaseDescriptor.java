package unnamed;

/**
 * Describes one kind of model view: its name and type id, and how the view of a model object is
 * created. The slots of a view are bound to the members of the model that keys name.
 */
public abstract class BaseDescriptor
{
  protected BaseDescriptor()
  {
  }

  public abstract String name();

  public abstract int typeId();

  public abstract ModelView create(ModelObject modelObject, WidgetListener listener);

  /** Binds a slot of a view to the member of the model that the key names. */
  protected void bindSlot(final Object slot, final Object model, final Object key)
  {
    if (slot instanceof Component) {
      ((Component) slot).addBinding(ItemBinding.create(key, model));
    }
  }

  /** Binds the root of a view, and the view itself, to the member the key names. */
  protected void bindRoot(final Object view, final Object root, final Object model, final Object key)
  {
    bindSlot(root, model, key);
    if (view != root) {
      bindSlot(view, model, key);
    }
  }

  /** Binds a view that only some models show; a missing view is left out. */
  protected void bindOptional(final Object slot, final Object model, final Object key)
  {
    if (slot != null) {
      bindSlot(slot, model, key);
    }
  }
}
