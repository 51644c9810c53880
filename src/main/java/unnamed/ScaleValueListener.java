package unnamed;

/**
 * Updates the cells of a scale pitch module when the values or layout of its grid change.
 */
final class ScaleValueListener implements EventListener {

    private final ScalePitchModule module;

    ScaleValueListener(final ScalePitchModule module) {
        this.module = module;
    }

    @Override
    public void eventOccurred(final Object event) {
        module.syncCells();
    }
}
