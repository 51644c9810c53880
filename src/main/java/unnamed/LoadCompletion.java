package unnamed;

/**
 * Completion of a file load that a browser preview started: hands the loaded file on to the
 * preview, or reports the error to it.
 */
class LoadCompletion implements Completion {
    private final PreviewLoader preview;
    private final String path;
    private final boolean setup;

    LoadCompletion(final PreviewLoader preview, final String path, final boolean setup) {
        this.preview = preview;
        this.path = path;
        this.setup = setup;
    }

    @Override
    public void onSuccess() {
        preview.finishLoad(path, setup);
    }

    @Override
    public void onFailure(final Exception error) {
        preview.reportLoadError(path, error);
    }
}
