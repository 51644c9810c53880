package unnamed;

/**
 * A control input of a device that fires an event each time it is triggered.
 */
public class TriggerInput extends ParameterFactory
{
  protected TriggerInput(final String name)
  {
    super(name, "trigger", "input");
  }

  public static TriggerInput create(final String name)
  {
    return new TriggerInput(name);
  }
}
