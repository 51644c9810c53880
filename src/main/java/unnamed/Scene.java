package unnamed;

import java.util.List;

/**
 * A scene, or a slot, of the clip launcher: its name and colour, its clips and their playback
 * states, and the listeners of each.
 */
public interface Scene extends ContainerNode2, Source {

    ContainerNode2 getParent();

    String getName();

    Listenable getColor();

    /** Whether the scene has a colour of its own. */
    Listenable getColorTarget();

    boolean hasContent();

    boolean isPlaying();

    boolean isRecording();

    boolean isPlaybackQueued();

    boolean isRecordingQueued();

    /** The clips of the scene. */
    List<PaintTarget> getClips();

    MessageList getClipsSource();

    /** The clip of a slot, null when it is empty. */
    PaintTarget getClip();

    void createClip();

    void deleteClip();

    void record();

    void addNameListener(EventListener listener);

    void removeNameListener(EventListener listener);

    void addPlayingListener(EventListener listener);

    void removePlayingListener(EventListener listener);

    void addRecordingListener(EventListener listener);

    void removeRecordingListener(EventListener listener);

    void addPlaybackQueuedListener(EventListener listener);

    void removePlaybackQueuedListener(EventListener listener);

    void addQueuedStateListener(EventListener listener);

    void removeQueuedStateListener(EventListener listener);

    void addRecordingQueuedListener(EventListener listener);

    void removeRecordingQueuedListener(EventListener listener);

    void addHasContentListener(EventListener listener);

    void removeHasContentListener(EventListener listener);

    void addClipListener(EventListener listener);

    void removeClipListener(EventListener listener);

    /** Adds the clips of this scene to the list, in slot order. */
    default void collectClips(List clips) {
        clips.addAll(getClips());
    }
}
