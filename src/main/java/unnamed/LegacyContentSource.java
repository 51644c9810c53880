package unnamed;

/**
 * An index handler whose content includes items kept in the legacy format; including them adds
 * them to the handler's index.
 */
public interface LegacyContentSource extends IndexHandler {
    void includeLegacyContent();
}
