package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractAutomationSequence;
import com.drarovan.flt.widget.core.timeline.SequenceEditor;
import com.drarovan.ramona.core.Context2;

import java.util.Collection;

/**
 * The view of an automation sequence that an automation timeline edits: its events, grid and
 * layout, the device and note target it automates, how values are computed, drawn and set, and
 * listeners told when values change.
 */
public abstract class AutomationSequence extends AbstractAutomationSequence
        implements SequenceEditor, DataView, NoteView, BindingView, HandleView {

    /** Whether the sequence may be edited now. */
    public interface EditMode {
        boolean isActive();
    }

    protected AutomationSequence() {
    }

    public abstract ValueRange getGridSettings();

    public abstract long getRowHeight();

    public abstract PresetSourceBase getDevice();

    public abstract LayoutSettings getLayout();

    public abstract Collection getEvents();

    /** The automation widget the sequence is shown in (the context its handle is evaluated in). */
    public abstract com.drarovan.flt.widget.core.timeline.AutomationTimelineBase getContext();

    public abstract MidiNoteTarget getTarget();

    public abstract void setValue(NoteSink target, double startTime, double endTime, Defaults defaults);

    public abstract Listenable getEnabledProperty();

    public abstract void paintEvents(double startTime, double endTime, boolean hover, boolean dragging);

    public abstract void addValueListener(EventListener listener);

    public abstract void removeValueListener(EventListener listener);

    /**
     * The timeline model whose changes the sequence follows, as a clip timeline view (the sequence
     * is a timeline widget, whose getModel() is its split tool).
     */
    public abstract ClipTimelineView getClipTimelineView();

    public abstract double computeValue(ModulatedParameter parameter, double position, boolean round);

    public abstract void drawSegment(ModulatedParameter parameter, SnapFilter filter, GridSettings settings,
            double start, double end, int index);

    public abstract void drawSegment(ModulatedParameter parameter, SnapFilter filter, GridSettings settings,
            double position, double value);

    public abstract EditMode getEditState();

    public abstract boolean isLocked();

    public abstract void updateRange(double startTime, double endTime);
}
