package unnamed;

/**
 * Told about the clips an audio clip selection removes.
 */
public interface ListenerType {
    void onClipRemoved(ArrangerClip clip);

    void onComplete();
}
