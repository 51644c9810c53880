package unnamed;

/**
 * What a track's actions run in, which for a group also says how it is shown: whether the group
 * shows the content of its master track instead of its scenes.
 */
public interface DeviceHost2 extends ContextProvider {

    boolean isMasterTrackContentShown();

    /** The value of that setting, which can be set. */
    Listenable getMasterTrackContentShownValue();

    /** Told with a pair of the new and the old state when the setting changes. */
    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** The id of the host, which document requests name it by. */
    java.util.UUID getId();

    /** The session the track's actions run in. */
    Session getContext();
}
