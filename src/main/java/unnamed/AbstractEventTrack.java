/*
 * Keeps the clip editors added to a timeline grouped by the clip track that owns each clip's lane,
 * with one map for note-track lanes and one for all others, along with child tracks and a mixer
 * event. advance shifts all grouped clips and child lane parameters by one offset. reset releases
 * and closes what was gathered before emptying it, and updateTime keeps the mixer at the base's
 * time.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEventTrack extends EventTrackBase {

    /**
     * The base gets the timeline's parent node, and the mixer starts at the same time as the
     * track.
     */
    public AbstractEventTrack(Project project, TypedNode timeline, double time, TimelineView timelineView) {
        super(timeline.getParentNode(), time, timelineView);
        this.timeline = timeline;
        mixer = new ProjectEvent(project, time);
    }

    private final TypedNode timeline;

    public TypedNode getTimeline() {
        return timeline;
    }

    @Override
    protected void advance(double time) {
        // A clip starting at 2.0, advanced by 0.5, now starts at 2.5; a negative time moves it
        // earlier.
        for (Map.Entry<Track3, List<ClipEditorBase>> e : tracksByOwner.entrySet()) {
            List<ClipEditorBase> clips = e.getValue();
            for (ClipEditorBase clip : clips) {
                double start = clip.getStart();
                clip.setStart(start + time);
            }
        }

        for (Map.Entry<Track3, List<ClipEditorBase>> e : tracksByParent.entrySet()) {
            Track3 owner = e.getKey();
            List<ClipEditorBase> clips = e.getValue();
            for (ClipEditorBase clip : clips) {
                double start = clip.getStart();
                clip.setStart(start + time);
            }
        }

        // Each child is cleared of its busy state, and its lane parameter values get the same
        // offset as the clips.
        for (Track3 child : children) {
            child.setBusy(false);
            @SuppressWarnings("unchecked")
            List<LaneParams> paramSources = child.getLaneParams();
            for (LaneParams paramSource : paramSources) {
                double value = paramSource.getValue();
                paramSource.setValue(value + time);
            }
        }
    }

    @Override
    public void updateTime(double time) {
        super.updateTime(time);
        mixer.updateTime(time);
    }

    @Override
    public void reset() {
        super.reset();

        // Only owners in tracksByParent, the ones addClip registered clips with, are released;
        // note-track owners are not.
        Set<Track3> owners = tracksByParent.keySet();
        for (Track3 owner : owners) {
            owner.release();
        }

        for (Track3 child : children) {
            child.close();
        }
        children.clear();
        tracksByParent.clear();
        tracksByOwner.clear();
        mixer.reset();
    }

    void addClip(ClipEditorBase clip, Track2 lane) {
        // A NaN bound disables its check, and both bounds start as NaN.
        if (!Double.isNaN(clampMin)) {
            if (clip.getStart() < clampMin) {
                double delta = clampMin;
                clip.moveTo(delta, true, null, clip.getStart(), 0);
            }
        }

        if (!Double.isNaN(clampMax)) {
            // An end before clampMax is pushed out to it: with clampMax 4.0, an end of 3.0 becomes
            // 4.0.
            if (clip.getEnd() < clampMax) {
                clip.setEnd(clampMax);
            }
        }

        Track3 owner = lane.getOwner().getClipTrack();

        // Lanes that are not note tracks register the clip, which must then be a ClipEditor or the
        // cast throws ClassCastException.
        if (lane.isNoteTrack()) {
            owner.unregisterClip(clip);

            List<ClipEditorBase> clips = tracksByOwner.get(owner);

            // The list is made on the owner's first clip; a clip added twice is listed twice, and
            // advance then shifts it twice.
            if (clips == null) {
                clips = new ArrayList<>();
                tracksByOwner.put(owner, clips);
            }

            clips.add(clip);
        } else {
            owner.registerClip((ClipEditor) clip);

            List<ClipEditorBase> clips = tracksByParent.get(owner);
            if (clips == null) {
                clips = new ArrayList<>();
                tracksByParent.put(owner, clips);
            }

            clips.add(clip);
        }
    }


    private final Map<Track3, List<ClipEditorBase>> tracksByOwner = new HashMap<>();
    private final Map<Track3, List<ClipEditorBase>> tracksByParent = new HashMap<>();


    private final List<Track3> children = new ArrayList<>();
    private final ProjectEvent mixer;
    private double clampMin = Double.NaN;
    private double clampMax = Double.NaN;


    public ProjectEvent getMixer() {
        return mixer;
    }

    public void addChild(Track3 child) {
        assert Asserts.check(child != null);
        assert Asserts.check(!children.contains(child));
        assert Asserts.check(child.getLaneCount() > 0);

        children.add(child);
    }


}
