/*
 * A singleton widget type for multi-lane note sequences, registered under the name
 * multi_lane_note_sequence_widget with the number 3074. Its content class is
 * MultiLaneNoteSequenceModel. createModel, createTimelineBase and createGroup each build a new
 * model of that class, so no instance is shared between them. The type is never collapsible, and
 * its category is core/timeline.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class MultiLaneNoteSequenceWidget extends NoteSequenceWidgetType {

   public final static MultiLaneNoteSequenceWidget INSTANCE = new MultiLaneNoteSequenceWidget();

   private MultiLaneNoteSequenceWidget() {
      super("multi_lane_note_sequence_widget", 3074);
   }

   public void initLayout() {
      applyLayout(LAYOUT);
   }

   @Override
   protected void applyLayout(final List list) {
      super.applyLayout(list);
   }

   public void reset() {
      super.reset();
   }

   public Class getContentClass() {
      return MultiLaneNoteSequenceModel.class;
   }

   protected MultiLaneNoteSequenceModel createModel() {
      return new MultiLaneNoteSequenceModel();
   }

   public boolean isCollapsible() {
      return false;
   }

   public String getCategory() {
      return "core/timeline";
   }

   protected AbstractTimelineBase createTimelineBase() {
      return createModel();
   }

   protected Group createGroup() {
      return createModel();
   }
}
