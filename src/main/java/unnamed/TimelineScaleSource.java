package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.ParameterWidgetBase;

/**
 * Type of the timeline scales and the regions on them: a scale answers its note timeline level,
 * as the type that describes it and as the timeline itself.
 */
public interface TimelineScaleSource {
    ParameterWidgetBase getPeerView();

    AbstractNoteTimeline getEditorView();
}
