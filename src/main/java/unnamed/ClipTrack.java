package unnamed;

import com.drarovan.ramona.core.DocumentObject;

/**
 * The clips of a track in time: finding the clip at, before or after a time, and creating a clip.
 */
public interface ClipTrack extends DocumentNode {
    /** The track whose clips these are. */
    Track2 getOwnerTrack();

    DocumentObject getDocumentObject();

    /** The clip that covers the time, or null. */
    Object getClipAt(double time);

    /** The last clip that ends at or before the time, or null. */
    ClipRange getClipBefore(double time);

    /** The first clip that starts at or after the time, or null. */
    ClipRange getClipAfter(double time);

    /** A clip that overlaps the range, or null. */
    Object getClipIn(double start, double duration);

    void createClip(double start, double duration, EditSession session);

    /** The lane that holds this track's clips (the clips the lane widget walks). */
    ClipLane getClipLane();
}
