package unnamed;

/**
 * What an error report is about, such as the definition of the controller whose script failed.
 */
public interface ReportKind {

    String getName();
}
