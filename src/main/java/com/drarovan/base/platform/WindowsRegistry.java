package com.drarovan.base.platform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads values from the Windows registry through the "reg" tool; elsewhere there are none.
 */
public final class WindowsRegistry {

    public static final int HKEY_CURRENT_USER = 0x80000001;
    public static final int HKEY_LOCAL_MACHINE = 0x80000002;

    private WindowsRegistry() {
    }

    /** The string value, or null when the key, the value or the registry is missing. */
    public static String readRegistryStringValue(int root, String key, String valueName) {
        if (!System.getProperty("os.name", "").startsWith("Windows")) {
            return null;
        }
        final String rootName = root == HKEY_CURRENT_USER ? "HKCU" : "HKLM";
        try {
            final Process process = new ProcessBuilder("reg", "query", rootName + "\\" + key, "/v", valueName)
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines read "    SystemFamily    REG_SZ    Surface".
                    final String[] parts = line.trim().split("\\s{2,}|\\t", 3);
                    if (parts.length == 3 && parts[0].equals(valueName) && parts[1].equals("REG_SZ")) {
                        return parts[2];
                    }
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
