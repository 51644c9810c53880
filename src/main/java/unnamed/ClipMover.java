package unnamed;

import com.drarovan.ramona.core.CopyMode;

import java.util.Collection;

/**
 * Moves clips in time, or moves copies of them.
 */
public final class ClipMover {
    private ClipMover() {
    }

    /** Moves each clip by targetTime - sourceTime; with duplicate set, copies move instead. */
    public static void move(final Prj project, final Collection clips, final double sourceTime, final double targetTime,
        final boolean duplicate) {
        if (duplicate) {
            duplicate(project, clips, sourceTime, targetTime, true);
            return;
        }
        final double delta = targetTime - sourceTime;
        for (final ClipEditorBase clip : (Collection<ClipEditorBase>) clips) {
            shift(clip, delta);
        }
    }

    /** Copies each clip onto its track and moves the copy by targetTime - sourceTime. */
    public static void duplicate(final Prj project, final Collection clips, final double sourceTime,
        final double targetTime, final boolean duplicate) {
        final double delta = targetTime - sourceTime;
        for (final ClipEditorBase clip : (Collection<ClipEditorBase>) clips) {
            final ClipTrackBase track = clip.findAncestor(ClipTrackBase.class);
            final ClipEditorBase copy = (ClipEditorBase) clip.copy(CopyMode.DEEP);
            shift(copy, delta);
            if (track != null) {
                track.addClipEvent(copy);
            }
        }
    }

    private static void shift(final ClipEditorBase clip, final double delta) {
        final double start = clip.getStartTime();
        final double end = clip.getEndTime();
        // The edge in the direction of the move goes first, so the clip never has a negative length.
        if (delta > 0) {
            clip.resizeEnd(end + delta);
            clip.resizeStart(start + delta);
        } else {
            clip.resizeStart(start + delta);
            clip.resizeEnd(end + delta);
        }
    }
}
