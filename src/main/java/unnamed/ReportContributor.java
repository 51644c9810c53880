package unnamed;

/**
 * An object that adds its own lines to a report of the model.
 */
public interface ReportContributor {

    /** Hands each line of the object's report to the consumer. */
    void fillReport(java.util.function.Consumer report);
}
