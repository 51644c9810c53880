package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loop region editor of the clip editor's selection: the edits that the drags of a clip's
 * loop region make to the clips among the events they are given, the region running from a
 * clip's start to its end. While a drag runs, each edit keeps the time it was last given; finished,
 * the clips take their new start and end (a start is moved with the content left where it is) as
 * one step of the project's undo history; cancelled, the clips stay as they are. A move of the
 * events moves the onsets among them too (the onset lane's drag, its time in source seconds), one
 * undo step of their clip.
 */
public class ClipRegionEditor implements LoopRegionEditor
{
    /** The clips of the edit under way, each with its start and end when it began. */
    private final Map<BaseClipEditor, double[]> edited = new LinkedHashMap<>();
    private final List<AudioOnset> onsets = new java.util.ArrayList<>();
    private double startDelta;
    private double endDelta;

    /** Takes the clips and onsets among the events as they are now; no change is pending. */
    private void begin(final List events)
    {
        edited.clear();
        onsets.clear();
        startDelta = 0.0;
        endDelta = 0.0;
        for (final Object event : events) {
            if (event instanceof BaseClipEditor) {
                final BaseClipEditor clip = (BaseClipEditor) event;
                edited.put(clip, new double[] {clip.getStartTime(), clip.getEndTime()});
            }
            if (event instanceof AudioOnset) {
                onsets.add((AudioOnset) event);
            }
        }
    }

    /** The onsets of the edit lie the start delta later in their source, as one undo step of their clip. */
    private void moveOnsets()
    {
        if (onsets.isEmpty() || startDelta == 0.0) {
            return;
        }
        final BaseClipEditor clip = (BaseClipEditor) onsets.get(0).getOwner();
        clip.beginUndoStep("Move Onsets");
        onsets.forEach(onset -> onset.getNote().getAudioData().getOnsets().removeOnset(onset.getOnset()));
        onsets.forEach(onset -> onset.getNote().getAudioData().getOnsets().insertOnset((Double) onset.getOnset() + startDelta));
        clip.commitChanges();
    }

    /** The first clip of the edit, whose region the times of a start, end or move edit are for. */
    private double[] reference()
    {
        return edited.isEmpty() ? new double[] {0.0, 0.0} : edited.values().iterator().next();
    }

    /** The clips take their starts and ends moved by the pending deltas, as one undo step under the name. */
    void finish(final String name)
    {
        final Map<BaseClipEditor, double[]> was = new LinkedHashMap<>(edited);
        final double start = startDelta;
        final double end = endDelta;
        edited.clear();
        if (was.isEmpty() || start == 0.0 && end == 0.0) {
            return;
        }
        final Project project = was.keySet().iterator().next().getProject();
        final CommandHolder step = new CommandHolder(project) {
            @Override
            public void perform()
            {
                was.forEach((clip, times) -> set(clip, times[0] + start, Math.max(times[0] + start, times[1] + end)));
            }

            @Override
            public void revert()
            {
                was.forEach((clip, times) -> set(clip, times[0], times[1]));
            }
        };
        if (project != null) {
            project.execute(name, step);
        } else {
            step.perform();
        }
    }

    /** Sets the clip's start (its content staying where it is) and end, in the order that keeps the start before the end. */
    private static void set(final BaseClipEditor clip, final double start, final double end)
    {
        if (start > clip.getEndTime()) {
            clip.trimEnd(end);
        }
        clip.trimStart(start, true, null, start, 0, null);
        clip.trimEnd(end);
    }

    private void cancel()
    {
        edited.clear();
        startDelta = 0.0;
        endDelta = 0.0;
    }

    /** A move of the whole events, by a time delta. */
    @Override
    public void beginEdit(final List events)
    {
        begin(events);
    }

    @Override
    public void updateEdit(final double deltaTime)
    {
        startDelta = deltaTime;
        endDelta = deltaTime;
    }

    @Override
    public void commitEdit()
    {
        moveOnsets();
        finish("Move Clips");
    }

    @Override
    public void cancelEdit()
    {
        cancel();
    }

    /** A move of the events' stop time (their end), by a time delta. */
    @Override
    public void updateStopTime(final double deltaTime)
    {
        startDelta = 0.0;
        endDelta = deltaTime;
    }

    @Override
    public void commitStopTime(final double deltaTime)
    {
        updateStopTime(deltaTime);
        finish("Change Clip End");
    }

    @Override
    public void beginStartEdit(final List events, final LoopRegionFacet region)
    {
        begin(events);
    }

    /** The region starts at the time; the clips' starts move by as much. */
    @Override
    public void updateStart(final double time)
    {
        startDelta = Math.min(time, reference()[1]) - reference()[0];
    }

    @Override
    public void finishStartEdit()
    {
        finish("Change Loop Start");
    }

    @Override
    public void cancelStartEdit()
    {
        cancel();
    }

    /**
     * The region's start and end moved by the deltas from where they were when the edit began,
     * neither past the other (the drag of a clip's edge in the arranger).
     */
    void updateEdges(final double start, final double end)
    {
        updateEnd(reference()[1] + end);
        updateStart(reference()[0] + start);
    }

    /** The region's end edit; keepLength moves its start with it. */
    private boolean keepLength;

    @Override
    public void beginEndEdit(final List events, final LoopRegionFacet region, final boolean keepLength)
    {
        begin(events);
        this.keepLength = keepLength;
    }

    /** The region ends at the time; the clips' ends move by as much. */
    @Override
    public void updateEnd(final double time)
    {
        endDelta = Math.max(time, reference()[0]) - reference()[1];
        startDelta = keepLength ? endDelta : 0.0;
    }

    @Override
    public void finishEndEdit()
    {
        finish("Change Loop End");
    }

    @Override
    public void cancelEndEdit()
    {
        cancel();
    }

    @Override
    public void beginMoveEdit(final List events)
    {
        begin(events);
    }

    /** The region starts at the time, keeping its length; the clips move by as much. */
    @Override
    public void updateMove(final double time)
    {
        startDelta = time - reference()[0];
        endDelta = startDelta;
    }

    @Override
    public void finishMoveEdit()
    {
        finish("Move Loop");
    }

    @Override
    public void cancelMoveEdit()
    {
        cancel();
    }
}
