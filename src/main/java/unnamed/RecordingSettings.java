package unnamed;

/**
 * How a document records: whether recording overdubs clips and whether multi-clip recording is
 * on; its handlers are told when either changes.
 */
public interface RecordingSettings {

    boolean isOverdubEnabled();

    boolean isMultiClipEnabled();

    void addStateListener(EventHandler handler);

    void removeStateListener(EventHandler handler);

    void addListener(EventHandler handler);

    void removeListener(EventHandler handler);
}
