/*
 * Singleton widget type whose objects are CompingTargetSequenceView instances: createSequenceView,
 * createWidget and createObject each return a new view from createSequence, so every factory path
 * yields the class that getObjectClass reports. It registers SequenceWidgetType.INSTANCE as its
 * super type and adds no parameters of its own.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;

public class CompingTargetSequenceWidget extends SequenceWidgetType {
  public static final CompingTargetSequenceWidget INSTANCE = new CompingTargetSequenceWidget();

  /**
   * Private, so INSTANCE is the only instance; the name and id go unchanged to the base type.
   */
  private CompingTargetSequenceWidget() {
    super("comping_target_sequence_widget", 2499);
  }

  @Override
  public void registerSuperTypes() {
    addSuperType(SequenceWidgetType.INSTANCE);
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
    return CompingTargetSequenceView.class;
  }

  protected CompingTargetSequenceView createSequence() {
    return new CompingTargetSequenceView();
  }

  @Override
  public String getPackagePath() {
    return "core/timeline";
  }

  @Override
  protected SequenceView createSequenceView() {
    return this.createSequence();
  }

  @Override
  protected AbstractTimelineBase createWidget() {
    return this.createSequence();
  }

  @Override
  protected Group createObject() {
    return this.createSequence();
  }
}
