package com.drarovan.base.platform;

import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.io.ProcessRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads values of the macOS I/O Kit registry, through the ioreg tool of the system.
 */
public final class MacOsXIoKit {

    private MacOsXIoKit() {
    }

    /**
     * The text value of the key on the platform expert device, or null when it cannot be read.
     */
    public static String readRegistryStringValue(String key) {
        try {
            final ProcessResult result = ProcessRunner.run(
                new String[] {"ioreg", "-rd1", "-c", "IOPlatformExpertDevice"}, null);
            if (result.getExitCode() != 0) {
                return null;
            }
            final Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*=\\s*\"([^\"]*)\"").matcher(result.getOutput());
            return m.find() ? m.group(1) : null;
        } catch (ProcessException e) {
            return null;
        }
    }
}
