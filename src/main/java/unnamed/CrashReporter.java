package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Keeps reports of crashes, and marks those already sent.
 */
public final class CrashReporter {
    private final Object target;

    /** A reporter for the crash of the object, such as a plug-in device. */
    public CrashReporter(final Object target) {
        this.target = target;
    }

    /** Logs the crash of the target. */
    public void report() {
        Asserts.LOG.error("Crashed: " + target, new IllegalStateException(String.valueOf(target) + " crashed"));
    }

    public static void report(final Throwable exception, final String message, final Object target, final CacheFile logFile) {
        report(exception, message, target, logFile.getFile());
    }

    /** Writes the report of the crash into the log file. */
    public static void report(final Throwable exception, final String message, final Object target, final File logFile) {
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8))) {
            out.println(new Date() + " " + message + (target != null ? " (" + target + ")" : ""));
            if (exception != null) {
                exception.printStackTrace(out);
            }
        }
        catch (final IOException exc) {
            Asserts.LOG.error("Could not write crash report " + logFile, exc);
        }
    }

    /** The file whose presence marks that the crash of the file was reported. */
    public static File markerFor(final File file) {
        return new File(file.getPath() + ".reported");
    }

    public static File markerFor(final CacheFile file) {
        return markerFor(file.getFile());
    }

    public static void writeMarker(final CacheFile file) {
        writeMarker(file.getFile());
    }

    public static void writeMarker(final File file) {
        try {
            markerFor(file).createNewFile();
        }
        catch (final IOException exc) {
            Asserts.LOG.error("Could not mark " + file + " as reported", exc);
        }
    }
}
