package unnamed;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.dummy_windowing_system.DummyTitledWindowHandle;
import com.drarovan.flt.app.DrarovanStudioMain;
import com.drarovan.flt.app.FloatMainApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Assertions;

/**
 * The start of the program as a user without a licence meets it, one step behind the Linux
 * machine id (read from two file names that the code keeps hidden): Platform's machine id is set,
 * as try-start sets it, and the real start runs. Once the activation dialog is open, the first
 * argument chooses in it: "demo" by a click on its demo button, at the centre of the button's laid-out
 * bounds, posted through the dialog's window on the dummy display (after a click outside any
 * button, which changes nothing, and a press and release of its guest mode check box, which is held
 * pressed in between; the dialog's paint, read with PaintProbe, draws its demo message), "quit" by
 * closing its window. After the demo choice the main window, the
 * engine session and the new project are checked, and the process ends with status 0 when they
 * are as the start makes them; "copy" chooses demo and then runs the user's clipboard actions on
 * the new project (UserClipboardActions); "package" chooses demo and then opens the package file
 * that -DpackageFile names, and checks that it is not installed and that its device (-DpackageDevice)
 * is not found; "Class#method" chooses demo and then runs a test's steps on the main window
 * (runInProgram; a step may return the next step: a future of it, waited for, a Runnable, run in
 * a later turn, a Supplier, asked in later turns until it gives one, or a Callable, called a moment
 * later). The other arguments go to the start; when they name a project file, the start opens it
 * in place of the new project, which is then not checked, as when the start opens the most recent one.
 */
public final class StartBehindMachineId {

    private StartBehindMachineId() {
    }

    public static void main(final String[] args) throws Exception {
        final Field machineId = Class.forName("com.drarovan.base.platform.Platform").getDeclaredField("machineId");
        machineId.setAccessible(true);
        machineId.set(null, UUID.nameUUIDFromBytes("test-start".getBytes()));
        final String[] startArgs = java.util.Arrays.copyOfRange(args, 1, args.length);
        final Thread application = new Thread(() -> DrarovanStudioMain.main(startArgs), "Application");
        application.start();

        // The dialog is open once its activation panel has the focus and its window is on the screen.
        final Field focused = Component.class.getDeclaredField("focused");
        focused.setAccessible(true);
        final ActivationPanel panel = (ActivationPanel) waitFor(() -> {
            final Object component = get(focused);
            return component instanceof ActivationPanel && host() != null && windows().size() == 1 ? component : null;
        });
        final DummyTitledWindowHandle dialogWindow = windows().get(0);

        if (args[0].equals("quit")) {
            onApplicationThread(() -> dialogWindow.getDisplay().dispatchAction(new WindowCloseRequestEvent(dialogWindow)));
            // Closing the dialog quits: the start ends the process itself.
            application.join(TimeUnit.SECONDS.toMillis(60));
            System.out.println("The start did not quit");
            System.exit(3);
        }

        // A click outside any button (the dialog's top left corner, on its banner) changes nothing;
        // a press on the guest mode check box holds it pressed until its release (its own press
        // interaction); the demo button, clicked at the centre of its laid-out bounds, starts the demo.
        final ButtonWidget guestMode = (ButtonWidget) onApplicationThread(() -> panel.findChildren(ButtonWidget.class, true).get(0));
        onApplicationThread(() -> {
            DummyScreen.click(dialogWindow, 1, 1);
            DummyScreen.press(guestMode);
        });
        Thread.sleep(1000);
        onApplicationThread(() -> {
            check(windows().size() == 1 && get(focused) == panel, "a click outside the buttons leaves the dialog open");
            check(FloatMainApplication.getInstance5().getActiveProject() == null
                || FloatMainApplication.getInstance5().getActiveProject().getCount() == 0, "a click outside the buttons makes no project");
            check(guestMode.getState() == ButtonState.PRESSED, "the pressed check box is held pressed");
            DummyScreen.release(guestMode);
        });
        Thread.sleep(500);
        onApplicationThread(() -> {
            check(guestMode.getState() == ButtonState.NORMAL, "the released check box is let go");
            check(PaintProbe.paint(host().getWindowRoot(dialogWindow)).ops.stream()
                .anyMatch(op -> Localization.text("activation.demo.message").equals(op.text)), "the dialog draws its demo message");
            DummyScreen.click(demoButton(panel));
        });
        final FloatMainApplication app = FloatMainApplication.getInstance5();
        final MainWindow window = (MainWindow) waitFor(() -> onApplicationThread(() -> app.getActiveProject() != null
            && app.getActiveProject().getCount() > 0 && app.getActiveProject().get(0).isShown()
            ? app.getActiveProject().get(0) : null));
        // A start set to open the most recent project opens it too, when the recent list holds one.
        final boolean opensFile = java.util.Arrays.stream(startArgs).anyMatch(arg -> arg.endsWith(".bwproject"))
            || app.getPreferences().getGeneralSettings().getStartupAction() == com.drarovan.flt.prefs.StartupAction.MOST_RECENT_PROJECT
            && app.getPreferences().getRecentProjectCount() > 0;
        onApplicationThread(() -> {
            check(window.getDisplayHost() == app.Hht(), "the main window is on the application's display");
            check(window.getNativeWindow() != null && windows().contains(window.getNativeWindow()),
                "the main window has its window on the screen");
            check(!windows().contains(dialogWindow), "the dialog's window is closed");
            check(app.getEngineSession() != null, "the engine session runs");
            if (opensFile) {
                return;
            }
            final Prj project = (Prj) app.getEngineSession().getProject();
            check(project != null && project.isUntitled(), "the session plays a new project");
            check(window.getCurrentProject() != null && window.getCurrentProject().getProject() == project,
                "the main window shows the new project");
            final GroupTrackNode root = (GroupTrackNode) project.getRootTrackGroup();
            check(root.getChildCount() == 0, "the new project has no tracks of its own");
            check(root.getMasterTrack() != null && root.getDefaultEntry() == root.getMasterTrack(),
                "the new project's track group holds its master track");
        });
        System.out.println("The main window opened on a new project");
        if (args[0].equals("copy")) {
            final Object failed = onApplicationThread(() -> {
                try {
                    return UserClipboardActions.check(app, window);
                } catch (Exception | AssertionError e) {
                    return e.toString();
                }
            });
            check(failed == null, String.valueOf(failed));
            System.out.println("The user's copy, paste and duplicate ran");
        }
        if (args[0].equals("package")) {
            // The package file that the start's -DpackageFile names is opened as a dropped pack is.
            final CompletableFuture<Exception> outcome = new CompletableFuture<>();
            onApplicationThread(() -> app.checkPackageFile(new File(System.getProperty("packageFile")), new Completion() {
                @Override
                public void onComplete() {
                    outcome.complete(null);
                }

                @Override
                public void onFailure(final Exception error) {
                    outcome.complete(error);
                }
            }));
            final Exception error = outcome.get(60, TimeUnit.SECONDS);
            onApplicationThread(() -> {
                check(error != null, "the install failed");
                check(app.getPackageManager().getInstalledPackages().isEmpty(), "no package is installed");
                check(app.getPackageManager().getDeviceIndex().find(UUID.fromString(System.getProperty("packageDevice"))) == null,
                    "the package's device is not found");
            });
            System.out.println("The package was not installed: " + error.getMessage());
        }
        if (args[0].contains("#")) {
            // A test's steps ("Class#method"), run on the application thread on the main window, each
            // step's result taken as the class's comment says; "close" ends the steps with the close request of the main window's window, after which
            // the program ends by itself, as it does after "ends" (the last step asked it to end).
            final Method steps = Class.forName(args[0].split("#")[0]).getDeclaredMethod(args[0].split("#")[1], MainWindow.class);
            steps.setAccessible(true);
            Object result = onApplicationThread(() -> {
                try {
                    return steps.invoke(null, window);
                } catch (InvocationTargetException e) {
                    return e.getCause();
                } catch (ReflectiveOperationException e) {
                    return e;
                }
            });
            while (result instanceof java.util.concurrent.Future || result instanceof Runnable
                || result instanceof Supplier || result instanceof Callable) {
                final Object step = result;
                if (step instanceof java.util.concurrent.Future) {
                    // A step that waits for work of other threads (a sample's analysis) returns its
                    // future, waited for here off the application thread; its value is the next step.
                    try {
                        result = ((java.util.concurrent.Future<?>) step).get(60, TimeUnit.SECONDS);
                    } catch (java.util.concurrent.ExecutionException e) {
                        result = e.getCause();
                    }
                    continue;
                }
                if (step instanceof Callable) {
                    // Called a moment later, after the display's frames in between.
                    Thread.sleep(200);
                }
                final Supplier<Object> next = () -> onApplicationThread(() -> {
                    try {
                        if (step instanceof Runnable) {
                            ((Runnable) step).run();
                            return null;
                        }
                        return step instanceof Callable ? ((Callable<?>) step).call() : ((Supplier<?>) step).get();
                    } catch (Exception | Error e) {
                        return e;
                    }
                });
                result = step instanceof Supplier ? waitFor(next) : next.get();
            }
            if (result instanceof Throwable) {
                ((Throwable) result).printStackTrace(System.out);
                check(false, "the test's steps ran");
            }
            System.out.println("The test's steps ran in the program");
            if ("close".equals(result) || "ends".equals(result)) {
                final DummyTitledWindowHandle handle = (DummyTitledWindowHandle) window.getNativeWindow();
                if ("close".equals(result)) {
                    onApplicationThread(() -> handle.getDisplay().dispatchAction(new WindowCloseRequestEvent(handle)));
                }
                application.join(TimeUnit.SECONDS.toMillis(20));
                System.out.println("The program did not end");
                System.exit(3);
            }
        }
        System.exit(0);
    }

    /**
     * Runs a test's steps (its static method taking the main window) in the program, started as a
     * process of its own behind the machine id on the shipped factory library, with assertions on,
     * after the demo choice, with the files the start is given to open; fails when they fail or an
     * assertion of the program fails. dir holds the user's settings folder. Answers what the program
     * wrote to its output.
     */
    public static String runInProgram(final Path dir, final Class<?> test, final String method, final String... files) throws Exception {
        return runInProgram(dir, test, method, false, files);
    }

    /**
     * As above; where testResultsReported, a result of one of the program's own tests that reports a
     * failed assertion ("Assertion failed at" its place) is not an assertion of the program failing.
     */
    public static String runInProgram(final Path dir, final Class<?> test, final String method, final boolean testResultsReported,
                                      final String... files) throws Exception {
        final Path settings = Files.createDirectories(dir.resolve("home/.DrarovanStudioTestBot0"));
        Files.writeString(settings.resolve("config.json"), "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");
        final ProcessBuilder builder = new ProcessBuilder(new java.util.ArrayList<>(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + dir.resolve("home"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            StartBehindMachineId.class.getName(), test.getName() + "#" + method,
            "-DfactoryLibrary=" + new File("src/main/factory-library").getAbsolutePath(),
            "-DresourceLocation=" + new File("src/main/resources").getAbsolutePath(),
            "--asserts", "--test-bot", "TestBot0")))
            .redirectErrorStream(true).redirectOutput(dir.resolve("output.txt").toFile());
        builder.command().addAll(List.of(files));
        final Process process = builder.start();
        final boolean ended = process.waitFor(180, TimeUnit.SECONDS);
        if (!ended) {
            process.destroyForcibly();
        }
        final String output = Files.readString(dir.resolve("output.txt"), StandardCharsets.UTF_8);
        Assertions.assertTrue(ended, output);
        Assertions.assertTrue(output.contains("The test's steps ran in the program"), output);
        assertNoFailedAssertion(testResultsReported ? output.replace("Assertion failed at ", "") : output);
        Assertions.assertEquals(0, process.exitValue(), output);
        return output;
    }

    /** Fails when the program's output holds a failed assertion of the program (logged, not thrown). */
    public static void assertNoFailedAssertion(final String output) {
        Assertions.assertFalse(output.contains("Assertion failed"), output);
    }

    /** The document view controller of the project the main window shows. */
    public static DocumentViewController controller(final MainWindow window) {
        return (DocumentViewController) window.findPanelFor(window.getCurrentProject());
    }

    /** Runs the controller's binding of the action, as its key runs it; whether it ran. */
    public static boolean runAction(final MainWindow window, final ActionDef action) {
        for (final Object binding : controller(window).getActions()) {
            if (binding instanceof ItemBinding && ((ItemBinding) binding).getId() == action) {
                return ((ItemBinding) binding).run();
            }
        }
        throw new IllegalStateException("no binding of " + action.getName());
    }

    /**
     * Adds a track with the controller's "Create Instrument Track" or "Create Audio Track" action,
     * as the user does; the track it made, which is selected.
     */
    public static Track2 createTrack(final MainWindow window, final TrackType type) {
        final Prj project = (Prj) controller(window).getDocumentWindow().getDocument();
        final int count = project.getRootTrackGroup().getMainTrackCount();
        runAction(window, type == TrackType.AUDIO ? DocumentViewController.createAudioTrackAction
            : DocumentViewController.createInstrumentTrackAction);
        Assertions.assertEquals(count + 1, project.getRootTrackGroup().getMainTrackCount(), "the action added a track");
        return (Track2) project.getDocumentView().getTrackSelection().getPrimaryTrack();
    }

    /** The activation panel's demo button. */
    static TextButton demoButton(final ActivationPanel panel) {
        for (final Object button : panel.findChildren(TextButton.class, true)) {
            if (((TextButton) button).getText().equals(Localization.text("activation.demo.button"))) {
                return (TextButton) button;
            }
        }
        throw new IllegalStateException("no demo button");
    }

    private static DisplayHost host() {
        final AppContext app = AppContext.getInstance();
        return app instanceof bJr ? ((bJr) app).Hht() : null;
    }

    private static List<DummyTitledWindowHandle> windows() {
        return ((DummyDisplay) host().getDisplay()).getWindows();
    }

    private static Object get(final Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void check(final boolean condition, final String what) {
        if (!condition) {
            System.out.println("Not so: " + what);
            System.exit(2);
        }
    }

    /** Waits up to a minute for the value to be there (not null). */
    private static Object waitFor(final Supplier<Object> value) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            final Object result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(100);
        }
        System.out.println("Timed out");
        System.exit(4);
        return null;
    }

    private static void onApplicationThread(final Runnable work) {
        onApplicationThread(() -> {
            work.run();
            return null;
        });
    }

    /** Runs the work on the application thread, as the program's own events run, and waits for its result. */
    private static Object onApplicationThread(final Supplier<Object> work) {
        final CompletableFuture<Object> done = new CompletableFuture<>();
        AppContext.getInstance().runLater(() -> {
            try {
                done.complete(work.get());
            } catch (RuntimeException | Error e) {
                done.completeExceptionally(e);
            }
        });
        try {
            return done.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
