package unnamed;

/**
 * A track fed from a source that must be refreshed when the sources change.
 */
public interface SourceTrack {

    void refresh();
}
