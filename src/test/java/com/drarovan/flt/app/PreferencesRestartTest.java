package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.base.platform.Platform;
import com.drarovan.flt.prefs.AudioBackend;
import com.drarovan.flt.prefs.MeterMode;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.StartupAction;

/**
 * Job: the values a user changes on the preference pages come back after a restart. Each start is
 * a process of its own, made as the program's start makes the application, behind the machine-id
 * step, and reading its preferences the way the start does (loadPreferences). The first changes
 * the pages' settings as their widgets do, and the preferences save themselves; the second tells
 * what it read.
 */
class PreferencesRestartTest
{
    @Test
    void valuesOfThePreferencePagesComeBackAfterARestart(@TempDir final Path home) throws Exception
    {
        start(home, "change");
        assertTrue(new File(home.toFile(), ".DrarovanStudio/prefs/DrarovanStudio.prefs").isFile());

        assertEquals(List.of("-12.0", "MOST_RECENT_PROJECT", "K20_RMS", "jack", "2"), start(home, "read"));
    }

    /** Runs one start in a process of its own with the home folder; the lines it printed. */
    private static List<String> start(final Path home, final String step) throws Exception
    {
        final File output = home.resolve(step + ".txt").toFile();
        final Process process = new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + home,
            "-DfactoryLibrary=" + Files.createDirectories(home.resolve("factory")),
            "-DresourceLocation=" + Files.createDirectories(home.resolve("resources")),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            Start.class.getName(), step))
            .redirectErrorStream(true).redirectOutput(output).start();
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        final List<String> lines = Files.readAllLines(output.toPath(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue(), String.join("\n", lines));
        return lines.subList(lines.indexOf("preferences:") + 1, lines.size());
    }

    /** One start up to its preferences, then the step: change the pages' values, or tell them. */
    public static final class Start
    {
        public static void main(final String[] args) throws Exception
        {
            final Field machineId = Platform.class.getDeclaredField("machineId");
            machineId.setAccessible(true);
            machineId.set(null, UUID.nameUUIDFromBytes("preferences-test".getBytes(StandardCharsets.UTF_8)));
            final Constructor<DrarovanStudioMain> main =
                DrarovanStudioMain.class.getDeclaredConstructor(String[].class, String[].class);
            main.setAccessible(true);
            final Field field = DrarovanStudioMain.class.getDeclaredField("application");
            field.setAccessible(true);
            final FloatMainApplication application =
                (FloatMainApplication) field.get(main.newInstance(new String[0], new String[0]));
            application.loadPreferences();

            final Preferences preferences = application.getPreferences();
            if (args[0].equals("change")) {
                // The backend the engine is started with, in the audio settings' device settings.
                preferences.getAudioSettings().getDeviceSettings().setBackend(new AudioBackend("jack", "JACK"));
                // The behaviour page: the new track volume and what opens on start.
                preferences.getGeneralSettings().newTrackVolume().setValue(-12.0);
                preferences.getGeneralSettings().startupAction().setValue(StartupAction.MOST_RECENT_PROJECT);
                // The user interface page: how the meters measure.
                preferences.getAppPreferences().getMeterMode().setValue(MeterMode.K20_RMS);
            }
            System.out.println("preferences:");
            if (args[0].equals("read")) {
                System.out.println(preferences.getGeneralSettings().newTrackVolume().getDoubleValue());
                System.out.println(preferences.getGeneralSettings().getStartupAction());
                System.out.println(preferences.getAppPreferences().getMeterMode().getValue());
                System.out.println(preferences.getAudioSettings().getDeviceSettings().getBackend().getIdentifier());
                System.out.println(preferences.getUsage().getCount());
            }
            System.exit(0);
        }
    }
}
