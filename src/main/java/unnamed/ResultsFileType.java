package unnamed;

import java.io.File;

/**
 * Singleton file type of saved test runner results.
 */
public class ResultsFileType extends FileType2 {
    private static final String[] EXTENSIONS = new String[]{"bwtestresults"};
    private static final ResultsFileType INSTANCE = new ResultsFileType();

    public static ResultsFileType instance() {
        return INSTANCE;
    }

    @Override
    public String[] getExtensions() {
        return EXTENSIONS;
    }

    @Override
    public String getDescription() {
        return "Test Results";
    }

    /** Whether the file's name ends with the results extension. */
    public boolean matches(File file) {
        return file != null && matches(file.getName());
    }
}
