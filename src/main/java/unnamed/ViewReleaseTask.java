package unnamed;

/**
 * Runs on the view's processor after the view is disposed: whoever waits for the view to go away
 * is told then.
 */
class ViewReleaseTask implements Runnable {

    final AbstractDocumentView view;

    ViewReleaseTask(final AbstractDocumentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.runDeactivationListeners();
    }
}
