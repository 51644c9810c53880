package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * An assertion of the application that failed in tests, gathered by its name: each test it
 * failed in, and whether it made the test fail or only warn.
 */
public class Assertion implements AssertionInfo {

    private final AssertionMessage first;
    private final List<TestNode> tests = new ArrayList<>();
    private int errorCount;
    private int warningCount;

    public Assertion(TestNode test, AssertionMessage message) {
        this.first = message;
        addOccurrence(test, message);
    }

    public void addOccurrence(TestNode test, AssertionMessage message) {
        if (!tests.contains(test))
            tests.add(test);
        if (message.getSeverity() == Severity.WARNING)
            warningCount++;
        else
            errorCount++;
    }

    @Override
    public String getName() {
        return first.getName();
    }

    public LogLevel getLevel() {
        return first.getLevel();
    }

    @Override
    public TestProperty getAssertion() {
        return first;
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public String getTitle() {
        return first.getMessage();
    }

    @Override
    public List getTests() {
        return tests;
    }

    @Override
    public int getErrorCount() {
        return errorCount;
    }

    @Override
    public int getWarningCount() {
        return warningCount;
    }

    /**
     * The assertion, its counts and its tests, as the text summary lists them.
     */
    public void print(PrintWriter writer) {
        writer.println();
        writer.println("    " + getTitle());
        writer.println("        caused " + errorCount + " errors and " + warningCount + " warnings in "
                + tests.size() + " tests:");
        for (TestNode test : tests)
            writer.println("        " + test.getPath());
    }
}
