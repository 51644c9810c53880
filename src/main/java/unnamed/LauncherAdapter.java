package unnamed;

import java.io.IOException;

/**
 * Runs a worker job through the plug-in host: reads the DPI check request from its bytes, runs the
 * host's check and answers with the checker's true or false bytes.
 */
final class LauncherAdapter {
    private final HostLauncher launcher;

    LauncherAdapter(final HostLauncher launcher) {
        this.launcher = launcher;
    }

    HostLauncher getLauncher() {
        return launcher;
    }

    byte[] run(final byte[] request) throws IOException {
        final DpiCheckRequest check = DpiCheckRequest.fromBytes(request);
        final boolean aware = PluginDpiChecker.runDpiAwareCheck(check.getPluginFile(), check.getDeviceId(), check.isIsolated());
        return aware ? PluginDpiChecker.TRUE_BYTES : PluginDpiChecker.FALSE_BYTES;
    }
}
