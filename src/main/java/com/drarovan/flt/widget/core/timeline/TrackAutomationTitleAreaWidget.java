/*
 * Defines the single title-area widget of the track automation editor, registered under a fixed
 * name and number. It starts with the default items, cannot be selected, reports the core/timeline
 * category, and makes a new FilterItem whenever an item, timeline base or group is created.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;
import com.drarovan.flt.widget.core.timeline.FilterItem;

public class TrackAutomationTitleAreaWidget extends TitleAreaWidgetBase {

  /**
   * The only instance, since the constructor is private.
   */
  public static final TrackAutomationTitleAreaWidget instance = new TrackAutomationTitleAreaWidget();

  private TrackAutomationTitleAreaWidget() {
    super("track_automation_editor_title_area_widget", 2976);
  }

  @Override
  public void initialize() {
    ((TrackAutomationTitleAreaWidget) this).setItems(TitleAreaWidgetBase.DEFAULT_ITEMS);
  }

  @Override
  protected void setItems(List newList) {
    super.setItems(newList);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getItemClass() {
    return FilterItem.class;
  }

  protected FilterItem createItem() {
    return new FilterItem();
  }

  @Override
  public boolean isSelectable() {
    return false;
  }

  @Override
  public String getCategory() {
    return "core/timeline";
  }

  @Override
  protected AbstractTimelineBase createTimelineBase() {
    return createItem();
  }

  @Override
  protected Group createGroup() {
    return createItem();
  }
  
}
