package unnamed;

import com.drarovan.ramona.core.ModelObject;

/**
 * The widget listing the destinations of a modulator: it shows the container (the atom) whose
 * destinations it lists, and its primary, secondary and tertiary parts.
 */
public class ModulationDestinationWidget extends EditorBounds
{
  /** The container whose destinations are listed; its type sets it (parameter 9046). */
  TrackContainer container;
  private Object primary;
  private Object secondary;
  private Object tertiary;

  public ModulationDestinationWidget()
  {
  }

  /** The atom the widget shows: the container it lists the destinations of. */
  public Object getAtom()
  {
    return container;
  }

  public ModelObject getPrimary()
  {
    return (ModelObject) primary;
  }

  public ModelObject getSecondary()
  {
    return (ModelObject) secondary;
  }

  public ModelObject getTertiary()
  {
    return (ModelObject) tertiary;
  }
}
