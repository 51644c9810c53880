/*
 * Pairs get... accessors with to... accessors that return the widget as another kind. From
 * Context2 onward, the to... return types are the same as those of TimelineViewHost's as...
 * methods, ending with toGroup and getClip2.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.CueMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;
import com.drarovan.flt.widget.core.timeline.TimelineModel;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import com.drarovan.flt.widget.core.timeline.TimelineDevice;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that TimelineWidgetBase3 answers; it is its only implementer.
 */
public interface TimelineWidgetApi
{
  CueMarkerTimelineWidget getCueMarkerWidget();

  SequenceTimelineWidgetBase toSequenceWidget();

  Device2 toDevice();

  Context2 toContext();

  TimelineDevice getTimelineDevice();

  AbstractTimelineWidget4 toAbstractWidget();

  /**
   * Returns the core TimelineContextImpl, written fully qualified, where TimelineViewHost's
   * matching slot returns a MeterWidget.
   */
  com.drarovan.flt.widget.core.timeline.TimelineContextImpl getTrackWidget();

  TimelineWidget2 toTimelineWidget2();

  CellWidget getCellWidget();

  AbstractTimelineBase toTimelineBase();

  PeerBounds getPeerBounds();

  EditorBounds toEditorBounds();

  PeerInput getPeerInput();

  Component toComponent();

  PeerTiming getPeerTiming();

  EditorDelegate toEditorDelegate();

  Group toGroup();

  Clip2 getClip2();
}
