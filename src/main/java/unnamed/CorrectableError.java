package unnamed;

/**
 * A failure whose expected data can be corrected from what the test produced: the names of the
 * corrections, empty when there are none.
 */
public abstract class CorrectableError extends TestMessage {

    private final String corrections;
    private final String secondaryCorrections;

    protected CorrectableError(String corrections, String secondaryCorrections, StackTraceElement[] stack) {
        super(stack);
        this.corrections = corrections;
        this.secondaryCorrections = secondaryCorrections;
    }

    public String getCorrections() {
        return corrections;
    }

    public String getCorrectionCount() {
        return secondaryCorrections;
    }
}
