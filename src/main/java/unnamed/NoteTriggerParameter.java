package unnamed;

/**
 * A parameter that is triggered by incoming notes; a latched one stays triggered after the note
 * ends until the next trigger.
 */
public class NoteTriggerParameter extends ParameterFactory
{
  protected NoteTriggerParameter(final String name)
  {
    super(name, "note_trigger", "param");
  }

  public static NoteTriggerParameter create(final String name)
  {
    return new NoteTriggerParameter(name);
  }

  public boolean isLatched()
  {
    return latched;
  }

  public void setLatched(final boolean latched)
  {
    this.latched = latched;
  }

  private boolean latched;
}
