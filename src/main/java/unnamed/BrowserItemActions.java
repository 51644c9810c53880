package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What the file browsers do with their items.
 */
final class BrowserItemActions {
    private BrowserItemActions() {
    }

    /**
     * Uses the selected items of a file browser: the files among them are opened in the
     * application, as files given on the command line are; folders and other items are passed by.
     */
    static void useItems(final Object browser, final Set<Object> items) {
        final List<File> files = new ArrayList<File>();
        for (final Object item : items) {
            if (item instanceof File && !((File) item).isDirectory()) {
                files.add((File) item);
            }
        }
        if (!files.isEmpty()) {
            StudioApplication.getInstance().openCollection(files);
        }
    }
}
