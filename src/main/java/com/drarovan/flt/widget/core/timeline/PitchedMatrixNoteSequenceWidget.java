/*
 * A singleton widget type for pitched matrix note sequences, registered under the name
 * pitched_matrix_note_sequence_widget with the number 2943. Its content class is
 * PitchedMatrixModel. createModel, createTimelineBase and createGroup each build a new model of
 * that class, so no instance is shared between them. The type is never collapsible, and its
 * category is core/timeline.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class PitchedMatrixNoteSequenceWidget extends NoteSequenceWidgetKind {

   public final static PitchedMatrixNoteSequenceWidget INSTANCE = new PitchedMatrixNoteSequenceWidget();

   private PitchedMatrixNoteSequenceWidget() {
      super("pitched_matrix_note_sequence_widget", 2943);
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
      return PitchedMatrixModel.class;
   }

   protected PitchedMatrixModel createModel() {
      return new PitchedMatrixModel();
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
