package unnamed;

/**
 * Follows the modulated parameter (the mapping's arranger) of a modulation mapping control: any
 * change shows the control's colours and state again.
 */
class ParameterChangeListener implements EventListener
{
  final ModulationMappingControl owner;

  ParameterChangeListener(final ModulationMappingControl owner)
  {
    this.owner = owner;
  }

  @Override
  public void eventOccurred(Object event)
  {
    owner.refresh();
  }
}
