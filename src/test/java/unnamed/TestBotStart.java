package unnamed;

import com.drarovan.flt.app.DrarovanStudioMain;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

/**
 * A test bot's start, as the tests runner launches it through an executable: one step behind the
 * Linux machine id (read from two file names that the code keeps hidden), Platform's machine id is
 * set as try-start sets it and the real start runs with the arguments given (the runner's, run
 * from the project's root). The runner empties the bot's settings folder first; with assertions
 * on, the dashboard's location must be one the program can list, so the config file there points
 * it at the shipped folder. The bot has no licence: once the activation dialog is open, it chooses
 * demo there with a click on the dialog's demo button, posted through the dialog's window.
 */
public final class TestBotStart {

    private TestBotStart() {
    }

    public static void main(final String[] args) throws Exception {
        final Field machineId = Class.forName("com.drarovan.base.platform.Platform").getDeclaredField("machineId");
        machineId.setAccessible(true);
        machineId.set(null, UUID.nameUUIDFromBytes("test-bot".getBytes()));
        final String bot = args[Arrays.asList(args).indexOf("--test-bot") + 1];
        final File settings = new File(System.getProperty("user.home"), ".DrarovanStudio" + bot);
        settings.mkdirs();
        Files.writeString(new File(settings, "config.json").toPath(),
            "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");
        final Thread application = new Thread(() -> DrarovanStudioMain.main(args), "Application");
        application.start();

        final Field focused = Component.class.getDeclaredField("focused");
        focused.setAccessible(true);
        while (application.isAlive()) {
            final Object component = focused.get(null);
            final AppContext app = AppContext.getInstance();
            final DisplayHost host = app instanceof bJr ? ((bJr) app).Hht() : null;
            if (component instanceof ActivationPanel && host != null && !host.getWindows().isEmpty()) {
                app.runLater(() -> DummyScreen.click(StartBehindMachineId.demoButton((ActivationPanel) component)));
                return;
            }
            Thread.sleep(100);
        }
    }
}
