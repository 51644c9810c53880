package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of TimelineWidget3: it answers an object seen as a TimelineWidget3, and fails when the object is not one.
 */
public class TimelineContextImpl extends CueMarkerTimelineWidget implements TimelineDevice, unnamed.TimelineContext
{
  public static final TimelineContextImpl INSTANCE = new TimelineContextImpl();

  private TimelineContextImpl()
  {
    super("timeline_widget3", 0);
  }

  public Class getInstanceClass()
  {
    return TimelineWidget3.class;
  }

  public Object create(Object object)
  {
    return TimelineWidget3.class.cast(object);
  }

    /** A widget type's context lies below the root context that all timeline widgets share. */
    @Override
    public unnamed.TimelineContext getParent() {
        return unnamed.TimelineContext.INSTANCE;
    }

    /** The edit session, ranges, group and peer are those of the enclosing context. */
    @Override
    public unnamed.EditSession getEditSession() {
        return getParent().getEditSession();
    }

    @Override
    public unnamed.ValueRange getValueRange() {
        return getParent().getValueRange();
    }

    @Override
    public unnamed.ValueRange getViewRange() {
        return getParent().getViewRange();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getParent().getGroup();
    }

    @Override
    public unnamed.Device2 getPeerContext() {
        return getParent().getPeerContext();
    }

    /** The view state of the context, as every editor context keeps it. */
    @Override
    public unnamed.ViewState getState() {
        return unnamed.TimelineContext.super.getState();
    }
}
