/*
 * Singleton type descriptor for TimelineEditorToolbarWidgetObject. It registers its name and id,
 * sets CellWidget as its supertype, and declares two properties: editor_selection, a parameter
 * with id 8909, and top_level_sequence, a detail section with id 8910. Generic get and set calls
 * reach it through the Context2, Component and EditorBounds overloads. Each overload casts its
 * target and forwards to one of four typed dispatchers. The dispatchers switch on the property id,
 * read or write fields of the object, and pass any other id to the CellWidget implementation.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.Assertions2;
import unnamed.BasicParameter;
import unnamed.CellWidget;
import unnamed.Component;
import unnamed.DetailSection;
import unnamed.EditorBounds;
import unnamed.Parameter3;
import unnamed.TimelineLayoutHost;
import unnamed.WarpMode2;

public class TimelineEditorToolbarWidget extends CellWidget {
   /**
    * Created eagerly; the lazily created property descriptors below refer back to this instance as
    * their owner.
    */
   public static final TimelineEditorToolbarWidget instance = new TimelineEditorToolbarWidget();

   protected TimelineEditorToolbarWidget(String s, int i) {
      super(s, i);
   }

   /**
    * The protected constructor lets subclasses pass their own name and id; this private one is
    * used only for the singleton.
    */
   private TimelineEditorToolbarWidget() {
      super("timeline_editor_toolbar_widget", 2725);
   }

   @Override
   public void initializeType() {
      setSuperType(CellWidget.INSTANCE);
   }

   @Override
   protected void collectProperties(List list) {
      super.collectProperties(list);
      // Both properties are added after the supertype's properties.
      addProperty(this.getEditorSelection(), list);
      addProperty(this.getTopLevelSequence(), list);
   }

   @Override
   public void configure() {
      super.configure();
   }

   @Override
   public Class getInstanceClass() {
      return TimelineEditorToolbarWidgetObject.class;
   }

   @Override
   public boolean isInstantiable() {
      return true;
   }

   @Override
   public String getPackagePath() {
      return "core/timeline";
   }

   /**
    * Static and created on the first call to getEditorSelection; later calls return the same
    * descriptor.
    */
   private static Parameter3 editorSelection = null;

   public Parameter3 getEditorSelection() {
      if (editorSelection == null) {
         editorSelection = new BasicParameter("editor_selection", 8909, instance, "float_core.editor_selection", "editor_selection", true, 257);
         // The not_engine flag is set once, when the descriptor is created.
         editorSelection.put("not_engine", Boolean.TRUE);
      }

      assert Assertions2.check(editorSelection != null);
      return editorSelection;
   }

   private static DetailSection topLevelSequence = null;

   public DetailSection getTopLevelSequence() {
      if (topLevelSequence == null) {
         topLevelSequence = new DetailSection("top_level_sequence", 8910, instance, 264);
      }

      assert Assertions2.check(topLevelSequence != null);
      return topLevelSequence;
   }

   /**
    * Writes property 8910 into the object's topLevelSequence field, casting the value to
    * TimelineLayoutHost; other ids go to the supertype.
    */
   protected void setObjectProperty(TimelineEditorToolbarWidgetObject editorBounds, int eventId, Object val) {
      assert Assertions2.check(editorBounds != null);

      assert Assertions2.check(eventId != 0);

      switch (eventId) {
         case 8910:
            editorBounds.topLevelSequence = (TimelineLayoutHost)val;
            break;
         default:
            // The explicit super call is needed, because this class overrides setObjectValue to
            // forward back here, and calling it without super would recurse.
            super.setObjectValue(editorBounds, eventId, val);
      }
   }

   /**
    * Reads property 8910 through the object's getter and sends other ids to the supertype.
    */
   public Object getObjectProperty(TimelineEditorToolbarWidgetObject editorBounds, int eventId) {
      assert Assertions2.check(editorBounds != null);

      assert Assertions2.check(eventId != 0);

      switch (eventId) {
         case 8910:
            return editorBounds.getTopLevelSequence();
         default:
            return super.getObjectValue(editorBounds, eventId);
      }
   }

   /**
    * Only property 8909 is handled here; its value is cast to WarpMode2 and stored as the object's
    * editor selection.
    */
   protected void setGroupProperty(TimelineEditorToolbarWidgetObject editorBounds, int eventId, Group val) {
      assert Assertions2.check(editorBounds != null);

      assert Assertions2.check(eventId != 0);

      switch (eventId) {
         case 8909:
            editorBounds.editorSelection = (WarpMode2)val;
            break;
         default:
            super.setGroupValue(editorBounds, eventId, val);
      }
   }

   /**
    * Besides 8909, this also answers the ids 7598, 7605 and 7661 with the object's parent, owner
    * and context groups; other ids go to the supertype, for the same recursion reason as the
    * setters.
    */
   public Group getGroupProperty(TimelineEditorToolbarWidgetObject editorBounds, int eventId) {
      assert Assertions2.check(editorBounds != null);

      assert Assertions2.check(eventId != 0);

      switch (eventId) {
         case 7598:
            return editorBounds.getParentGroup();
         case 7605:
            return editorBounds.getOwnerGroup();
         case 7661:
            return editorBounds.getContextGroup();
         case 8909:
            return (Group)editorBounds.getEditorSelection();
         default:
            return super.getGroupValue(editorBounds, eventId);
      }
   }

   /**
    * This and every overload below cast the target to TimelineEditorToolbarWidgetObject, so any
    * other object throws ClassCastException.
    */
   @Override
   public Group getGroupValue(EditorBounds editorBounds, int i) {
      return this.getGroupProperty((TimelineEditorToolbarWidgetObject)editorBounds, i);
   }

   @Override
   protected void setGroupValue(EditorBounds editorBounds, int i, Group group) {
      this.setGroupProperty((TimelineEditorToolbarWidgetObject)editorBounds, i, group);
   }

   @Override
   public Group getGroupValue(Component component, int i) {
      return this.getGroupProperty((TimelineEditorToolbarWidgetObject)component, i);
   }

   @Override
   protected void setGroupValue(Component component, int i, Group group) {
      this.setGroupProperty((TimelineEditorToolbarWidgetObject)component, i, group);
   }

   @Override
   protected void setGroupValue(Context2 context2, int i, Group group) {
      this.setGroupProperty((TimelineEditorToolbarWidgetObject)context2, i, group);
   }

   /**
    * Group reads through Context2 use the same dispatcher as getGroupValue.
    */
   @Override
   public Group readGroupValue(Context2 context2, int i) {
      return this.getGroupProperty((TimelineEditorToolbarWidgetObject)context2, i);
   }

   @Override
   protected void setObjectValue(Context2 context2, int i, Object object) {
      this.setObjectProperty((TimelineEditorToolbarWidgetObject)context2, i, object);
   }

   @Override
   public Object getObjectValue(Context2 context2, int i) {
      // Object reads through Context2 end in getObjectProperty, so 8910 is answered here and other
      // ids go to the supertype.
      return this.getObjectProperty((TimelineEditorToolbarWidgetObject)context2, i);
   }
}
