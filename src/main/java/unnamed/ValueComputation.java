package unnamed;

import java.util.Collection;

/**
 * The computation a value cache pass runs between recording and restoring its clips: the clips are
 * put at the pass's time, each at its recorded position's distance from the earliest recorded
 * position when the order is kept, else all at the time itself.
 */
public final class ValueComputation {

    private ValueComputation() {
    }

    public static void compute(final Project project, final Collection<ClipEditorBase> clips, final double time,
            final boolean keepOrder, final ValueCachePass pass) {
        if (clips.isEmpty()) {
            return;
        }
        double origin = Double.POSITIVE_INFINITY;
        for (final ClipEditorBase clip : clips) {
            origin = Math.min(origin, pass.getPrimaryValue(clip));
        }
        for (final ClipEditorBase clip : clips) {
            final double position = keepOrder ? time + (pass.getPrimaryValue(clip) - origin) : time;
            clip.setPosition(position, keepOrder, project, clip.getPosition(), 0);
        }
    }
}
