package unnamed;

/**
 * Hits only the module slots of a drum pad grid.
 */
class HitFilter implements HitResolver {
  final DrumPadGrid owner;

  HitFilter(DrumPadGrid owner) {
    this.owner = owner;
  }

  @Override
  public Component resolveHit(Component component, double x, double y) {
    return component instanceof ModuleGridSlot && component.getParent() == owner ? component : null;
  }
}
