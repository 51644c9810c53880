package unnamed;

/**
 * The device panel element that edits one boolean value: the instances that
 * BooleanValueDevicePanel describes. The module, timeline and group views share one element.
 */
public class BooleanValueElement extends ModuleBase2
{
  private static BooleanValueElement instance;

  public BooleanValueElement()
  {
  }

  public static synchronized BooleanValueElement getInstance()
  {
    if (instance == null) {
      instance = new BooleanValueElement();
      instance.initialize();
    }
    return instance;
  }
}
