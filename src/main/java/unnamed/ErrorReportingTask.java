/*
 * Folds an IOException into a single IoErrorReport per ErrorKey, creating the report and adding it
 * to the state on first use.
 */
package unnamed;

import java.io.IOException;

public class ErrorReportingTask extends ReportTask {
   final LibraryLocationIndex owner;
   private final IOException cause;

   public ErrorReportingTask(LibraryLocationIndex owner, IOException cause) {
      this.owner = owner;
      this.cause = cause;
   }

   @Override
   public void apply(ReportState state) {
      // The key is built from this task. On a miss, a report for the owner's location is added
      // before the error is recorded.
      IoErrorReport report = (IoErrorReport)state.find(new ErrorKey(this));
      if (report == null) {
         report = new IoErrorReport(this.owner.getLocation());
         state.add(report);
      }

      report.record(this.owner, this.cause);
   }
}
