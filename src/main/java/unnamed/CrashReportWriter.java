/*
 * Static helpers that each add one entry to a crash report CacheFile. The entries are a header
 * with the time and optional details, OS, Java, processor and memory facts, all system properties,
 * and the application log when it exists. Text entries pass through a temporary file that is
 * copied into the named report entry. Callers pick which parts to add, and each helper throws
 * IOException when writing fails.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the common parts of a crash report into the report: a header naming the part that
 * crashed, the system it ran on, the application's settings and its log.
 */
public final class CrashReportWriter {

    private CrashReportWriter() {
    }

    public static void addHeader(CacheFile report, String component, String details) throws IOException {
        // A null details argument drops the extra line, so the header is a single line ending in a
        // newline.
        addText(report, "header.txt", "Crash of " + component + " at " + new Date() + (details != null ? "\n" + details : "") + "\n");
    }

    public static void addSystemInfo(CacheFile report) throws IOException {
        final Runtime runtime = Runtime.getRuntime();
        addText(report, "system.txt", "os: " + System.getProperty("os.name") + " " + System.getProperty("os.version") + " "
            + System.getProperty("os.arch") + "\njava: " + System.getProperty("java.version") + " " + System.getProperty("java.vendor")
            + "\nprocessors: " + runtime.availableProcessors() + "\nmemory: " + runtime.totalMemory() + " of " + runtime.maxMemory() + "\n");
    }

    public static void addConfiguration(CacheFile report) throws IOException {
        final StringBuilder text = new StringBuilder();
        // Copying the properties into a TreeMap sorts them by key, so every report lists them in
        // the same order.
        for (Map.Entry<Object, Object> property : new TreeMap<>(System.getProperties()).entrySet()) {
            text.append(property.getKey()).append('=').append(property.getValue()).append('\n');
        }
        addText(report, "configuration.txt", text.toString());
    }

    public static void addApplicationLog(CacheFile report) throws IOException {
        final File log = com.drarovan.flt.app.DrarovanStudioMain.LOG_FILE;
        // When the log file does not exist, the entry is skipped rather than failing the whole
        // report.
        if (log.isFile()) {
            CacheFile.forFile(log).copyTo(report.getEntry(log.getName()));
        }
    }

    private static void addText(CacheFile report, String name, String text) throws IOException {
        final File file = File.createTempFile("crash-report", ".txt");
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            CacheFile.forFile(file).copyTo(report.getEntry(name));
        } finally {
            file.delete();
        }
    }
}
