/*
 * Singleton widget type, INSTANCE3, that is kept out of listings and whose objects are
 * ClipTimelineWidget2 instances: createWidget and createObject both return a new one built by
 * createTitleArea. It declares ClipAutomationTitleAreaWidget.INSTANCE as its super type and keeps
 * the inherited parameters and initialization unchanged.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;

public class ArrangerClipAutomationTitleAreaWidget extends ClipAutomationTitleAreaWidget {
  public static final ArrangerClipAutomationTitleAreaWidget INSTANCE3 = new ArrangerClipAutomationTitleAreaWidget();

  /**
   * Private, so INSTANCE3 is the only instance; the name and id go unchanged to the base type.
   */
  private ArrangerClipAutomationTitleAreaWidget() {
    super("arranger_clip_automation_editor_title_area_widget", 3199);
  }

  @Override
  public void registerSuperTypes() {
    this.addSuperType(ClipAutomationTitleAreaWidget.INSTANCE);
  }

  @Override
  protected void collectParameters(List parameters) {
    super.collectParameters(parameters);
  }

  @Override
  public void initialize() {
    super.initialize();
  }

  @Override
  public Class getObjectClass() {
    return ClipTimelineWidget2.class;
  }

  protected ClipTimelineWidget2 createTitleArea() {
    return new ClipTimelineWidget2();
  }

  @Override
  public boolean isListed() {
    return false;
  }

  @Override
  public String getPackagePath() {
    return "core/timeline";
  }

  @Override
  protected AbstractTimelineBase createWidget() {
    return this.createTitleArea();
  }

  @Override
  protected Group createObject() {
    return this.createTitleArea();
  }
}
