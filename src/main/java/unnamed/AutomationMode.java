package unnamed;

/**
 * How an automation envelope acts on its parameter.
 */
public enum AutomationMode
{
  /** The envelope sets the parameter's value. */
  ABSOLUTE,
  /** The envelope moves the parameter's value up and down. */
  RELATIVE
}
