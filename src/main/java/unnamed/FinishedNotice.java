package unnamed;

/**
 * Tells a write's owner, on its lookup, that the file was written.
 */
class FinishedNotice implements Runnable {

    final FileWriteListener listener;

    FinishedNotice(final FileWriteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.onWriteFinished(listener.file);
    }
}
