/*
 * Singleton widget type for clip headers that exposes a clip lane's boolean state and listeners by
 * numeric property id. Two properties are created lazily on first request and cached in static
 * fields: the timeline parameter (id 8691) and the paint_bottom_border setting (id 9388). The
 * bottom border setting is added to the layout after the inherited properties. Reads, writes and
 * listener binding switch on the id, handle the lane ids for hovered, selected, focused, locked,
 * highlighted and bottom border, and pass anything else to the superclass. The overloads taking
 * AbstractTimelineWidget4, Component or Context2 cast their argument to ClipLaneWidget and call
 * the ClipLaneWidget forms.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractTimelineBase;
import unnamed.BasicParameter;
import unnamed.BoolSetting;
import unnamed.Component;
import unnamed.EventListener;
import unnamed.Assertions2;
import unnamed.Parameter3;

public class ClipHeaderWidget extends NoteOrClipSequenceWidget {
   /**
    * The single instance, created in the static block and passed as owner to both lazily built
    * properties.
    */
   public static final ClipHeaderWidget INSTANCE15;
   /**
    * Null until getTimelineProperty first runs, then shared by every caller.
    */
   private static Parameter3 timelineProperty;
   private static BoolSetting bottomBorderProperty;
   /**
    * True when assertions are off for this class; every null-clip and zero-id check below is then
    * skipped without calling checkCondition.
    */
   static final boolean assertionsDisabled = !ClipHeaderWidget.class.desiredAssertionStatus();

   /**
    * Used only to build INSTANCE15; subclasses go through the protected constructor with their own
    * name and id.
    */
   private ClipHeaderWidget() {
      super("clip_header_sequence_widget", 3229);
   }

   protected ClipHeaderWidget(final String name, final int id) {
      super(name, id);
   }

   static {
      INSTANCE15 = new ClipHeaderWidget();
      timelineProperty = null;
      bottomBorderProperty = null;
   }

   @Override
   public void initLayout() {
      applyLayout(NoteOrClipSequenceWidget.INSTANCE13);
   }

   @Override
   protected void applyLayout(final List list) {
      // The inherited properties are added first, so the bottom border setting follows them in the
      // list; getBottomBorderProperty builds it on first layout if needed.
      super.applyLayout(list);
      addProperties(getBottomBorderProperty(), list);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getContentClass() {
      return ClipLaneWidget.class;
   }

   /**
    * Creates a fresh lane on each call; createTimelineBase and createGroupModel both build through
    * it, and its type matches getContentClass.
    */
   protected ClipLaneWidget createData() {
      return new ClipLaneWidget();
   }

   @Override
   public boolean isMultiSelectable() {
      return false;
   }

   @Override
   public String getCategory() {
      return "core/timeline";
   }

   @Override
   public Parameter3 getTimelineProperty() {
      // Built on the first call with INSTANCE15 as owner; later calls return the same object, and
      // the assertion after it runs only with assertions enabled.
      if (ClipHeaderWidget.timelineProperty == null) {
         ClipHeaderWidget.timelineProperty = new BasicParameter(
            "timeline", 8691, ClipHeaderWidget.INSTANCE15, "float_core.clip_event_timeline", "timeline", true, 257
         );
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(ClipHeaderWidget.timelineProperty != null)) {
         throw new AssertionError();
      }
      return ClipHeaderWidget.timelineProperty;
   }

   public BoolSetting getBottomBorderProperty() {
      if (ClipHeaderWidget.bottomBorderProperty == null) {
         // The 9388 passed here is the id that the read, write and listener switches below match
         // for the bottom border, so the two must stay equal.
         ClipHeaderWidget.bottomBorderProperty = new BoolSetting("paint_bottom_border", 9388, ClipHeaderWidget.INSTANCE15, false, 394);
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(ClipHeaderWidget.bottomBorderProperty != null)) {
         throw new AssertionError();
      }
      return ClipHeaderWidget.bottomBorderProperty;
   }

   /**
    * Stores locked (9060), highlighted (9058) and bottom border (9388) straight into the lane's
    * fields rather than through the setters writeBoolean uses; other ids go to the superclass.
    * Requires a non-null clip and a non-zero id, checked only when assertions are enabled.
    */
   protected void applyBoolean(final ClipLaneWidget clip, final int id, final boolean value) {
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(clip != null)) {
         throw new AssertionError();
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 9060: {
            clip.locked = value;
            break;
         }
         case 9058: {
            clip.highlighted = value;
            break;
         }
         case 9388: {
            clip.paintBottomBorder = value;
            break;
         }
         default: {
            super.writeSecondaryBoolean(clip, id, value);
            break;
         }
      }
   }

   /**
    * Hovered (7601), selected (7600) and focused (7602) are read through the lane's getters, along
    * with the three ids applyBoolean stores. For example, id 9388 returns isPaintBottomBorder().
    * An unknown id goes to the superclass read via a cast to AbstractTimelineWidget4.
    */
   public boolean readBoolean(final ClipLaneWidget clip, final int id) {
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(clip != null)) {
         throw new AssertionError();
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 7601: {
            return clip.isHovered();
         }
         case 7600: {
            return clip.isSelected();
         }
         case 7602: {
            return clip.isFocused();
         }
         case 9060: {
            return clip.isLocked();
         }
         case 9058: {
            return clip.isHighlighted();
         }
         case 9388: {
            return clip.isPaintBottomBorder();
         }
         default: {
            return super.readBoolean((AbstractTimelineWidget4) clip, id);
         }
      }
   }

   /**
    * Writes selected, focused, bottom border and locked through the lane's setters; hovered (7601)
    * and highlighted (9058) have no case here, so those ids fall to the superclass.
    */
   public void writeBoolean(final ClipLaneWidget clip, final int id, final boolean value) {
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(clip != null)) {
         throw new AssertionError();
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 7600: {
            clip.setSelected(value);
            break;
         }
         case 7602: {
            clip.setFocused(value);
            break;
         }
         case 9388: {
            clip.setPaintBottomBorder(value);
            break;
         }
         case 9060: {
            clip.setLocked(value);
            break;
         }
         default: {
            super.writeBoolean(clip, id, value);
            break;
         }
      }
   }

   /**
    * Handles only locked and bottom border, through the lane's secondary setters; highlighted and
    * every other id go to the superclass.
    */
   public void writeSecondaryBoolean(final ClipLaneWidget clip, final int id, final boolean value) {
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(clip != null)) {
         throw new AssertionError();
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 9060: {
            clip.setLockedSecondary(value);
            break;
         }
         case 9388: {
            clip.setPaintBottomBorderSecondary(value);
            break;
         }
         default: {
            super.applyBoolean(clip, id, value);
            break;
         }
      }
   }

   /**
    * Registers the listener on the lane for hovered, selected, focused, bottom border or locked;
    * other ids are passed to the superclass.
    */
   public void bindListener(final ClipLaneWidget clip, final int id, final EventListener listener) {
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(clip != null)) {
         throw new AssertionError();
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 7601: {
            clip.addHoveredListener(listener);
            break;
         }
         case 7600: {
            clip.addSelectedListener(listener);
            break;
         }
         case 7602: {
            clip.addFocusedListener(listener);
            break;
         }
         case 9388: {
            clip.addPaintBottomBorderListener(listener);
            break;
         }
         case 9060: {
            clip.addLockedListener(listener);
            break;
         }
         default: {
            super.unbindListener(clip, id, listener);
            break;
         }
      }
   }

   /**
    * Removes listeners for the same five ids bindListener registers, so a listener added by id
    * through the ClipLaneWidget form can be removed by that id; unknown ids go to the superclass.
    */
   public void unbindListener(final ClipLaneWidget clip, final int id, final EventListener listener) {
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(clip != null)) {
         throw new AssertionError();
      }
      if (!ClipHeaderWidget.assertionsDisabled && !Assertions2.checkCondition(id != 0)) {
         throw new AssertionError();
      }
      switch (id) {
         case 7600: {
            clip.removeSelectedListener(listener);
            break;
         }
         case 7602: {
            clip.removeFocusedListener(listener);
            break;
         }
         case 9388: {
            clip.removePaintBottomBorderListener(listener);
            break;
         }
         case 9060: {
            clip.removeLockedListener(listener);
            break;
         }
         case 7601: {
            clip.removeHoveredListener(listener);
            break;
         }
         default: {
            super.bindListener((AbstractTimelineWidget4) clip, id, listener);
            break;
         }
      }
   }

   /**
    * The cast requires a ClipLaneWidget; any other AbstractTimelineWidget4 throws
    * ClassCastException here and in the overloads that follow.
    */
   @Override
   public void bindListener(final AbstractTimelineWidget4 widget, final int id, final EventListener listener) {
      unbindListener((ClipLaneWidget) widget, id, listener);
   }

   @Override
   public void unbindListener(final AbstractTimelineWidget4 widget, final int id, final EventListener listener) {
      bindListener((ClipLaneWidget) widget, id, listener);
   }

   @Override
   public void applyBoolean(final AbstractTimelineWidget4 widget, final int id, final boolean value) {
      writeSecondaryBoolean((ClipLaneWidget) widget, id, value);
   }

   @Override
   public void writeBoolean(final AbstractTimelineWidget4 widget, final int id, final boolean value) {
      writeBoolean((ClipLaneWidget) widget, id, value);
   }

   @Override
   public boolean readBoolean(final AbstractTimelineWidget4 widget, final int id) {
      return readBoolean((ClipLaneWidget) widget, id);
   }

   @Override
   protected void writeSecondaryBoolean(final AbstractTimelineWidget4 widget, final int id, final boolean value) {
      applyBoolean((ClipLaneWidget) widget, id, value);
   }

   /**
    * Each call builds a new lane via createData.
    */
   @Override
   protected AbstractTimelineBase createTimelineBase() {
      return this.createData();
   }

   /**
    * Component arguments are cast to ClipLaneWidget as well, so a component of another type throws
    * ClassCastException.
    */
   @Override
   public void unbindComponentListener(final Component component, final int id, final EventListener listener) {
      unbindListener((ClipLaneWidget) component, id, listener);
   }

   @Override
   public void bindComponentListener(final Component component, final int id, final EventListener listener) {
      bindListener((ClipLaneWidget) component, id, listener);
   }

   @Override
   public void applyBoolean(final Component component, final int id, final boolean value) {
      writeSecondaryBoolean((ClipLaneWidget) component, id, value);
   }

   @Override
   public void writeBoolean(final Component component, final int id, final boolean value) {
      writeBoolean((ClipLaneWidget) component, id, value);
   }

   @Override
   public boolean readComponentBoolean(final Component component, final int id) {
      return readBoolean((ClipLaneWidget) component, id);
   }

   @Override
   protected void writeSecondaryBoolean(final Component component, final int id, final boolean value) {
      applyBoolean((ClipLaneWidget) component, id, value);
   }

   /**
    * Context2 arguments follow the same cast rule as the Component and AbstractTimelineWidget4
    * overloads.
    */
   @Override
   public void unbindContextListener(final com.drarovan.ramona.core.Context2 context, final int id, final EventListener listener) {
      unbindListener((ClipLaneWidget) context, id, listener);
   }

   @Override
   public void bindContextListener(final com.drarovan.ramona.core.Context2 context, final int id, final EventListener listener) {
      bindListener((ClipLaneWidget) context, id, listener);
   }

   @Override
   public void applyBoolean(final com.drarovan.ramona.core.Context2 context, final int id, final boolean value) {
      writeSecondaryBoolean((ClipLaneWidget) context, id, value);
   }

   @Override
   public void writeBoolean(final com.drarovan.ramona.core.Context2 context, final int id, final boolean value) {
      writeBoolean((ClipLaneWidget) context, id, value);
   }

   @Override
   protected void writeSecondaryBoolean(final com.drarovan.ramona.core.Context2 context, final int id, final boolean value) {
      applyBoolean((ClipLaneWidget) context, id, value);
   }

   @Override
   public boolean readContextBoolean(final com.drarovan.ramona.core.Context2 context, final int id) {
      return readBoolean((ClipLaneWidget) context, id);
   }

   @Override
   protected com.drarovan.ramona.core.Group createGroupModel() {
      return this.createData();
   }

   /** The clip header type itself (INSTANCE15) under the name the clip lanes read it by. */
   public static final ClipHeaderWidget INSTANCE = INSTANCE15;
}
