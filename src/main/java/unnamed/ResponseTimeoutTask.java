package unnamed;

import java.io.File;
import java.util.TimerTask;

/**
 * The watchdog of a plug-in host command: when it fires, the connection handles the command as not
 * responding.
 */
class ResponseTimeoutTask extends TimerTask {

    final PluginHostConnection connection;
    final Command command;
    final File file;
    final FileLoadCallback callback;

    ResponseTimeoutTask(final PluginHostConnection connection, final Command command, final File file, final FileLoadCallback callback) {
        this.connection = connection;
        this.command = command;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        connection.onMetadataTimeout(command, file, callback);
    }
}
