package unnamed;

/**
 * A problem to be recorded in the reports of the application; report applies it to the shared
 * report state.
 */
public abstract class ReportTask {

    public abstract void apply(ReportState state);

    public void report() {
        ReportState.getShared().apply(this);
    }
}
