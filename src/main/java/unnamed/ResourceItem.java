package unnamed;

/**
 * The item a resource source edits: the slot it is shown in, the target it edits, the binding of
 * its context, and whether that binding holds a context.
 */
public interface ResourceItem
{
  Object getSlot();

  Object getTarget();

  Binding getBinding();

  void setBound(boolean bound);
}
