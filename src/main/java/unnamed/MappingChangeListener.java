package unnamed;

/**
 * Follows the mapping a modulation mapping control shows: any change of the mapping shows the
 * control's colours and state again.
 */
class MappingChangeListener implements EventListener
{
  final ModulationMappingControl owner;

  MappingChangeListener(final ModulationMappingControl owner)
  {
    this.owner = owner;
  }

  @Override
  public void eventOccurred(Object event)
  {
    owner.refresh();
  }
}
