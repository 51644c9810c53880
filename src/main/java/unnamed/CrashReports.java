package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of a crash report folder: the report itself, the logs collected with it and notes on
 * logs that could not be collected.
 */
public final class CrashReports {

    private CrashReports() {
    }

    /** Where the JVM's crash log goes in a report folder. */
    public static FilePath resolveJvmLog(FilePath reportDirectory) {
        return reportDirectory.resolve("jvm-crash.log");
    }

    /** The report file of a report folder. */
    public static FilePath resolveReportFile(FilePath reportDirectory) {
        return reportDirectory.resolve("report.txt");
    }

    /** Notes in the folder that the log of the given kind is missing, with the reason when known. */
    public static void writeMissingLogNote(FilePath reportDirectory, String kind, String reason) throws IOException {
        final String note = "No " + kind + " log was found" + (reason != null ? ": " + reason : "") + "\n";
        Files.write(reportDirectory.resolve(kind + "-log-missing.txt").toFile().toPath(), note.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the report file, listing every other file of the folder. */
    public static void finalizeReport(FilePath reportDirectory) throws IOException {
        final List<String> lines = new ArrayList<>();
        lines.add("Crash report");
        for (Object file : reportDirectory.listFiles()) {
            final String name = ((FilePath) file).getName();
            if (!name.equals("report.txt")) {
                lines.add(name);
            }
        }
        Files.write(resolveReportFile(reportDirectory).toFile().toPath(), lines, StandardCharsets.UTF_8);
    }

    /**
     * Moves a log of the given kind aside as "name.previous", so the next crash starts a new one.
     * A missing log is left alone.
     */
    public static void archiveLog(FilePath log, String kind, String reason) throws IOException {
        if (!log.exists()) {
            return;
        }
        final FilePath archived = FilePath.of(log.toFile().getPath() + ".previous");
        Files.move(log.toFile().toPath(), archived.toFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
