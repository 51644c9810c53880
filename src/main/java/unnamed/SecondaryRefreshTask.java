/*
 * Runnable that invalidates its presenter and then refreshes it, in that order, on each run.
 */
package unnamed;

class SecondaryRefreshTask implements Runnable {
    final Presenter presenter;

    SecondaryRefreshTask(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.invalidate();
        presenter.refresh();
    }
}
