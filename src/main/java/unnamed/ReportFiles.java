package unnamed;

import com.drarovan.flt.app.DrarovanStudioMain;

import java.io.File;
import java.io.IOException;

/**
 * The two report files a test run logs to, in the program's log directory: the primary file gets
 * every test message, the secondary file only the failures. The test runner opens both (TestLog)
 * once the application has sent their paths.
 */
final class ReportFiles {

    private ReportFiles() {
    }

    /** The file for all test messages, created if missing; null when it cannot be created. */
    static File getPrimaryFile() {
        return existingFile("tests.log");
    }

    /** The file for the failures only, created if missing; null when it cannot be created. */
    static File getSecondaryFile() {
        return existingFile("test-failures.log");
    }

    private static File existingFile(final String name) {
        final File directory = DrarovanStudioMain.getLogDirectory();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        final File file = new File(directory, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return file.isFile() ? file : null;
    }
}
