package unnamed;

/**
 * Tells a write's owner, on its lookup, that writing the file failed.
 */
class ErrorNotice implements Runnable {

    final FileWriteListener listener;

    ErrorNotice(final FileWriteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.onWriteFailed(listener.file);
    }
}
