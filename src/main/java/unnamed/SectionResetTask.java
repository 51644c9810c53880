/*
 * A Runnable that resets the sections of one FileOverviewPanel, which binds it to
 * FOCUS_FILE_OVERVIEW.
 */
package unnamed;

class SectionResetTask implements Runnable {
    final FileOverviewPanel owner;

    SectionResetTask(FileOverviewPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.resetSections();
    }
}
