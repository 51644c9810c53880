package unnamed;

/**
 * Tells the user that a part of the application crashed and where its report is. The completion
 * runs once the user has seen it.
 */
public class CrashReportDialog {

    private final String title;
    private final String messageKey;
    private final CacheFile report;
    private final Completion completion;

    private CrashReportDialog(String title, String messageKey, CacheFile report, Completion completion) {
        this.title = title;
        this.messageKey = messageKey;
        this.report = report;
        this.completion = completion;
    }

    public static CrashReportDialog create(String title, String messageKey, CacheFile report, Completion completion) {
        return new CrashReportDialog(title, messageKey, report, completion);
    }

    public void show(Object parent) {
        Assert.log.error(title + ": " + Dialogs.text(messageKey, new Object[] {report}));
        if (completion != null) {
            completion.complete();
        }
    }
}
