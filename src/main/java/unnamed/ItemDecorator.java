package unnamed;

/**
 * Shows the modulator entries of a replace menu for one module of a drum pad grid.
 */
class ItemDecorator {
  final DrumPadGrid owner;
  final ModuleItem module;

  ItemDecorator(DrumPadGrid owner, ModuleItem module) {
    this.owner = owner;
    this.module = module;
  }

  /** The text of an entry. */
  public String decorate(Object entry) {
    return entry instanceof ModulatorDef ? ((ModulatorDef) entry).getName() : String.valueOf(entry);
  }
}
