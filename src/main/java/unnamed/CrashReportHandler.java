package unnamed;

/**
 * Handles a crash report that was not shown to the user: it is kept in the queue of reports to be
 * sent, with the user's e-mail address and description, empty when there are none.
 */
public class CrashReportHandler {

    private final CacheFile report;
    private final String email;
    private final String description;

    public CrashReportHandler(CacheFile report, String email, String description) {
        assert Assert.check(report != null);
        this.report = report;
        this.email = email;
        this.description = description;
    }

    public void process() {
        final java.io.File queue = com.drarovan.flt.app.StudioApplication.getInstance().getQueuedCrashReportsDir();
        queue.mkdirs();
        try {
            report.copyTo(CacheFile.forFile(new java.io.File(queue, "report-" + System.currentTimeMillis())));
        } catch (java.io.IOException e) {
            Assert.log.error("Could not queue crash report", e);
        }
    }
}
