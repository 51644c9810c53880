package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.PortSlot;
import com.drarovan.flt.prefs.ProfileDevice;

import java.io.BufferedOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppContext;
import unnamed.DeviceEntry;
import unnamed.DriverDefinition;
import unnamed.GroupTrackNode;
import unnamed.MainWindow;
import unnamed.Prj;
import unnamed.StartBehindMachineId;
import unnamed.Track2;
import unnamed.TrackType;

/**
 * Job: a controller script of the user's own runs in the running program. The user's two scripts
 * lie in their controller-script folder before the start. The program starts as a process of its
 * own, one step behind the Linux machine id (as try-start and StartBehindMachineId start it), with
 * assertions on, and the activation dialog's demo choice opens the main window on a new project,
 * given three tracks with its "Create Instrument Track" action. The engine's side connects to the
 * control surfaces' server and announces two MIDI ports; the user adds the script's controller and
 * the built-in Track Control in the preferences' controller set-up and chooses their ports, as the
 * preferences page does. The program starts their drivers on the project the main window shows,
 * whose track selection (the model a click on a track ends in) then selects the second track; two
 * messages on the script's port start the transport, play a note into the cursor track, which
 * followed that selection, and rename that track; once the cursor track's playing notes hold it the
 * script moves the cursor track back (the project's selected track changes); on Track Control's
 * port, messages set the first track's volume through its track bank and raise the project's tempo
 * through its transport. A third script, "Pad Two" on a port of its own, fails in its MIDI callback
 * with a TypeError: the failure is reported as its crash, its driver stops and takes no more MIDI,
 * its error is kept under its key, and the others go on. The engine's side then closes its connection,
 * and the script's exit is called.
 */
class ControllerScriptTest
{
    @Test
    void aUserScriptIsLoadedRunsItsInitAndItsMidiCallbackDrivesTheProject(@TempDir final Path dir) throws Exception
    {
        final Path scripts = Files.createDirectories(dir.resolve("Drarovan Studio/Controller Scripts"));
        Files.writeString(scripts.resolve("Pad One.control.js"), String.join("\n",
            "loadAPI(8);",
            "host.defineController('Acme', 'Pad One', '1.0', '0f8f8a3c-6d3e-4a2b-9c1d-2e3f4a5b6c7d');",
            "host.defineMidiPorts(1, 0);",
            "var transport, cursorTrack, flushed = false, moved = false;",
            "function init() {",
            "   transport = host.createTransport();",
            "   cursorTrack = host.createCursorTrack(0, 0);",
            "   host.getMidiInPort(0).setMidiCallback(onMidi);",
            "   println('init: 1 input');",
            "}",
            "function onMidi(status, data1, data2) {",
            "   println('MIDI ' + status + ' ' + data1 + ' ' + data2);",
            "   if (data1 == 1) transport.togglePlay();",
            "   if (data1 == 2) cursorTrack.sendMidi(0x90, 60, 100);",
            "   if (data1 == 2) cursorTrack.setName('Lead');",
            "}",
            "function flush() {",
            "   if (!flushed) println('flushed');",
            "   flushed = true;",
            "   if (!moved && cursorTrack.playingNotes().isNotePlaying(60)) { moved = true; cursorTrack.selectPrevious(); }",
            "}",
            "function exit() { println('exit'); }", ""));
        Files.writeString(scripts.resolve("Pad Two.control.js"), String.join("\n",
            "loadAPI(8);",
            "host.defineController('Acme', 'Pad Two', '1.0', '1f8f8a3c-6d3e-4a2b-9c1d-2e3f4a5b6c7d');",
            "host.defineMidiPorts(1, 0);",
            "function init() { host.getMidiInPort(0).setMidiCallback(function (status, data1, data2) {",
            "   println('MIDI ' + data1);",
            "   var none = null;",
            "   none.togglePlay();",
            "}); }",
            "function exit() { println('exit'); }", ""));
        Files.writeString(scripts.resolve("Broken.control.js"), String.join("\n",
            "loadAPI(8);",
            "host.defineController('Acme', 'Broken', '1.0', '5a8f8a3c-6d3e-4a2b-9c1d-2e3f4a5b6c7d');",
            "var x = ;", ""));
        // With assertions on, the dashboard's location must be one the program can list.
        Files.writeString(Files.createDirectories(dir.resolve(".DrarovanStudioTestBot0")).resolve("config.json"),
            "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");

        final File output = dir.resolve("output.txt").toFile();
        final Process process = new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + dir,
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            Run.class.getName(),
            "-DfactoryLibrary=" + new File("src/main/factory-library").getAbsolutePath(),
            "-DresourceLocation=" + new File("src/main/resources").getAbsolutePath(),
            "--asserts", "--test-bot", "TestBot0"))
            .redirectErrorStream(true).redirectOutput(output).start();
        final boolean ended = process.waitFor(180, TimeUnit.SECONDS);
        if (!ended)
            process.destroyForcibly();
        final String log = Files.readString(output.toPath(), StandardCharsets.UTF_8);
        assertTrue(ended, log);

        // Found and read by the program's own start: the user's script, the built-in drivers.
        assertTrue(log.contains("driver: Acme Pad One"), log);
        assertTrue(log.contains("driver: Drarovan Track Control"), log);
        assertTrue(log.contains("Broken.control.js:3:8 Expected an operand but found ;"), log);
        assertFalse(log.contains("driver: Acme Broken"), log);
        // The start, the controller set-up and the drivers run without a failed assertion.
        assertFalse(log.contains("Assertion failed"), log);
        // init ran with the host bound, flush is called each turn, and both messages reached the callback.
        assertTrue(log.contains("Acme Pad One: init: 1 input"), log);
        assertTrue(log.contains("Acme Pad One: flushed"), log);
        assertTrue(log.contains("Acme Pad One: MIDI 176 1 127"), log);
        assertTrue(log.contains("Acme Pad One: MIDI 176 2 127"), log);
        // The transport played, the note held on the second track moved the cursor track and the
        // project's selection to the first, Track Control set the first track's volume (32 of 127
        // of 0 to 2) and raised the project's tempo from 120 by 5.
        assertTrue(log.contains("playing: true, selected: track 1, volume: 0.50, tempo: 125"), log);
        // The cursor track's rename reached the second track.
        assertTrue(log.contains("second track's name: Lead"), log);
        // Pad Two's callback failed on its first message: reported as its crash, its driver stopped
        // before the second, the error kept under its key.
        assertTrue(log.contains("SEVERE: Pad Two crashed"), log);
        assertTrue(log.contains("Acme Pad Two: MIDI 1"), log);
        assertFalse(log.contains("Acme Pad Two: MIDI 2"), log);
        assertTrue(log.contains("Pad Two's error: " + scripts.resolve("Pad Two.control.js") + ":7 TypeError: null has no such function"), log);
        // The engine's connection closed: the script's exit ran, and the session ended without another error.
        assertTrue(log.contains("Acme Pad One: exit"), log);
        assertFalse(log.contains("Acme Pad Two: exit"), log);
        assertTrue(log.lines().filter(line -> line.startsWith("SEVERE")).allMatch(line -> line.contains("Pad Two")), log);
    }

    /**
     * Job: the user quits while the engine's side is connected to the control surfaces' server. The
     * session is stopped, and once it has disconnected the program ends (status 0).
     */
    @Test
    void quittingWithTheEngineConnectedEndsTheProgram(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, ControllerScriptTest.class, "connectAndQuit");
    }

    /** The engine's side of the connection, open until the program ends. */
    private static Socket engine;

    /** The steps in the program (StartBehindMachineId): the engine's side connects, then the main window is closed. */
    static Object connectAndQuit(final MainWindow window) throws Exception
    {
        final FloatMainApplication app = FloatMainApplication.getInstance5();
        engine = new Socket(InetAddress.getLoopbackAddress(), app.getControlSurfaceServer().getPort());
        return (Supplier<Object>) () -> app.getControlSurfaceServer().getActiveHandler() != null ? "close" : null;
    }

    /** The program's process: its start behind the machine id, then what the user and the engine do. */
    public static final class Run
    {
        public static void main(final String[] args) throws Exception
        {
            final Field machineId = Class.forName("com.drarovan.base.platform.Platform").getDeclaredField("machineId");
            machineId.setAccessible(true);
            machineId.set(null, UUID.nameUUIDFromBytes("ControllerScriptTest".getBytes(StandardCharsets.UTF_8)));
            new Thread(() -> DrarovanStudioMain.main(args), "Application").start();

            // The activation dialog's demo choice, as its demo button makes it (the panel that has the focus).
            final Field focused = Class.forName("unnamed.Component").getDeclaredField("focused");
            focused.setAccessible(true);
            final Object panel = waitFor(() -> focused.get(null) instanceof unnamed.ActivationPanel ? focused.get(null) : null);
            final Method startDemo = Class.forName("unnamed.BasePanel").getDeclaredMethod("startDemo");
            startDemo.setAccessible(true);
            onApplicationThread(() -> startDemo.invoke(panel));
            final FloatMainApplication app = (FloatMainApplication) waitFor(() -> FloatMainApplication.getInstance5() != null
                && onApplicationThread(() -> FloatMainApplication.getInstance5().getActiveProject() != null
                    && FloatMainApplication.getInstance5().getEngineSession() != null).equals(true)
                ? FloatMainApplication.getInstance5() : null);
            final Prj project = (Prj) onApplicationThread(() -> app.getEngineSession().getProject());
            final GroupTrackNode tracks = (GroupTrackNode) project.getRootTrackGroup();
            final MainWindow window = (MainWindow) waitFor(() -> onApplicationThread(() -> app.getActiveProject().getCount() > 0
                && app.getActiveProject().get(0).isShown() ? app.getActiveProject().get(0) : null));
            onApplicationThread(() -> {
                for (final DriverDefinition driver : app.getDeviceService().getDrivers())
                    System.out.println("driver: " + driver.getVendor() + " " + driver.getModel());
                // Three tracks, added with the main window's "Create Instrument Track" action: the third is selected.
                StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
                StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
                return StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
            });

            // The engine's side: it connects and announces "Pad One" (an input), "Knob Box" (in and out) and "Pad Two" (an input).
            final Socket engine = new Socket(InetAddress.getLoopbackAddress(), app.getControlSurfaceServer().getPort());
            final ByteOrderDataOutput out = ByteOrderDataOutput.wrap(new BufferedOutputStream(engine.getOutputStream()), ByteOrder.LITTLE_ENDIAN);
            out.write((byte) 1);
            out.write(3);
            out.write("Pad One");
            out.write(7);
            out.write(-1);
            out.write("Knob Box");
            out.write(8);
            out.write(3);
            out.write("Pad Two");
            out.write(9);
            out.write(-1);
            out.flush();
            final DeviceSlotStore store = app.getPreferences().getDeviceSlotStore();
            waitFor(() -> onApplicationThread(() -> store.getInputs().size() == 3 ? store : null));

            // The user adds each controller in the preferences and chooses its ports.
            onApplicationThread(() -> {
                for (final DeviceEntry entry : app.getDeviceService().getEntries()) {
                    final DriverDefinition driver = (DriverDefinition) entry;
                    final int port = List.of("Pad One", "Track Control", "Pad Two").indexOf(driver.getModel());
                    if (port >= 0) {
                        final ProfileDevice controller = store.addSlot(entry);
                        ((PortSlot) controller.midiInputSlots().get(0)).selectedPort().setValue(store.midiInputs().get(port));
                        if (driver.getOutputCount() > 0)
                            ((PortSlot) controller.midiOutputSlots().get(0)).selectedPort().setValue(store.midiOutputs().get(0));
                    }
                }
                return null;
            });
            waitFor(() -> app.getControlSurfaceServer().getActiveHandler().getDevices().size() == 3 ? app : null);
            // Once both drivers work on the project (their cursor tracks start on the third track), the project selects the second.
            waitFor(() -> onApplicationThread(() -> app.getControlSurfaceServer().getActiveHandler().getDevices().stream()
                .allMatch(device -> ((unnamed.ControlSurfaceContext) device).getDocument() != null) ? app : null));
            onApplicationThread(() -> {
                project.getDocumentView().getTrackSelection().select(List.of((com.drarovan.flt.document.core.iface.TrackBase) tracks.getMainTrack(1)));
                return null;
            });

            // Control changes 1 and 2 on "Pad One", control change 1 (at 64, then 32) and 48 (5 up) on
            // "Knob Box", control changes 1 and 2 on "Pad Two".
            for (final int[] message : new int[][] { { 7, 1, 127 }, { 9, 1, 127 }, { 9, 2, 127 }, { 7, 2, 127 }, { 8, 1, 64 }, { 8, 1, 32 },
                { 8, 0x30, 5 } }) {
                out.write((byte) 2);
                out.write(message[0]);
                out.write((byte) 0xB0);
                out.write((byte) message[1]);
                out.write((byte) message[2]);
            }
            out.flush();
            final Callable state = () -> "playing: " + project.getTransport().isPlaying()
                + ", selected: track " + (tracks.indexOfTrack(project.getDocumentView().getTrackSelection().getPrimaryTrack()) + 1)
                + String.format(java.util.Locale.ROOT, ", volume: %.2f, tempo: %.0f", ((Track2) tracks.getMainTrack(0)).getChannel().getVolume().get(),
                    project.getTransport().getTempo());
            for (int i = 0; i < 200 && !onApplicationThread(state).equals("playing: true, selected: track 1, volume: 0.50, tempo: 125"); i++)
                Thread.sleep(25);
            System.out.println(onApplicationThread(state));
            System.out.println("second track's name: " + onApplicationThread(() -> ((Track2) tracks.getMainTrack(1)).getName()));
            System.out.println("Pad Two's error: " + String.valueOf(com.drarovan.flt.app.Application.getInstance().getToolbarModel()
                .get("1f8f8a3c-6d3e-4a2b-9c1d-2e3f4a5b6c7d")).split("\n")[0]);
            final Thread session = app.getControlSurfaceServer().getActiveHandler();
            engine.close();
            session.join(10000);
            System.exit(0);
        }

        /** Waits up to a minute for the value to be there (not null). */
        private static Object waitFor(final Callable value) throws Exception
        {
            for (int i = 0; i < 600; i++) {
                final Object result = value.call();
                if (result != null)
                    return result;
                Thread.sleep(100);
            }
            System.out.println("Timed out");
            System.exit(4);
            return null;
        }

        /** Runs the work on the application thread, as the program's own events run, and waits for its result. */
        private static Object onApplicationThread(final Callable work) throws Exception
        {
            final java.util.concurrent.FutureTask task = new java.util.concurrent.FutureTask(work);
            AppContext.getInstance().runLater(task);
            return task.get(60, TimeUnit.SECONDS);
        }
    }
}
