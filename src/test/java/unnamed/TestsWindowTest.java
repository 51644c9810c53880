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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the tests window runs the program's own tests. Started with open-test-runner, the program
 * opens its tests window beside the main window, whose tree shows the suites the program's test
 * service announced once they came, without the window being laid out again. The suite
 * OperatingSystemTests' row is clicked, its menu's "Run" runs its one test, and a click on its row
 * shows its summary of the run beside the tree, in the room the window was widened to. The suite
 * DummyAnnotationsTest's row is clicked, its menu's "Run" runs its five tests (one fails); a click
 * on the suite's row shows its summary beside the tree, where the failed test is a test cell, and
 * the statistics line below the split counts the runs' passed and failed tests, and the toolbar's
 * "Save test results" writes them to the file its save dialog is answered with; the
 * cell's "Run Test" runs that test again, and a click on the cell selects the test in the tree,
 * whose checks then show beside it. The input is posted on the display at the widgets' laid-out
 * bounds.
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
            return run(frame, SUITE, () -> {
                assertEquals(1, suite(SUITE).countFailed(), "the suite ran, one of its tests failed");
                // Below the split, the statistics line counts the tests the client holds and the runs' results.
                assertEquals("Total Tests: 519        Passed: 5        Failed: 1        Queued: 0        Running: 0        Clients: 1",
                    MixerTransportPanelsTest.find(frame, TextLabel.class, l -> l.getText().contains("Clients: ")).getText(),
                    "the statistics line counts the runs");
                return save(frame);
            });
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
    private static Object save(final Component frame) {
        final File file = new File(System.getProperty("user.home"), "results.bwtestresults");
        DummyScreen.click(MixerTransportPanelsTest.find(frame, Button.class, b -> "Save test results".equals(b.getTooltip())));
        return (Callable<Object>) () -> {
            ((DummyDisplay) frame.getDisplayHost().getDisplay()).getFileDialogs().get(0).setFiles(List.of(file));
            return (Callable<Object>) () -> {
                final String saved = Files.readString(file.toPath());
                assertTrue(saved.contains("passed=5") && saved.contains("failed=1"), saved);
                return runTestCell(frame);
            };
        };
    }

    /** The failed test's cell beside the tree: its "Run Test" runs it, a click selects it. */
    private static Object runTestCell(final Component frame) {
        final TestCellWidget cell = MixerTransportPanelsTest.find(frame, TestCellWidget.class, c -> true);
        assertNotNull(cell, "the suite's summary shows the failed test's cell");
        final List<String> finished = new ArrayList<>();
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

    private static Component label(final Component frame, final String text) {
        return MixerTransportPanelsTest.find(frame, TextLabel.class, l -> text.equals(l.getText()));
    }

    private static void contextClick(final Component widget) {
        final LongPoint centre = DummyScreen.centreOf(widget);
        DummyScreen.contextClick(DummyScreen.windowOf(widget), (int) centre.getX(), (int) centre.getY());
    }
}
