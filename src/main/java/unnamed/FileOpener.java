package unnamed;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

/**
 * Opens a list of files one after the other: each entry (a path or a File) is handed to the
 * opener by its absolute path.
 */
public final class FileOpener {

    private FileOpener() {
    }

    public static void openAll(List files, Consumer<String> opener) {
        assert Assert.check(files != null && opener != null);
        for (Object entry : files) {
            final File file = entry instanceof File ? (File) entry : new File(String.valueOf(entry));
            opener.accept(file.getAbsolutePath());
        }
    }
}
