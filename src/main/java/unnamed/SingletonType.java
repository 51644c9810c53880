package unnamed;

/**
 * Type singleton of ScalePitchModule: it answers an object seen as a ScalePitchModule, and fails when the object is not one.
 */
public class SingletonType extends ObjectDescription
{
  public static final SingletonType INSTANCE = new SingletonType();

  private SingletonType()
  {
    super("scale_pitch_module", 0);
  }

  public Class getInstanceClass()
  {
    return ScalePitchModule.class;
  }

  public Object wrap(Object object)
  {
    return ScalePitchModule.class.cast(object);
  }
}
