package unnamed;

/**
 * Records that a search index was found damaged again after it had been rebuilt; each index is
 * logged once.
 */
public class InvalidIndexReportTask extends ReportTask {

    private final LibraryLocationIndex index;
    private final InvalidIndexException cause;

    public InvalidIndexReportTask(LibraryLocationIndex index, InvalidIndexException cause) {
        this.index = index;
        this.cause = cause;
    }

    @Override
    public void apply(ReportState state) {
        if (state.find(index) != null)
            return;
        state.add(() -> index);
        SearchDebug.TAG.logError("Search index " + index + " is damaged again after a full reindex", cause);
    }
}
