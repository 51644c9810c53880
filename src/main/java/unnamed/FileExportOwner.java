package unnamed;

import java.io.File;

/**
 * Owner of the export of files: it holds the exporter that writes a file when an export runs.
 */
class FileExportOwner {

    /** Writes the export into a file. */
    interface Exporter {
        void export(File file);
    }

    final Exporter exporter;

    FileExportOwner(final Exporter exporter) {
        this.exporter = exporter;
    }
}
