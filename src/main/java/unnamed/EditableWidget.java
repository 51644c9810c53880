package unnamed;

/** A model widget whose model the user can edit. */
public abstract class EditableWidget extends ModelWidget
{
  protected EditableWidget()
  {
  }
}
