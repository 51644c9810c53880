package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UndoableAction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fade editor of the clip editor's selection: it changes the fades of the audio events that the
 * fade drags name (an event's hit marker, or the clip that holds the event). Each value given is a
 * change from what the event had when the drag began: a preview sets it while the drag runs, and
 * apply sets it as one step of the undo history of the project that the editor's track lies in. The
 * history's rollback puts back what the previews changed.
 */
public class EventFadeEditor implements FadeEditor
{
    /** What the edited events lie in (the clip editor's track): its project keeps the undo steps. */
    private final Group owner;

    /** The fade-in, fade-out, fade-in curvature and fade-out curvature of each edited event when its drag began. */
    private final Map<ClipEventBase, double[]> before = new LinkedHashMap<>();

    private final EditGroup history = new EditGroup()
    {
        @Override
        public void rollback()
        {
            super.rollback();
            before.forEach(EventFadeEditor::set);
            before.clear();
        }
    };

    public EventFadeEditor(final Group owner)
    {
        this.owner = owner;
    }

    @Override
    public EditGroup getHistory()
    {
        return history;
    }

    /** The event a marker or a clip stands for, or null. */
    private static ClipEventBase eventOf(final Object item)
    {
        final Object event = item instanceof OrderedMarker ? ((OrderedMarker) item).getItemFilter()
            : item instanceof ArrangerClip ? AudioClipEvent.of(item) : item;
        return event instanceof ClipEventBase ? (ClipEventBase) event : null;
    }

    private static double[] valuesOf(final ClipEventBase event)
    {
        return new double[] {event.fadeInLength, event.fadeOutLength, event.fadeInCurvature, event.fadeOutCurvature};
    }

    private static void set(final ClipEventBase event, final double[] values)
    {
        event.setLeftTrim(values[0]);
        event.setRightTrim(values[1]);
        event.setPitch(values[2]);
        event.setGainValue(values[3]);
        event.onChange();
    }

    /**
     * Sets the value (0 fade-in, 1 fade-out, 2 and 3 their curvatures) of the event to what it had
     * when the drag began plus the change, and of its partner on that side too when asked; applied,
     * as one undo step.
     */
    private void change(final Object item, final int index, final double delta, final boolean partnerToo, final boolean apply)
    {
        final ClipEventBase event = eventOf(item);
        if (event == null) {
            return;
        }
        final ClipEventBase partner = partnerToo ? event.findPartner(index % 2 == 1) : null;
        final Map<ClipEventBase, double[]> values = new LinkedHashMap<>();
        values.put(event, changed(event, index, delta));
        if (partner != null) {
            values.put(partner, changed(partner, index % 2 == 0 ? index + 1 : index - 1, delta));
        }
        if (!apply) {
            values.forEach(EventFadeEditor::set);
            return;
        }
        final Map<ClipEventBase, double[]> was = new LinkedHashMap<>();
        values.keySet().forEach(e -> was.put(e, before.containsKey(e) ? before.get(e) : valuesOf(e)));
        was.forEach(EventFadeEditor::set);
        before.clear();
        history.reset();
        final UndoableAction step = new UndoableAction()
        {
            @Override
            protected Object captureState()
            {
                final Map<ClipEventBase, double[]> state = new LinkedHashMap<>();
                values.keySet().forEach(e -> state.put(e, valuesOf(e)));
                return state;
            }

            @Override
            protected void restoreState(final Object state)
            {
                ((Map<ClipEventBase, double[]>) state).forEach(EventFadeEditor::set);
            }
        };
        step.begin(owner, index < 2 ? "Change Fade" : "Change Fade Curve");
        values.forEach(EventFadeEditor::set);
        step.commit();
    }

    /** The event's values with the one at index changed from what it had when the drag began. */
    private double[] changed(final ClipEventBase event, final int index, final double delta)
    {
        final double[] values = before.computeIfAbsent(event, EventFadeEditor::valuesOf).clone();
        values[index] += delta;
        return values;
    }

    @Override
    public void previewFadeInTime(final PlaceholderItem clip, final double delta, final boolean adjacentToo)
    {
        change(clip, 0, delta, adjacentToo, false);
    }

    @Override
    public void setFadeInTime(final PlaceholderItem clip, final double delta, final boolean adjacentToo)
    {
        change(clip, 0, delta, adjacentToo, true);
    }

    @Override
    public void previewFadeOutTime(final PlaceholderItem clip, final double delta, final boolean adjacentToo)
    {
        change(clip, 1, -delta, adjacentToo, false);
    }

    @Override
    public void setFadeOutTime(final PlaceholderItem clip, final double delta, final boolean adjacentToo)
    {
        change(clip, 1, -delta, adjacentToo, true);
    }

    @Override
    public void previewFadeInCurve(final PlaceholderItem clip, final double curve)
    {
        change(clip, 2, curve, false, false);
    }

    @Override
    public void setFadeInCurve(final PlaceholderItem clip, final double curve)
    {
        change(clip, 2, curve, false, true);
    }

    @Override
    public void previewFadeOutCurve(final PlaceholderItem clip, final double curve, final boolean fadeInToo)
    {
        change(clip, 3, curve, fadeInToo, false);
    }

    @Override
    public void setFadeOutCurve(final PlaceholderItem clip, final double curve, final boolean fadeInToo)
    {
        change(clip, 3, curve, fadeInToo, true);
    }

    /** A crossfade moved: the event's fade-in and its partner's fade-out before it move together. */
    @Override
    public void previewClipCrossfadeMove(final PlaceholderItem clip, final double delta)
    {
        change(clip, 0, delta, true, false);
    }

    @Override
    public void applyClipCrossfadeMove(final PlaceholderItem clip, final double delta)
    {
        change(clip, 0, delta, true, true);
    }

    @Override
    public void previewFadeIn(final OrderedMarker note, final double length, final boolean adjacentToo)
    {
        change(note, 0, length, adjacentToo, false);
    }

    @Override
    public void applyFadeIn(final OrderedMarker note, final double length, final boolean adjacentToo)
    {
        change(note, 0, length, adjacentToo, true);
    }

    @Override
    public void previewFadeOut(final OrderedMarker note, final double length, final boolean adjacentToo)
    {
        change(note, 1, -length, adjacentToo, false);
    }

    @Override
    public void applyFadeOut(final OrderedMarker note, final double length, final boolean adjacentToo)
    {
        change(note, 1, -length, adjacentToo, true);
    }

    @Override
    public void previewFadeInCurve(final OrderedMarker note, final double curve)
    {
        change(note, 2, curve, false, false);
    }

    @Override
    public void applyFadeInCurve(final OrderedMarker note, final double curve)
    {
        change(note, 2, curve, false, true);
    }

    @Override
    public void previewFadeOutCurve(final OrderedMarker note, final double curve, final boolean fadeInToo)
    {
        change(note, 3, curve, fadeInToo, false);
    }

    @Override
    public void applyFadeOutCurve(final OrderedMarker note, final double curve, final boolean fadeInToo)
    {
        change(note, 3, curve, fadeInToo, true);
    }

    @Override
    public void previewNoteCrossfadeMove(final OrderedMarker note, final double delta)
    {
        change(note, 0, delta, true, false);
    }

    @Override
    public void applyNoteCrossfadeMove(final OrderedMarker note, final double delta)
    {
        change(note, 0, delta, true, true);
    }
}
