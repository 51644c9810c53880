/*
 * Runnable that refreshes the presenter given at construction each time it runs.
 */
package unnamed;

class PresenterRefreshTask implements Runnable {
    final Presenter presenter;

    PresenterRefreshTask(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.refresh();
    }
}
