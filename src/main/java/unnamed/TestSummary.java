/*
 * Collects test results into a summary. addResults walks a node tree, suites first and then test
 * cases, and addResult sorts each node into status lists while merging assertion messages by name
 * into one record per name. compareWith then diffs this summary against a baseline summary,
 * filling regression, newly passing, new and fixed assertion lists that stay unchanged until the
 * next call. printSummary renders the chosen sections, plus the header, the baseline line and a
 * final totals line, to any PrintWriter; summaryText, toString and writeSummary route it to a
 * string or a UTF8 file. Results should be added before comparing or printing, since neither
 * recomputes anything from the nodes.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class TestSummary
{
    /**
     * Shared by the four sorted getters, which use it for both Assertion and CppAssertion lists.
     */
    private static final ResultComparator COMPARATOR = new ResultComparator();

    /**
     * The {@link VersionInfo} taken from the first result that was added.
     */
    private VersionInfo applicationInfo;

    /**
     * Holds any node, suite or test case, that reported a SubsystemCrashException message; a node
     * is added once per addResult call however many crash messages it has.
     */
    private final List<TestNode> crashedTests = new ArrayList<>();

    private final List<TestCase> failedTests = new ArrayList<>();

    private final List<TestCase> passedTests = new ArrayList<>();

    private final List<TestCase> hungTests = new ArrayList<>();

    /**
     * All test suites which report failures.
     */
    private final List<TestSuite> failedNodes = new ArrayList<>();

    /**
     * Keyed by assertion name and kept in step with assertions, which keeps first-seen order; the
     * map serves lookup for merging and for the name diff in compareWith.
     */
    private final Map<String, Assertion> assertionsByName = new HashMap<>();

    private final List<Assertion> assertions = new ArrayList<>();

    private final Map<String, CppAssertion> cppAssertionsByName = new HashMap<>();

    private final List<CppAssertion> cppAssertions = new ArrayList<>();

    /**
     * Every TestCase added, whatever its status; its size is the total used by allPassed and the
     * totals line.
     */
    private final List<TestCase> tests = new ArrayList<>(50);

    /**
     * Version of the summary passed to compareWith; it stays null until then, which suppresses the
     * regression analysis line in printSummary.
     */
    private VersionInfo baseline;

    /**
     * Filled only by compareWith, which clears it first; the same holds for newlyPassing and the
     * four new and fixed assertion lists.
     */
    private final List<TestCase> regressions = new ArrayList<>();

    private final List<TestCase> newlyPassing = new ArrayList<>();

    private final List<TestCase> notRunTests = new ArrayList<>(50);

    private final List<Assertion> newAssertions = new ArrayList<>();

    private final List<Assertion> fixedAssertions = new ArrayList<>();

    private final List<CppAssertion> newCppAssertions = new ArrayList<>();

    private final List<CppAssertion> fixedCppAssertions = new ArrayList<>();

    /**
     * Optional text printed first by printSummary; null or empty prints nothing.
     */
    private String header;

    public TestSummary()
    {
    }

    public VersionInfo getApplicationInfo()
    {
        return applicationInfo;
    }

    public int getAssertionCount()
    {
        return assertions.size();
    }

    /**
     * Counts distinct C++ assertion names; the map and list grow together in addCppAssertion, so
     * this equals the list size.
     */
    public int getCppAssertionCount()
    {
        return cppAssertionsByName.size();
    }

    public void compareWith(final TestSummary baseline)
    {
        this.baseline = baseline.getApplicationInfo();

        // Cleared so that comparing again, for example against another baseline, does not pile
        // onto earlier differences.
        regressions.clear();
        newlyPassing.clear();
        newAssertions.clear();
        fixedAssertions.clear();
        newCppAssertions.clear();
        fixedCppAssertions.clear();

        // A test is a regression only if it fails here, is absent from the baseline's failures and
        // exists in the baseline as PASSED; a test 'a/b' failing now that passed before is added,
        // while a test new in this run is not.
        for (final TestCase newResult : failedTests)
        {
            final String path = newResult.getPath();
            final TestNode oldResult = baseline.findResult(path);
            if (oldResult == null)
            {
                final TestCase test = baseline.findTest(path);
                if (test != null && test.getStatus().getValue() == TestStatus.PASSED)
                    regressions.add(newResult);
            }
        }

        // Mirror of the loop above: a baseline failure counts as newly passing only when it is not
        // failing here and this summary holds it as PASSED; the current TestCase is recorded, not
        // the old one.
        for (final TestCase oldResult : baseline.failedTests)
        {
            final String path = oldResult.getPath();
            final TestNode newResult = findResult(path);
            if (newResult == null)
            {
                final TestCase test = findTest(path);
                if (test != null && test.getStatus().getValue() == TestStatus.PASSED)
                    newlyPassing.add(test);
            }
        }

        // Assertions are matched by name only: one is new if its name is absent from the baseline
        // and fixed if its name is gone here.
        for (final Assertion newAssertion : assertions)
        {
            final String assertionName = newAssertion.getName();
            if (baseline.assertionsByName.get(assertionName) == null)
                newAssertions.add(newAssertion);
        }

        for (final Assertion oldAssertion : baseline.assertions)
        {
            final String assertionName = oldAssertion.getName();
            if (assertionsByName.get(assertionName) == null)
                fixedAssertions.add(oldAssertion);
        }

        // Same name-based diff for C++ assertions.
        for (final CppAssertion newAssertion : cppAssertions)
        {
            final String assertionName = newAssertion.getName();
            if (baseline.cppAssertionsByName.get(assertionName) == null)
                newCppAssertions.add(newAssertion);
        }

        for (final CppAssertion oldAssertion : baseline.cppAssertions)
        {
            final String assertionName = oldAssertion.getName();
            if (cppAssertionsByName.get(assertionName) == null)
                fixedCppAssertions.add(oldAssertion);
        }
    }

    public VersionInfo getBaseline()
    {
        return baseline;
    }

    /**
     * Returns a read-only view, so the results of later compareWith calls are visible through it.
     */
    public List getRegressions()
    {
        return Collections.unmodifiableList(regressions);
    }

    public List getNewAssertions()
    {
        return Collections.unmodifiableList(newAssertions);
    }

    public List getFixedAssertions()
    {
        return Collections.unmodifiableList(fixedAssertions);
    }

    /**
     * Linear search of failed tests only; null means the path did not fail here, not that it is
     * unknown, which is why compareWith follows up with findTest.
     */
    public TestNode findResult(final String path)
    {
        for (final TestNode r : failedTests)
        {
            if (r.getPath().equals(path))
                return r;
        }

        return null;
    }

    /**
     * Linear search over every added test case, returning the first path match or null.
     */
    public TestCase findTest(final String path)
    {
        for (final TestCase t : tests)
        {
            if (t.getPath().equals(path))
                return t;
        }

        return null;
    }

    public void writeSummary(final File outFile, final Set sectionsToPrint)
            throws IOException
    {
        final File parent = outFile.getParentFile();
        if (parent != null)
            parent.mkdirs();

        PrintWriter fos = null;
        // If the file cannot be opened, the error is only logged and the method returns normally,
        // so callers see no exception in that case.
        try
        {
            fos = new PrintWriter(outFile, "UTF8");
        }
        catch (final Throwable t)
        {
            TestClientAssertions.LOGGER.error("Cannot write summary file", t);
            return;
        }

        printSummary(fos, sectionsToPrint);
        fos.close();
        // PrintWriter swallows IOExceptions, so checking for an error after close is the only way
        // a failed write shows up; it is rethrown here as an IOException.
        if (fos.checkError())
            throw new IOException("Could not write summary file");
        TestClientAssertions.LOGGER.info("Wrote summary file " + outFile.getAbsolutePath());
    }

    @Override
    public String toString()
    {
        return summaryText(EnumSet.allOf(SummarySection.class));
    }

    /**
     * Renders into memory; the writer needs no close because printSummary flushes it.
     */
    public String summaryText(final Set sections)
    {
        final StringWriter sWriter = new StringWriter();
        final PrintWriter writer = new PrintWriter(sWriter);

        printSummary(writer, sections);

        return sWriter.toString();
    }

    public void printSummary(final PrintWriter writer, final Set sections)
    {
        // Tracks whether anything has been written, so each later block gets exactly one blank
        // line before it and the first block gets none.
        boolean sectionPrinted = false;

        // Printed whatever sections are chosen, but does not set sectionPrinted because it already
        // ends with its own blank line.
        if (header != null && !header.isEmpty())
        {
            writer.println(header);
            writer.println();
        }

        if (sections.contains(SummarySection.APPLICATION_INFO)
                && applicationInfo != null)
        {
            writer.println(applicationInfo);
            sectionPrinted = true;
        }

        // Printed whenever compareWith has run, even if the REGRESSIONS section is not selected.
        if (baseline != null)
        {
            writer.println("Regression analysis since " + baseline);
            sectionPrinted = true;
        }

        // Covers regressed tests and all four new and fixed assertion lists; newlyPassing appears
        // only as a count in the totals line.
        if (sections.contains(SummarySection.REGRESSIONS))
        {
            if (!regressions.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                writer.println(regressions.size() + " tests regressed!");
                writer.println();

                for (final TestCase test : regressions)
                    writer.println(test.getSummaryLine());

                sectionPrinted = true;
            }

            if (!newAssertions.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                writer.println(newAssertions.size() + " assertions are new!");
                writer.println();

                for (final Assertion assertion : newAssertions)
                    assertion.print(writer);

                sectionPrinted = true;
            }

            if (!fixedAssertions.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                writer.println(fixedAssertions.size()
                        + " assertions were fixed");
                writer.println();

                for (final Assertion assertion : fixedAssertions)
                    assertion.print(writer);

                sectionPrinted = true;
            }

            if (!newCppAssertions.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                writer.println(newCppAssertions.size()
                        + " C++ assertions are new!");
                writer.println();

                for (final CppAssertion assertion : newCppAssertions)
                    assertion.print(writer);

                sectionPrinted = true;
            }

            if (!fixedCppAssertions.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                writer.println(fixedCppAssertions.size()
                        + " C++ assertions were fixed");
                writer.println();

                for (final CppAssertion assertion : fixedCppAssertions)
                    assertion.print(writer);

                sectionPrinted = true;
            }

        }

        // Failed suites come before failed test cases; suites with an empty description are
        // counted in the heading but get no line.
        if (sections.contains(SummarySection.FAILING_TESTS))
        {
            if (!failedNodes.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                writer.println(failedNodes.size()
                        + " test nodes failed");
                writer.println();

                for (final TestSuite node : failedNodes)
                {
                    final String desc = node.getDescription(false);
                    if (!desc.isEmpty())
                        writer.println(node.formatLine(desc));
                }

                sectionPrinted = true;
            }

            if (!failedTests.isEmpty())
            {
                if (sectionPrinted)
                    writer.println();
                // The total counts test cases only, so '3 / 40' means three failed test cases out
                // of forty.
                writer.println(failedTests.size() + " / " + tests.size()
                        + " tests failed:");
                writer.println();

                for (final TestCase test : failedTests)
                    writer.println(test.getSummaryLine());

                sectionPrinted = true;
            }
        }

        // Unlike the other sections this one always prints something, at least the 'No assertions
        // failed!' lines.
        if (sections.contains(SummarySection.ASSERTIONS))
        {
            if (sectionPrinted)
                writer.println();
            printAssertions(writer);
            printCppAssertions(writer);
            sectionPrinted = true;
        }

        final int total = tests.size();
        final int passed = passedTests.size();

        // The totals line is printed whatever sections are chosen; when everything passed it
        // shrinks to a single line.
        if (allPassed())
        {
            if (sectionPrinted)
                writer.println();
            writer.println("All " + total + " tests passed!");
        }
        else
        {
            if (sectionPrinted)
                writer.println();
            // Failed counts failed test cases plus failed suites, and each formatCounts result is
            // appended without a space, so two regressions and one newly passing test give
            // 'Failed: 3(+2,-1)'.
            writer.println("Total Tests: " + total + "    Failed: "
                    + (failedTests.size() + failedNodes.size()) + formatCounts(regressions, newlyPassing)
                    + "    Passed: "
                    + passed + "    Not Run: " + notRunTests.size()
                    + "    Crashed: " + crashedTests.size()
                    + "    Hung: " + hungTests.size() + "    Asserts: "
                    + getAssertionCount() + formatCounts(newAssertions, fixedAssertions)
                    + "    C++ Asserts: " + getCppAssertionCount()
                    + formatCounts(newCppAssertions, fixedCppAssertions)
            );
        }

        // Flushed but not closed; the caller owns the writer.
        writer.flush();
    }

    /**
     * Any test not PASSED, including not run ones or other statuses, makes this false; with no
     * tests and no failed suites it is true, giving 'All 0 tests passed!'.
     */
    public boolean allPassed()
    {
        return passedTests.size() == tests.size() && failedNodes.isEmpty();
    }

    /**
     * Builds a parenthesized delta, with '+' for the first list and '-' for the second: sizes 2
     * and 0 give '(+2)', 0 and 1 give '(-1)', 2 and 1 give '(+2,-1)', and two empty lists give an
     * empty string.
     */
    private static String formatCounts(final List list1, final List list2)
    {
        if (list1.isEmpty() && list2.isEmpty())
            return "";

        final StringBuilder builder = new StringBuilder();
        builder.append('(');
        if (!list1.isEmpty())
        {
            builder.append('+');
            builder.append(String.valueOf(list1.size()));
        }
        if (!list2.isEmpty())
        {
            if (!list1.isEmpty())
                builder.append(',');
            builder.append('-');
            builder.append(String.valueOf(list2.size()));
        }
        builder.append(')');

        return builder.toString();
    }

    /**
     * Errors use each assertion's own print, while warnings are written here as file:line with
     * counts and the first test's path; an assertion with both errors and warnings is listed in
     * both parts.
     */
    private void printCppAssertions(final PrintWriter writer)
    {
        if (cppAssertions.isEmpty())
        {
            writer.println("No C++ assertions failed!");
        }
        else
        {
            final List<CppAssertion> results = getCppErrors();
            if (!results.isEmpty())
            {
                writer.println(results.size() + " C++ assertions caused errors in tests:");
                for (final CppAssertion assertion : results)
                    assertion.print(writer);
            }

            final List<CppAssertion> warnings = getCppWarnings();
            if (!warnings.isEmpty())
            {
                if (!results.isEmpty())
                    writer.println();
                writer.println(warnings.size() + " C++ assertions caused warnings in tests:");

                for (final CppAssertion assertion : warnings)
                {
                    writer.println("\n    " + assertion.getFile() + ":" + assertion.getLine());
                    writer.println(
                            "        caused " + assertion.getWarningCount() + " tests to have warnings and failed "
                                    + assertion.getTimes() + " times (First test " + assertion.getFirstTest().getPath()
                                    + ").");
                }

            }
        }
    }

    /**
     * Same layout as the C++ variant, but warnings also use print, and a trailing blank line
     * follows whenever any assertion exists.
     */
    private void printAssertions(final PrintWriter writer)
    {
        if (assertions.isEmpty())
        {
            writer.println("No assertions failed!");
        }
        else
        {
            final List<Assertion> results = getAssertionErrors();
            if (!results.isEmpty())
            {
                writer.println(results.size()
                        + " assertions caused errors in tests:");
                for (final Assertion assertion : results)
                    assertion.print(writer);
            }

            final List<Assertion> warnings = getAssertionWarnings();
            if (!warnings.isEmpty())
            {
                if (!results.isEmpty())
                    writer.println();
                writer.println(warnings.size()
                        + " assertions caused warnings in tests:");

                for (final Assertion assertion : warnings)
                    assertion.print(writer);
            }

            writer.println();
        }
    }

    /**
     * Calculate the statistics for the results passed in
     */
    public TestSummary(final TestNode result)
    {
        // Field initializers run before this body, so the lists are ready for addResults.
        addResults(result);
    }

    public void addResults(final TestNode result)
    {
        // Suites are visited before test cases, so applicationInfo comes from the first suite if
        // forEachSuite visits any.
        result.forEachSuite(this::addResult);
        result.forEachTest(this::addResult);
    }

    public void addResult(final TestNode r)
    {
        // Guards against adding the same node twice, which would double every count it touches.
        assert TestClientAssertions.checkTestClient(!tests.contains(r));

        // Only the first node added sets applicationInfo; the runs of later nodes are ignored.
        if (applicationInfo == null)
        {
            applicationInfo = r.getDefaultRun();
            assert TestClientAssertions.checkTestClient(applicationInfo != null);
        }

        boolean crashed = false;
        // Assertion messages are merged by name; a crash message only sets a flag, so the node is
        // listed once in crashedTests.
        for (final TestMessage message : (List<TestMessage>) r.getResults().getValue())
        {
            if (message instanceof AssertionMessage)
                addAssertion(r, (AssertionMessage) message);
            else if (message instanceof CppAssertionMessage)
                addCppAssertion((TestCase) r, (CppAssertionMessage) message);
            else if (message instanceof SubsystemCrashException)
                crashed = true;
        }

        if (crashed)
            crashedTests.add(r);

        // A test case lands in at most one status list; statuses other than FAILED, PASSED and
        // NOT_RUN count only toward the total, and hung tests are tracked apart from status.
        if (r instanceof TestCase)
        {
            final TestCase tr = (TestCase) r;
            final TestStatus status = tr.getStatus().getValue();
            if (status == TestStatus.FAILED)
                failedTests.add(tr);
            else if (status == TestStatus.PASSED)
                passedTests.add(tr);
            else if (status == TestStatus.NOT_RUN)
                notRunTests.add(tr);
            if (tr.isHung())
                hungTests.add(tr);
            tests.add(tr);
        }
        else
        {
            // Any node that is not a TestCase is treated as a TestSuite; only suites reporting
            // failures are kept.
            final TestSuite suite = (TestSuite) r;
            if (suite.hasFailures())
                failedNodes.add(suite);
        }
    }

    public List getCrashedTests()
    {
        return Collections.unmodifiableList(crashedTests);
    }

    public List getFailedTests()
    {
        return Collections.unmodifiableList(failedTests);
    }

    public List getNotRunTests()
    {
        return Collections.unmodifiableList(notRunTests);
    }

    /**
     * The first occurrence of a name creates the record and registers it in both map and list;
     * later ones add to it, so assertions keeps first-seen order.
     */
    private void addAssertion(
            final TestNode n, final AssertionMessage m)
    {
        final String name = m.getName();
        Assertion assertion = assertionsByName.get(name);
        if (assertion == null)
        {
            assertion = new Assertion(n, m);
            assertionsByName.put(name, assertion);
            assertions.add(assertion);
        }
        else
        {
            assertion.addOccurrence(n, m);
        }
    }

    /**
     * Returns a new, sorted, mutable copy holding assertions with at least one error; the stored
     * list stays in first-seen order.
     */
    public List getAssertionErrors()
    {
        final List<Assertion> result = new ArrayList<>(assertions);
        result.removeIf(a -> a.getErrorCount() == 0);
        Collections.sort(result, COMPARATOR);
        return result;
    }

    /**
     * Same as getAssertionErrors but keeps assertions with warnings; an assertion can appear in
     * both lists.
     */
    public List getAssertionWarnings()
    {
        final List<Assertion> result = new ArrayList<>(assertions);
        result.removeIf(a -> a.getWarningCount() == 0);
        Collections.sort(result, COMPARATOR);
        return result;
    }

    /**
     * Same merge-by-name as addAssertion, for C++ assertions.
     */
    private void addCppAssertion(
            final TestCase testCase, final CppAssertionMessage m)
    {
        final String name = m.getName();
        CppAssertion assertion = cppAssertionsByName.get(name);
        if (assertion == null)
        {
            assertion = new CppAssertion(testCase, m);
            cppAssertionsByName.put(name, assertion);
            cppAssertions.add(assertion);
        }
        else
        {
            assertion.addOccurrence(testCase, m);
        }
    }

    /**
     * Sorted copy of the C++ assertions that have errors; getCppWarnings does the same for
     * warnings.
     */
    public List getCppErrors()
    {
        final List<CppAssertion> result = new ArrayList<>(cppAssertions);
        result.removeIf(a -> a.getErrorCount() == 0);
        Collections.sort(result, COMPARATOR);
        return result;
    }

    public List getCppWarnings()
    {
        final List<CppAssertion> result = new ArrayList<>(cppAssertions);
        result.removeIf(a -> a.getWarningCount() == 0);
        Collections.sort(result, COMPARATOR);
        return result;
    }

    /**
     * Takes effect on the next print; null or empty disables the header.
     */
    public void setHeader (final String header)
    {
        this.header = header;
    }
}
