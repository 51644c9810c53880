package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidgetType;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.PeerDelegate;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetType;
import com.drarovan.flt.widget.core.timeline.TitleAreaWidget;

/**
 * The accessors that both AbstractTimelineWidgetNode and TimelineNodeBase answer.
 */
public interface NodeHost
{
  com.drarovan.ramona.core.Group getEditorInput();

  Clip2 getPeerInput();
}
