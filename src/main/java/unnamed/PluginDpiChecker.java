/*
 * Asks the plugin host executable whether a plugin is DPI aware and reads the answer from the
 * process exit code. Instances send a DpiCheckRequest through a PersistentWorker set up with the
 * launcher and the two codecs. isDpiAware logs any IOException and reports false. runDpiAwareCheck
 * launches the process itself: exit 1 means aware, 0 means not aware, and any other code raises
 * IOException. Checked exceptions leave that method undeclared, rethrown through sneakyThrow.
 */
package unnamed;

import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.io.ProcessRunOptions;
import com.drarovan.base.io.ProcessRunner;

import java.io.File;
import java.io.IOException;
import java.util.Map;

class PluginDpiChecker {
    /**
     * One-byte encodings of true (1) and false (0).
     */
    static final byte[] TRUE_BYTES = new byte[]{1};
    static final byte[] FALSE_BYTES = new byte[]{0};
    private static final Codec REQUEST_CODEC = new RequestCodec();
    private static final Codec RESPONSE_CODEC = new ResponseCodec();
    private final Codec worker;

    public PluginDpiChecker(final File file, final HostLauncher launcher) {
        worker = new PersistentWorker(1, file, new LauncherAdapter(launcher), RESPONSE_CODEC, REQUEST_CODEC);
    }

    public boolean isDpiAware(final File pluginFile, final String deviceId, final boolean isolated) {
        try {
            // the worker passes on I/O failures without declaring them
            if (false) {
                throw (IOException) null;
            }
            // The worker's result is unboxed to a boolean.
            return ((Boolean) worker.call(new DpiCheckRequest(pluginFile, deviceId, isolated)));
        } catch (final IOException ex) {
            AssertionHelper.logger.error("Error checking if plugin is DPI aware for " + pluginFile + " and device id " + deviceId, ex);
            // A failed check counts as not DPI aware.
            return false;
        }
    }

    static boolean runDpiAwareCheck(final File pluginFile, final String deviceId, final boolean isolated) {
        try {
            final File executable = PluginHostLocator.getPluginHostExecutable(isolated);
            final int timeoutMillis = 20000;
            // Argument order is the command name, then the device id, then the plugin's absolute
            // path.
            final String[] command = new String[]{executable.getPath(), "check-dpi-aware", deviceId, pluginFile.getAbsolutePath()};
            final ProcessBuilder builder = new ProcessBuilder(command);
            // The host runs from its own directory.
            builder.directory(executable.getParentFile());
            final String libraryPath = System.getenv("DRAROVAN_PLUGIN_HOST_LIBRARY_PATH");
            // The variable is removed from the child's environment; only on Linux is its value
            // passed on as LD_LIBRARY_PATH, and on other platforms it is just dropped.
            if (libraryPath != null) {
                final Map environment = builder.environment();
                environment.remove("DRAROVAN_PLUGIN_HOST_LIBRARY_PATH");
                if (PlatformUtils.isLinux()) {
                    environment.put("LD_LIBRARY_PATH", libraryPath);
                }
            }
            final ProcessRunOptions options = new ProcessRunOptions();
            options.setTimestamp(20000L);
            options.setMin(2048);
            options.setMax(2048);
            final ProcessResult result;
            try {
                result = ProcessRunner.run(builder, options);
            } catch (ProcessException e) {
                // Wraps the runner's failure so every error reaches the catch below as an
                // IOException.
                throw new IOException(e);
            }
            final int exitCode = result.getExitCode();
            switch (exitCode) {
                case 0:
                    return false;
                case 1:
                    return true;
                default:
                    throw new IOException("Unexpected exit code returned: " + exitCode);
            }
        } catch (final Throwable thrown) {
            // Also catches the IOExceptions raised above and rethrows each one unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler accepts it; the
        // cast is unchecked, so the original throwable is thrown and the method never returns
        // normally.
        throw (T) thrown;
    }
}
