package unnamed;

/**
 * What hosts the lanes of a timeline; it is refreshed when they change.
 */
public interface LaneHost extends ChannelEditorFactory {
    void refreshOwner();
}
