package unnamed;

/**
 * A view shown for one key by the object view manager; it displays one object at a time.
 */
public interface ObjectView extends com.drarovan.ramona.core.Context2
{
  /** A new view for key, made by the key itself. */
  static ObjectView forKey(final ViewKey key)
  {
    return key.createView();
  }

  void setObject(Object object);

  void setVisible(boolean visible);

  void dispose();
}
