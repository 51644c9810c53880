/*
 * Singleton widget type for audio gain expression sequences, registered under a fixed name and id
 * in the core/timeline category. Each factory hook (automation lane, content, clip editor,
 * timeline base, group model) returns a new AudioGainExpressionSequenceModel from createModel.
 * Each call therefore yields a separate instance of the one content class reported by
 * getContentClass.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class AudioGainExpressionSequenceWidget extends PositionBase {
   public static final AudioGainExpressionSequenceWidget INSTANCE;

   private AudioGainExpressionSequenceWidget() {
      super("audio_gain_expression_sequence_widget", 2831);
   }

   static {
      INSTANCE = new AudioGainExpressionSequenceWidget();
   }

   @Override
   public void initLayout() {
      // Lays out from the shared PositionBase layout list and adds no properties of its own.
      applyLayout(PositionBase.INSTANCE);
   }

   @Override
   protected void applyLayout(final List list) {
      super.applyLayout(list);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getContentClass() {
      return AudioGainExpressionSequenceModel.class;
   }

   protected AudioGainExpressionSequenceModel createModel() {
      return new AudioGainExpressionSequenceModel();
   }

   @Override
   public String getCategory() {
      return "core/timeline";
   }

   @Override
   protected AutomationLaneWidget createAutomationLane() {
      return createModel();
   }

   @Override
   protected TimelineContentWidget createContent() {
      return createModel();
   }

   @Override
   protected ClipEditWidget createClipEditor() {
      return createModel();
   }

   @Override
   protected AbstractTimelineBase createTimelineBase() {
      return createModel();
   }

   @Override
   protected com.drarovan.ramona.core.Group createGroupModel() {
      return createModel();
   }
}
