package unnamed;

/**
 * The settings a document keeps for itself.
 */
public interface DocumentSettings {
    /** Whether the notice about the document's missing packages is shown. */
    BooleanSetting getNoticeSetting();
}
