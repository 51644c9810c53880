/*
 * Builds one list widget per modulation entry for a target panel through ModulationWidgets.create;
 * an item that isn't a ModulationEntry throws ClassCastException.
 */
package unnamed;

class ModulationTargetWidgetFactory
    implements ComponentModel
{

  final ModulationTargetPanel owner;

  ModulationTargetWidgetFactory(ModulationTargetPanel panel)
  {
    this.owner = panel;
  }

  public Component createWidgetFor(ModulationEntry entry)
  {
    return ModulationWidgets.create(entry);
  }

  @Override
  public Component createWidget(Object item)
  {
    return this.createWidgetFor((ModulationEntry) item);
  }

}
