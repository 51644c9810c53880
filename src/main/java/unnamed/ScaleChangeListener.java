package unnamed;

/**
 * Rebuilds the matrix of a scale pitch module when its grid changes shape.
 */
final class ScaleChangeListener implements EventListener {

    private final ScalePitchModule module;

    ScaleChangeListener(final ScalePitchModule module) {
        this.module = module;
    }

    @Override
    public void eventOccurred(final Object event) {
        module.setPaintable((Paintable) module.buildMatrix());
        module.syncCells();
    }
}
