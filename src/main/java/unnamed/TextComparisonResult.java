package unnamed;

/**
 * A failed comparison of text that a test produced with the text it expected; the expected data
 * can be corrected from the actual text.
 */
public class TextComparisonResult extends CorrectableError {
    private final String actualText;
    private final String expectedText;

    public TextComparisonResult(String actualText, String expectedText, String corrections,
            String secondaryCorrections, StackTraceElement[] stack) {
        super(corrections, secondaryCorrections, stack);
        this.actualText = actualText;
        this.expectedText = expectedText;
    }

    public String getActualText() {
        return actualText;
    }

    public String getExpectedText() {
        return expectedText;
    }

    @Override
    public String describe() {
        return "Text differs from the expected text";
    }
}
