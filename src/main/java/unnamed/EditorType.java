package unnamed;

/**
 * The kind of editor a device editor is.
 */
public enum EditorType
{
  DEFAULT;

  public static EditorType defaultType()
  {
    return DEFAULT;
  }
}
