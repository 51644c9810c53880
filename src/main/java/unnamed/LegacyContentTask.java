package unnamed;

/**
 * The background work of the "include legacy content" option: the source adds its legacy items
 * to its index.
 */
class LegacyContentTask extends Task {
    private final LegacyContentSource source;

    LegacyContentTask(final LegacyContentSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.includeLegacyContent();
    }
}
