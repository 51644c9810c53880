/*
 * Singleton ruler widget type for pitch that adds a note_sequence detail section (id 8725) to the
 * inherited ruler layout. It stores the ClipTimelineView assigned to that id on a PitchRulerModel.
 * The section is built lazily on first request and kept in a static field. Property reads and
 * writes arrive through the Context2 overrides, which cast to PitchRulerModel and switch on the
 * id, handling 8725 here and passing every other id to the superclass. The ruler, painter and
 * group model factories each return a new PitchRulerModel.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.ClipTimelineView;
import unnamed.DetailSection;
import unnamed.Assertions2;

public class PitchRulerWidget extends RulerWidgetBase {
   public static final PitchRulerWidget INSTANCE;
   /**
    * Null until getNoteSequenceProperty first runs, then kept for every later call.
    */
   private static DetailSection noteSequenceProperty;
   static final boolean assertionsDisabled = !PitchRulerWidget.class.desiredAssertionStatus();

   private PitchRulerWidget() {
      super("pitch_ruler_widget", 2534);
   }

   static {
      INSTANCE = new PitchRulerWidget();
      noteSequenceProperty = null;
   }

   @Override
   public void initLayout() {
      applyLayout(RulerWidgetBase.DEFAULT_LAYOUT);
   }

   @Override
   protected void applyLayout(final List list) {
      super.applyLayout(list);
      // The inherited ruler properties come first; the note sequence section is appended after
      // them.
      addProperties(getNoteSequenceProperty(), list);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getContentClass() {
      return PitchRulerModel.class;
   }

   protected PitchRulerModel createModel() {
      return new PitchRulerModel();
   }

   @Override
   public String getCategory() {
      return "core/timeline";
   }

   public DetailSection getNoteSequenceProperty() {
      if (PitchRulerWidget.noteSequenceProperty == null) {
         // The 8725 given here is the id that applyProperty and readModelProperty match, so the
         // two must stay equal.
         PitchRulerWidget.noteSequenceProperty = new DetailSection("note_sequence", 8725, PitchRulerWidget.INSTANCE, 257);
      }
      if (!PitchRulerWidget.assertionsDisabled && !Assertions2.checkCondition(PitchRulerWidget.noteSequenceProperty != null)) {
         throw new AssertionError();
      }
      return PitchRulerWidget.noteSequenceProperty;
   }

   /**
    * Requires a non-null model and a non-zero id, checked only when assertions are enabled.
    */
   protected void applyProperty(final PitchRulerModel model, final int id, final Object o) {
      if (!PitchRulerWidget.assertionsDisabled && !Assertions2.checkCondition(model != null)) {
         throw new AssertionError();
      }
      if (!PitchRulerWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 8725: {
            // Writing a value under 8725 that is not a ClipTimelineView throws ClassCastException;
            // null is stored as is.
            model.clipView = (ClipTimelineView) o;
            break;
         }
         default: {
            super.writeProperty(model, id, o);
            break;
         }
      }
   }

   public Object readModelProperty(final PitchRulerModel model, final int id) {
      if (!PitchRulerWidget.assertionsDisabled && !Assertions2.checkCondition(model != null)) {
         throw new AssertionError();
      }
      if (!PitchRulerWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 8725: {
            // Reads back the view stored under 8725 through the model's getter.
            return model.getClipView();
         }
         default: {
            return super.readProperty(model, id);
         }
      }
   }

   @Override
   protected PitchRuler createRuler() {
      return createModel();
   }

   @Override
   protected RulerPainter createPainter() {
      return createModel();
   }

   @Override
   protected void writeProperty(final com.drarovan.ramona.core.Context2 context, final int i, final Object o) {
      // A Context2 that is not a PitchRulerModel throws ClassCastException here.
      this.applyProperty((PitchRulerModel) context, i, o);
   }

   @Override
   public Object readProperty(final com.drarovan.ramona.core.Context2 context, final int i) {
      return this.readModelProperty((PitchRulerModel) context, i);
   }

   @Override
   protected com.drarovan.ramona.core.Group createGroupModel() {
      return createModel();
   }
}
