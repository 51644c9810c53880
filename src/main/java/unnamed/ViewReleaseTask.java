package unnamed;

/**
 * Runs on the view's processor after the view is disposed: the processor is closed then and no
 * longer stands for the view. (Whoever waits for the view to go away is told by the one that
 * disposed it, FloatMainApplication.removeProject.)
 */
class ViewReleaseTask implements Runnable {

    final AbstractDocumentView view;

    ViewReleaseTask(final AbstractDocumentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final com.drarovan.ramona.core.ProcessorLookup processor = com.drarovan.ramona.core.ProcessorLookup.find(view);
        if (processor != null) {
            processor.close();
        }
    }
}
