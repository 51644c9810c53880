package unnamed;

/**
 * A relationship of a model type that holds one object, described as any relationship is.
 */
public class ObjectProperty extends Parameter3
{
  public ObjectProperty(final String name, final int id, final Object declaringType, final Object targetType,
      final StorageMode storageMode, final String elementName, final boolean many, final int flags)
  {
    super(name, id, declaringType, targetType, storageMode, elementName, many, flags);
  }
}
