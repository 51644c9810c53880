package unnamed;

/**
 * An object that adds its own lines to a report of the model.
 */
public interface ReportContributor {
}
