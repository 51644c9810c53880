package unnamed;

import java.util.Collection;

/**
 * A pass, that:
 * <br>1) records values of the given clips and the times of their lanes' events
 * <br>2) runs {@link ValueComputation#compute} in {@link #computeAll()}
 * <br>3) sets the recorded values on the clips again
 */
public class ValueCachePass extends ClipEditPass {
    private final boolean keepOrder;
    private DoubleValueMap primaryValues;
    private DoubleValueMap secondaryValues;
    private DoubleValueMap tertiaryValues;
    private DoubleValueMap trackValues;

    public ValueCachePass(Project project, Collection<ClipEditorBase> clips, boolean keepOrder, double time) {
        super(project, clips, time);
        this.keepOrder = keepOrder;
        int size = clips.size();
        // Maps are sized by the clip count; the lane map may grow past it when clips have several
        // lanes.
        primaryValues = new DoubleValueHashMap(size);
        secondaryValues = new DoubleValueHashMap(size);
        tertiaryValues = new DoubleValueHashMap(size);
        trackValues = new DoubleValueHashMap(size);
    }

    @Override
    protected void computeAll() {
        // The pass itself is handed to the computation, so it can read recorded values through
        // getPrimaryValue.
        ValueComputation.compute(this.getProject(), this.getClips(), this.getTime(), this.keepOrder, this);
    }

    /**
     * Records the values of the clip and the times of its lanes' events.
     */
    @Override
    protected void recordState(ClipEditorBase clip) {
        super.recordState(clip);
        // One entry per clip, keyed by the clip; recording the same clip twice keeps only the
        // later values.
        this.primaryValues.put(clip, clip.getPosition());
        this.secondaryValues.put(clip, clip.getFallbackRange());
        this.tertiaryValues.put(clip, clip.getRangeSettings().getAmount());

        // Lanes without a timed event are skipped, so restoreState must skip the same lanes or the
        // map lookup finds no entry.
        for (Lane lane : clip.getClip().getLanes()) {
            TimedEvent event = lane.getTimedEvent();
            if (event != null) {
                this.trackValues.put(lane, event.getTime());
            }
        }
    }

    /**
     * Sets the recorded values on the clip and the recorded times on its lanes' events again.
     */
    @Override
    protected void restoreState(ClipEditorBase clip) {
        super.restoreState(clip);
        // The position goes back first, passing the current position as the previous value, before
        // the saved state and range settings are applied on top.
        clip.setPosition(this.primaryValues.get(clip), this.keepOrder, null, clip.getPosition(), 0);
        clip.applySavedState(this.getSavedState(clip));
        clip.getRangeSettings().setAmount(this.tertiaryValues.get(clip));
        clip.signedFallbackRange(this.secondaryValues.get(clip));
        for (Lane lane : clip.getClip().getLanes()) {
            TimedEvent event = lane.getTimedEvent();
            if (event != null) {
                // The event time is set back using the clip's context, with the event's current
                // time given as the previous value.
                event.setTime(this.trackValues.get(lane), true, clip.getContext(), event.getTime(), 0);
            }
        }
    }

    public double getPrimaryValue(ClipEditorBase clip) {
        return this.primaryValues.get(clip);
    }
}
