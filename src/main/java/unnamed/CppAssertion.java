package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * An assertion of the audio engine that failed in tests, gathered by its place in the source:
 * each test it failed in, how often, and whether it made the test fail or only warn.
 */
public class CppAssertion implements CppAssertionInfo {

    private final CppAssertionMessage first;
    private final List<TestCase> tests = new ArrayList<>();
    private final List<TestCase> errorTests = new ArrayList<>();
    private int times;
    private int errorCount;
    private int warningCount;

    public CppAssertion(TestCase test, CppAssertionMessage message) {
        this.first = message;
        addOccurrence(test, message);
    }

    public void addOccurrence(TestCase test, CppAssertionMessage message) {
        times++;
        if (!tests.contains(test))
            tests.add(test);
        if (message.getSeverity() == Severity.WARNING)
            warningCount++;
        else {
            errorCount++;
            if (!errorTests.contains(test))
                errorTests.add(test);
        }
    }

    @Override
    public String getName() {
        return first.getName();
    }

    @Override
    public String getFile() {
        return first.getFile();
    }

    @Override
    public int getLine() {
        return first.getLine();
    }

    /**
     * How many times the assertion failed, in all its tests.
     */
    public int getTimes() {
        return times;
    }

    public TestCase getFirstTest() {
        return tests.get(0);
    }

    @Override
    public TestProperty getAssertion() {
        return first;
    }

    @Override
    public String getLabel() {
        return getFile() + ":" + getLine();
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

    public void print(PrintWriter writer) {
        writer.println("\n    " + getFile() + ":" + getLine());
        writer.println("        caused " + errorTests.size() + " tests to fail and failed " + times + " times (First test "
                + getFirstTest().getPath() + ").");
    }
}
