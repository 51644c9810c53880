package unnamed;

/**
 * A deferred seek of a preview: moves the preview to the offset when the processors run it.
 */
class SeekRequest implements Runnable {
    final PreviewLoader loader;
    final double offset;

    SeekRequest(final PreviewLoader loader, final double offset) {
        this.loader = loader;
        this.offset = offset;
    }

    @Override
    public void run() {
        loader.seekPreviewNow(offset);
    }
}
