package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.flt.prefs.ProfileDevice;

import java.io.BufferedOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.Assignable;
import unnamed.ControlSurfaceContext;
import unnamed.ControlSurfaceSession;
import unnamed.ControllerDefinition;
import unnamed.ControllerScriptRegistry;
import unnamed.DriverDefinition;
import unnamed.MatchResult;
import unnamed.Prj;
import unnamed.ScriptDefinition;

/**
 * Job: a controller script of the user's own runs. The application runs behind its start's
 * activation step (as try-start and the tests begin, the licence checks stay in force), in a
 * process of its own without assertions, as the program runs by default. The user's two scripts lie
 * in the application's controller-script folder; the application's registry finds and reads them
 * (the broken one is reported with its line and column), beside the application's own Java
 * drivers. The engine's side connects to the control surfaces' server the application starts,
 * announces its MIDI port and later sends two MIDI messages on it; the script's driver runs on the
 * session, its init binds the transport and its MIDI callback, and the two messages start the
 * project's transport and switch on its arranger recording.
 *
 * The start does not open the main window's display yet (its renderer is not in the build), whose
 * graphics the session hands a device it makes, nor does it activate a project for the control
 * surfaces; so the device is made on the session's thread and registered as the session's
 * createDevice and registerDevice do, and the project is made the application's active document
 * and given to the device as the project's activation would.
 */
class ControllerScriptTest
{
    @Test
    void aUserScriptIsLoadedRunsItsInitAndItsMidiCallbackDrivesTheProject(@TempDir final Path dir) throws Exception
    {
        final File output = dir.resolve("output.txt").toFile();
        final Process process = new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + dir,
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            Run.class.getName(), dir.toString()))
            .redirectErrorStream(true).redirectOutput(output).start();
        final boolean ended = process.waitFor(120, TimeUnit.SECONDS);
        if (!ended)
            process.destroyForcibly();
        final String log = Files.readString(output.toPath(), StandardCharsets.UTF_8);
        assertTrue(ended, log);

        // Found and read: the user's script with its file, the application's own drivers without.
        assertTrue(log.contains("controller: Acme Pad One (Pad One.control.js)"), log);
        assertTrue(log.contains("controller: Drarovan Track Control (builtin)"), log);
        assertTrue(log.contains("Broken.control.js:3:8 Expected an operand but found ;"), log);
        assertFalse(log.contains("controller: Acme Broken"), log);
        // init ran with the host bound, and both messages reached the callback.
        assertTrue(log.contains("Acme Pad One: init: 1 input"), log);
        assertTrue(log.contains("Acme Pad One: MIDI 176 1 127"), log);
        assertTrue(log.contains("Acme Pad One: MIDI 176 2 127"), log);
        // The transport's commands reached the project.
        assertTrue(log.contains("playing: true, recording: true"), log);
    }

    /** The application, started behind its activation step. */
    static final class StartedApplication extends FloatMainApplication
    {
        StartedApplication()
        {
            super(new String[] { "--test-bot", "ControllerScriptTest" }, new String[0]);
        }

        @Override
        protected void checkActivation()
        {
        }
    }

    /** The job in the application's process; it prints what it finds. */
    public static final class Run
    {
        public static void main(final String[] args)
        {
            try {
                run(args);
                System.exit(0);
            } catch (Throwable e) {
                e.printStackTrace(System.out);
                System.exit(1);
            }
        }

        private static void run(final String[] args) throws Exception
        {
            final java.lang.reflect.Field id = Class.forName("com.drarovan.base.platform.Platform").getDeclaredField("machineId");
            id.setAccessible(true);
            id.set(null, java.util.UUID.nameUUIDFromBytes("ControllerScriptTest".getBytes(StandardCharsets.UTF_8)));
            final File factoryLibrary = new File(args[0], "factory");
            final File resources = new File(args[0], "resources");
            factoryLibrary.mkdirs();
            resources.mkdirs();
            System.setProperty("factoryLibrary", factoryLibrary.getPath());
            System.setProperty("resourceLocation", resources.getPath());

            final StartedApplication app = new StartedApplication();
            final Thread thread = new Thread(app::run, "Application");
            thread.start();

            final File scripts = (File) app.callOnUiThread(app::getControllerScriptsDir);
            Files.writeString(new File(scripts, "Pad One.control.js").toPath(), String.join("\n",
                "loadAPI(8);",
                "host.defineController('Acme', 'Pad One', '1.0', '0f8f8a3c-6d3e-4a2b-9c1d-2e3f4a5b6c7d');",
                "host.defineMidiPorts(1, 0);",
                "host.addDeviceNameBasedDiscoveryPair(['Pad One'], []);",
                "var transport;",
                "function init() {",
                "   transport = host.createTransport();",
                "   host.getMidiInPort(0).setMidiCallback(onMidi);",
                "   println('init: 1 input');",
                "}",
                "function onMidi(status, data1, data2) {",
                "   println('MIDI ' + status + ' ' + data1 + ' ' + data2);",
                "   if (data1 == 1) transport.togglePlay();",
                "   if (data1 == 2) transport.isArrangerRecordEnabled().toggle();",
                "}", ""));
            Files.writeString(new File(scripts, "Broken.control.js").toPath(), String.join("\n",
                "loadAPI(8);",
                "host.defineController('Acme', 'Broken', '1.0', '5a8f8a3c-6d3e-4a2b-9c1d-2e3f4a5b6c7d');",
                "var x = ;", ""));

            final ControllerScriptRegistry registry = (ControllerScriptRegistry) app.callOnUiThread(app::getControllerScriptRegistry);
            for (final ControllerDefinition definition : registry.getDefinitions())
                System.out.println("controller: " + definition.getVendor() + " " + definition.getDisplayName()
                    + (definition.getFile() != null ? " (" + definition.getFile().getName() + ")" : " (builtin)"));
            DriverDefinition script = null;
            for (final DriverDefinition driver : registry.getDrivers())
                if (driver instanceof ScriptDefinition)
                    script = driver;
            final DriverDefinition driver = script;

            // The engine's side: it connects and announces its MIDI port.
            app.callOnUiThread(() -> {
                app.startControlSurfaceServer();
                return null;
            });
            final Socket engine = new Socket(InetAddress.getLoopbackAddress(), app.getControlSurfaceServer().getPort());
            final ByteOrderDataOutput out = ByteOrderDataOutput.wrap(new BufferedOutputStream(engine.getOutputStream()), ByteOrder.LITTLE_ENDIAN);
            out.write((byte) 1);
            out.write(1);
            out.write("Pad One");
            out.write(7);
            out.write(-1);
            out.flush();
            ControlSurfaceSession session = null;
            for (int i = 0; i < 200 && (session == null || session.getController() == null || !session.getController().hasInput("Pad One")); i++) {
                Thread.sleep(25);
                session = app.getControlSurfaceServer().getActiveHandler();
            }
            final ControlSurfaceSession controlSurfaces = session;

            // The project, and the controller's profile with the announced port chosen for its input.
            final Prj project = Prj.createNew("test");
            final ProfileDevice profile = (ProfileDevice) app.callOnUiThread(() -> {
                final ProfileDevice device = ProfileDevice.create(driver, 0);
                device.getParamSlot(0).assign((Assignable) controlSurfaces.getController().getInputs(new String[] { "Pad One" }).get(0));
                return device;
            });

            // The device as the session makes it (createDevice) and registers it (registerDevice).
            final ControlSurfaceContext[] device = new ControlSurfaceContext[1];
            controlSurfaces.enqueue(() -> device[0] = new ControlSurfaceContext(controlSurfaces, driver.getTitle(), driver,
                profile.getId(), profile, profile.getInputNames(), profile.getOutputNames(), new MatchResult[0], null));
            for (int i = 0; i < 200 && device[0] == null; i++)
                Thread.sleep(25);
            app.callOnUiThread(() -> {
                device[0].getHost().initOnEventThread();
                project.getProcessorLookup();
                app.setActiveDocument(Collections::emptyList);
                device[0].setDocument(project);
                profile.attach(device[0]);
                return null;
            });
            controlSurfaces.enqueue(device[0]::start);

            // Two messages on the port: control changes 1 and 2.
            out.write((byte) 2);
            out.write(7);
            out.write((byte) 0xB0);
            out.write((byte) 1);
            out.write((byte) 127);
            out.write((byte) 2);
            out.write(7);
            out.write((byte) 0xB0);
            out.write((byte) 2);
            out.write((byte) 127);
            out.flush();
            final Callable state = () -> "playing: " + project.getTransport().isPlaying() + ", recording: " + project.getTransport().getRecordEnabled().get();
            for (int i = 0; i < 200 && !app.callOnUiThread(state).equals("playing: true, recording: true"); i++)
                Thread.sleep(25);
            System.out.println(app.callOnUiThread(state));
            engine.close();
            app.flushState();
            thread.join(10000);
        }
    }
}
