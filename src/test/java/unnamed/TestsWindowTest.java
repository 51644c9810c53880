package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the tests window runs the program's own tests. Started with open-test-runner, the program
 * opens its tests window beside the main window, whose tree shows the suites the program's test
 * service announced once they came, without the window being laid out again. The suite
 * OperatingSystemTests' row is clicked, its menu's "Run" runs its one test, and a click on its row
 * shows its summary of the run beside the tree, in the room the window was widened to, and the
 * toolbar's "Save test results" writes its counts to the file its save dialog is answered with.
 * The suite DummyAnnotationsTest's row is clicked, its menu's "Run" runs its five tests (one fails);
 * a click on the suite's row shows its summary beside the tree, where the failed test is a test
 * cell, and the statistics line below the split counts the runs' passed and failed tests; the
 * toolbar's "Load test results" of a file that is not a results file leaves the line as it is, and
 * of the saved file shows its counts there, until the cell's "Run
 * Test" runs that test again: the line and the run's log count the tree again. A click on the cell
 * selects the test in the tree, whose checks then show beside it. The input is posted on the
 * display at the widgets' laid-out bounds.
 */
class TestsWindowTest {

    private static final String SUITE = "DummyAnnotationsTest";
    private static final String ONE_TEST = "OperatingSystemTests";

    @Test
    void theTestsWindowRunsASuiteAndATestCellRunsItsTest(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TestsWindowTest.class, "steps", true, "-Dopen-test-runner=1");
    }

    static Object steps(final MainWindow window) {
        return (Supplier<Object>) () -> testsWindow() == null || suite(SUITE) == null || suite(ONE_TEST) == null ? null
            : (Callable<Object>) () -> listed(testsWindow());
    }

    /**
     * The window system widens the window to 1400x900; the suite of one test, run from its row while
     * its summary shows: a click on its row then shows its summary of the run, beside the tree, the
     * results reaching the window's right edge; then DummyAnnotationsTest, one of whose tests fails.
     */
    private static Object listed(final Component frame) {
        DummyScreen.resize(DummyScreen.windowOf(frame), 1400, 900);
        return run(frame, ONE_TEST, () -> {
            final TestSummaryReport summary = MixerTransportPanelsTest.find(frame, TestSummaryReport.class, s -> true);
            assertEquals("All 1 tests passed!", MixerTransportPanelsTest.find(summary, TextLabel.class, l -> true).getText().trim(),
                "the suite's summary shows its run");
            assertTrue(summary.getWidth() > 0, "the summary is laid out beside the tree");
            final PanelBuilder results = MixerTransportPanelsTest.find(frame, PanelBuilder.class, p -> true);
            assertEquals(1400, results.getScreenPosition().getX() + results.getWidth(), "the results follow the widened window");
            return save(frame, () -> run(frame, SUITE, () -> {
                assertEquals(1, suite(SUITE).countFailed(), "the suite ran, one of its tests failed");
                // Below the split, the statistics line counts the tests the client holds and the runs' results.
                assertEquals("Total Tests: 519        Passed: 5        Failed: 1        Queued: 0        Running: 0        Clients: 1",
                    statistics(frame), "the statistics line counts the runs");
                return notResults(frame);
            }));
        });
    }

    /** The suite's row in the tree is clicked, its menu's "Run" runs the suite, then its row is clicked again. */
    private static Object run(final Component frame, final String name, final Callable<Object> then) {
        final TestSuite suite = suite(name);
        DummyScreen.click(label(frame, name));
        return (Callable<Object>) () -> {
            contextClick(label(frame, name));
            return (Callable<Object>) () -> {
                DummyScreen.click(MenuActionsTest.entry("Run"));
                return (Supplier<Object>) () -> suite.getCompletedCount() < suite.getTotalCount() ? null : (Callable<Object>) () -> {
                    DummyScreen.click(label(frame, name));
                    return then;
                };
            };
        };
    }

    /** The toolbar's "Save test results" writes the runs' counts to the file the save dialog is answered with. */
    private static Object save(final Component frame, final Callable<Object> then) {
        return answer(frame, "Save test results", results(), () -> {
            final String saved = Files.readString(results().toPath());
            assertTrue(saved.contains("passed=1") && saved.contains("failed=0"), saved);
            return then;
        });
    }

    /** The toolbar's "Load test results" of a file that is not a results file is refused: the statistics line stays. */
    private static Object notResults(final Component frame) throws Exception {
        final String shown = statistics(frame);
        final File list = new File(System.getProperty("user.home"), "shopping.txt");
        Files.writeString(list.toPath(), "milk\nbread = 2\n");
        return answer(frame, "Load test results", list, () -> {
            assertEquals(shown, statistics(frame), "a file that is not a results file is not taken as results");
            return load(frame);
        });
    }

    /** The toolbar's "Load test results" of the saved file shows its counts in the statistics line. */
    private static Object load(final Component frame) {
        return answer(frame, "Load test results", results(), () -> {
            assertEquals("Total Tests: 1        Passed: 1        Failed: 0        Queued: 0        Running: 0        Clients: 1",
                statistics(frame), "the statistics line shows the loaded counts");
            return runTestCell(frame);
        });
    }

    /** The toolbar button with the tooltip is clicked and its file dialog answered with the file. */
    private static Object answer(final Component frame, final String tooltip, final File file, final Callable<Object> then) {
        DummyScreen.click(MixerTransportPanelsTest.find(frame, Button.class, b -> tooltip.equals(b.getTooltip())));
        return (Callable<Object>) () -> {
            ((DummyDisplay) frame.getDisplayHost().getDisplay()).getFileDialogs().get(0).setFiles(List.of(file));
            return then;
        };
    }

    private static File results() {
        return new File(System.getProperty("user.home"), "results.bwtestresults");
    }

    /**
     * The failed test's cell beside the tree: its "Run Test" runs it, after which the statistics line
     * and the run's log count the tree's results, not the loaded ones; a click selects it.
     */
    private static Object runTestCell(final Component frame) {
        final TestCellWidget cell = MixerTransportPanelsTest.find(frame, TestCellWidget.class, c -> true);
        assertNotNull(cell, "the suite's summary shows the failed test's cell");
        final List<String> finished = new ArrayList<>();
        final List<String> logged = new ArrayList<>();
        Logger.getLogger("drarovan.test-controller").addHandler(new Handler() {
            @Override
            public void publish(final LogRecord record) {
                if (record.getMessage().contains(" tests remaining ")) {
                    logged.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        tests().addListener(new ControllerListener() {
            @Override
            public void onRequest(final TestCase test, final TestRunnerConnection connection, final TestController controller) {
            }

            @Override
            public void onRunRequested(final TestNode test) {
            }

            @Override
            public void onTestFinished(final TestCase test, final TestRunnerConnection client, final TestController controller) {
                finished.add(test.getName());
            }
        });
        contextClick(cell);
        return (Callable<Object>) () -> {
            DummyScreen.click(MenuActionsTest.entry("Run Test"));
            return (Supplier<Object>) () -> finished.isEmpty() ? null : (Callable<Object>) () -> {
                assertEquals(List.of("testAssertion"), finished, "the cell's test ran again");
                assertEquals("Passed: 5        Failed: 1        Queued: 0        Running: 0        Clients: 1",
                    statistics(frame).substring(statistics(frame).indexOf("Passed: ")), "the line counts the tree again");
                assertEquals(List.of("0 tests remaining 5 passed 1 failed"), logged, "the log counts the tree again");
                DummyScreen.click(MixerTransportPanelsTest.find(frame, TestCellWidget.class, c -> true));
                return (Callable<Object>) () -> {
                    final TreeView tree = MixerTransportPanelsTest.find(frame, TreeView.class, t -> true);
                    assertEquals("testAssertion", String.valueOf(tree.getSelectionModel().getSelected()),
                        "the click selected the cell's test in the tree");
                    assertTrue(MixerTransportPanelsTest.find(frame, TestCheckWidget.class, c -> true) != null,
                        "the test's checks show beside the tree");
                    return null;
                };
            };
        };
    }

    private static TestController tests() {
        return StudioApplication.getInstance().getTestService();
    }

    /** The suite among the tests the test service announced, or null before they are there. */
    private static TestSuite suite(final String name) {
        return (TestSuite) ((TestSuite) tests().getRunTracker()).findByPath(name);
    }

    /** The tests window's root, or null while it is not open. */
    private static Component testsWindow() {
        final DisplayHost host = ((bJr) AppContext.getInstance()).getDisplayHost();
        for (final TopLevelWindowHandle handle : host.getWindows()) {
            if (host.getWindowRoot(handle) instanceof WindowFrame) {
                return host.getWindowRoot(handle);
            }
        }
        return null;
    }

    /** The statistics line below the split. */
    private static String statistics(final Component frame) {
        return MixerTransportPanelsTest.find(frame, TextLabel.class, l -> l.getText().contains("Clients: ")).getText();
    }

    private static Component label(final Component frame, final String text) {
        return MixerTransportPanelsTest.find(frame, TextLabel.class, l -> text.equals(l.getText()));
    }

    private static void contextClick(final Component widget) {
        final LongPoint centre = DummyScreen.centreOf(widget);
        DummyScreen.contextClick(DummyScreen.windowOf(widget), (int) centre.getX(), (int) centre.getY());
    }
}
