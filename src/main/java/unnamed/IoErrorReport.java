package unnamed;

import java.io.IOException;

/**
 * The read and write errors of the search indexes of one library location: the first is logged,
 * the others counted.
 */
public class IoErrorReport implements ReportState.Entry {

    private final LibraryLocation location;
    private int count;

    public IoErrorReport(LibraryLocation location) {
        this.location = location;
    }

    @Override
    public Object getKey() {
        return new ErrorKey(location);
    }

    public void record(LibraryLocationIndex index, IOException cause) {
        if (count++ == 0)
            SearchDebug.TAG.logError("Error accessing search index " + index, cause);
    }
}
