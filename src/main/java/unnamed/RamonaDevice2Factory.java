package unnamed;

/**
 * The type descriptor of the core devices; each device finds its core through its single
 * instance.
 */
public class RamonaDevice2Factory extends SpecialBooleanValueAtom implements ModelFactory, ElementFactory
{
  public static final RamonaDevice2Factory INSTANCE = new RamonaDevice2Factory();

  private RamonaDevice2Factory() {
    super("core_device", 0);
  }

  /**
   * The device given, as the core of this type.
   */
  public Object wrap(final Object device) {
    return asInstance(device);
  }

  @Override
  public Class getInstanceClass() {
    return RamonaDevice2.class;
  }
}
