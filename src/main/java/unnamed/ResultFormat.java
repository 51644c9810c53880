package unnamed;

/**
 * The formats test results are saved in, by the extension of their files.
 */
public enum ResultFormat {
    TEST_RESULTS("testresults");

    private final String extension;

    ResultFormat(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    public static ResultFormat getDefault() {
        return TEST_RESULTS;
    }
}
