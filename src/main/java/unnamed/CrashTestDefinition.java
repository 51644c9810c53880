package unnamed;

import com.drarovan.flt.control_surface.proxy.DrarovanStudioHost;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A driver that fails on every MIDI message, to test how the host copes with failing drivers.
 */
public class CrashTestDefinition extends DriverDefinition {

    public CrashTestDefinition() {
        super("crash-test", "Crash Test", "Drarovan", "Crash Test", "1.0",
                UUID.nameUUIDFromBytes("crash-test".getBytes(StandardCharsets.UTF_8)), 1, 0);
    }

    @Override
    public DriverInstance createDriver(final DrarovanStudioHost host) {
        return new CrashTestExtension(this, host);
    }
}
