package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.HostInfo;
import com.drarovan.flt.widget.core.timeline.ModelDescriptor;
import com.drarovan.flt.widget.core.timeline.SequenceEditor;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.PlaybackController;

/**
 * The views an automation sequence widget gives of itself: its descriptor and the contexts it
 * runs in, and the sequence view it edits under each of its roles.
 */
public interface AutomationSequenceModel {
    PlaybackController getPlayback();

    ModelDescriptor getDescriptor();

    AbstractTimelineWidget getCore();

    RuntimeInfo getRuntime();

    Context2 getCore2();

    HostInfo getHost();

    SequenceEditor getSequenceEditor();

    /** The timeline the sequence is shown on, as its descriptor describes it. */
    TimelineInfo getTimelineInfo();

    DataView getDataView();

    /** The descriptor of the sequence's selection bounds. */
    PeerBounds getSelectionBounds();

    NoteView getNoteView();

    GridContext getGridContext();

    BindingView getBindingView();

    RangeContext getRangeContext();

    Group getCoreView();

    DisplayContext getDisplayContext();

    /** AbstractAutomationSequence's getHandleView facet (D1: covariant in the implementer). */
    Object getHandleView();
}
