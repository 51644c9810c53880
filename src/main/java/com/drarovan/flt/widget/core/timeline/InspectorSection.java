package com.drarovan.flt.widget.core.timeline;

import unnamed.ChangeEvent2;
import unnamed.Component;
import unnamed.Paintable;
import unnamed.ValueBindings;

/**
 * A section of the inspector: a widget with one content, built in steps (initInspector,
 * setUpInspector, the subclass's rows, completeInit). Its style groups the rows in sections and
 * gives the label colour. Controls are bound to model values so that each follows the other.
 */
public abstract class InspectorSection extends AbstractTimelineView implements unnamed.WidgetModel
{
   private InspectorStyle inspectorStyle;
   private final ValueBindings bindings = new ValueBindings();
   private boolean initComplete;

   protected InspectorSection()
   {
   }

   /** Creates the style the rows are laid out with. */
   protected void initInspector()
   {
      inspectorStyle = new InspectorStyle();
   }

   /** Opens the first section of the style. */
   protected void setUpInspector()
   {
      inspectorStyle.beginSection();
   }

   public void completeInit()
   {
      assert !inspectorStyle.isInSection();
      initComplete = true;
   }

   public boolean isInitComplete()
   {
      return initComplete;
   }

   public InspectorStyle getInspectorStyle()
   {
      return inspectorStyle;
   }

   public void setContent( final Paintable content )
   {
      setContent( (Component)content );
   }

   /** Keeps target and source in step, as ValueBindings does. */
   protected void bind( final Object target, final Object source )
   {
      bindings.bind( target, source );
   }

   /** Removes every listener that bind added. */
   public void dispose()
   {
      bindings.unbindAll();
      super.dispose();
   }

   /**
    * The style of an inspector: its label style and whether a section is open.
    */
   public static class InspectorStyle
   {
      private final LabelStyle labels = new LabelStyle();
      private boolean inSection;

      public LabelStyle getLabels()
      {
         return labels;
      }

      void beginSection()
      {
         inSection = true;
      }

      public void endSection()
      {
         assert inSection;
         inSection = false;
      }

      boolean isInSection()
      {
         return inSection;
      }
   }

   /**
    * The style of the labels of an inspector.
    */
   public static class LabelStyle
   {
      public ChangeEvent2 getColor()
      {
         return ChangeEvent2.INITIAL;
      }
   }
}
