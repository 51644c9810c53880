package unnamed;

/**
 * Describes an event that a model type sends: described as an action is, with the parameters the
 * event carries.
 */
public class EventProperty extends ActionSetting
{
  public EventProperty(final String name, final int id, final Object declaringType, final Object resultType,
      final ActionParameter[] parameters, final boolean flag)
  {
    super(name, id, declaringType, resultType, parameters, flag);
  }
}
