package com.drarovan.flt.widget.core.timeline;

/** The content area of a timeline: the widget that ClipFadesWidget describes and creates. */
public class TimelineContentArea extends AbstractTimelineRenderer implements TimelineSequence
{
  public TimelineContentArea()
  {
  }

  /** The fades lane of an audio lane: the area bound to the lane, showing its clip's fades. */
  public static TimelineContentArea create(final unnamed.AbstractAudioLane lane)
  {
    final TimelineContentArea area = ClipFadesWidget.INSTANCE.createArea();
    area.setTrackAndRefresh(false, lane);
    area.finishInit();
    return area;
  }
}
