/*
 * Provides the single real-time ruler widget. Its model, content and group each come from
 * createRuler, which makes a new TimeRuler on every call. Its layout is the ruler default layout,
 * its content class is TimeRuler, and it cannot be resized.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.ModelObject;

import unnamed.RulerModel;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class RealTimeRulerWidget extends RulerTimelineWidget
{
  /**
   * The constructor is private, so this is the only instance.
   */
  public static final RealTimeRulerWidget INSTANCE = new RealTimeRulerWidget();

  private RealTimeRulerWidget()
  {
    super("real_time_ruler_timeline_widget", 3481);
  }

  @Override
  public void initLayout()
  {
    applyLayout(RulerTimelineWidget.DEFAULT_LAYOUT);
  }

  @Override
  protected void applyLayout(final List tasks)
  {
    super.applyLayout(tasks);
  }

  @Override
  public void reset()
  {
    super.reset();
  }

  @Override
  public Class getContentClass()
  {
    return TimeRuler.class;
  }

  protected TimeRuler createRuler()
  {
    return new TimeRuler();
  }

  @Override
  public boolean isResizable()
  {
    return false;
  }

  @Override
  public String getCategory()
  {
    return "core/timeline";
  }

  /**
   * Each of these three factory methods returns a separate TimeRuler, because createRuler is
   * called anew every time.
   */
  @Override
  protected RulerModel createModel()
  {
    return createRuler();
  }

  @Override
  protected AbstractTimelineBase createContent()
  {
    return createRuler();
  }

  @Override
  protected com.drarovan.ramona.core.Group createGroup()
  {
    return createRuler();
  }
}
