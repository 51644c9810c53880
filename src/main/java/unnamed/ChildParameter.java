package unnamed;

/**
 * The relationship through which a container panel item holds its child widgets.
 */
public class ChildParameter extends AuthorizedUsersProperty
{
  public ChildParameter(final String name, final int id, final Object declaringType, final Object targetType,
      final StorageMode storageMode, final String elementName, final int minCount, final Object defaultValue, final int flags)
  {
    super(name, id, declaringType, targetType, storageMode, elementName, minCount, defaultValue, flags);
  }
}
