package unnamed;

/**
 * An item of an owned item list that refers to a tracked object.
 */
public interface OwnedItem {
    boolean isActive();

    void setActive(boolean active);

    TrackedObject getTarget();

    void updatePreview();

    void transpose(int amount);

    /** The track that owns the item; its id names the owner in messages. */
    Track2 getOwner();

    GroupTrack2 getTrack();

    ClipEditorBase getClip();
}
