package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.InsertChannelWidget;
import com.drarovan.flt.widget.core.timeline.NamedTrackWidget;
import com.drarovan.flt.widget.core.timeline.NoteEditTool;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.NoteVelocityLane;
import com.drarovan.flt.widget.core.timeline.ParameterNodeWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetBase5;
import com.drarovan.flt.widget.core.timeline.TrackBound;
import com.drarovan.ramona.core.Context;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base of editors shown on a timeline.
 */
public abstract class AbstractTimelineEditor extends TimelineWidget2 {

    public void dispose() {
    }

    protected abstract TimelineWidgetBase5 createEditTool();

    protected Component findNodeAt (double xPos, double yPos) {
        return null;
    }

    public boolean isEditable() {
        return false;
    }

    protected abstract boolean hasRenderer();

    protected abstract double getHitTolerance();

    public abstract Session createFilter (Context item, double factor);

    protected abstract boolean acceptsPoint (double xPos, double yPos, InputModifiers modifier);

    protected void buildContent (ContentBuilder builder, TimelineWidget2 model, WarpMode2 warp) {
    }

    public abstract TrackContext getTrackContext();

    public abstract TimelineLayoutHost getLayoutHost();

    public abstract TrackBase getTrackBase();
}
