/*
 * Singleton descriptor for AutomationLaneController in the core/track namespace, with
 * TimelineDetailControlWidget's descriptor as its superclass. It adds one property,
 * automation_sequence with id 9264, which is created on first request and listed after the
 * inherited properties. The generic getPropertyValue and setPropertyValue cast the context to
 * AutomationLaneController and dispatch by id, handling 9264 here and passing any other id to the
 * superclass. Its padded box, editor style and group factories each create a new
 * AutomationLaneController.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineDetailControlWidget;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class DetailAutomationControlWidget extends TimelineDetailControlWidget
{

   /**
    * Built in the static initializer, and the lazily created property section refers back to it as
    * its owner.
    */
   public static final DetailAutomationControlWidget INSTANCE;
   private static DetailSection automationSequence;

   private DetailAutomationControlWidget()
   {
      super("detail_automation_control_widget", 3116);
   }

   @Override
   public void initialize()
   {
      setSuperClass(TimelineDetailControlWidget.INSTANCE);
   }

   @Override
   protected void collectProperties(List list)
   {
      super.collectProperties(list);
      // Inherited properties come first; this call also creates the automation sequence section
      // the first time the list is collected.
      addProperty(getAutomationSequence(), list);
   }

   @Override
   public void finishInitialization()
   {
      super.finishInitialization();
   }

   @Override
   public Class getInstanceClass()
   {
      return AutomationLaneController.class;
   }

   protected AutomationLaneController createInstance()
   {
      return new AutomationLaneController();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   @Override
   public String getNamespace()
   {
      return "core/track";
   }

   public DetailSection getAutomationSequence()
   {
      // Created lazily on first access
      if (automationSequence == null)
      {
         automationSequence = new DetailSection("automation_sequence", 9264, INSTANCE, 264);
      }
      assert Assertions2.isCodeGenEnabled(automationSequence != null);
      return automationSequence;
   }

   protected void setProperty(AutomationLaneController context, int property, Object value)
   {
      assert Assertions2.isCodeGenEnabled(context != null);
      assert Assertions2.isCodeGenEnabled(property != 0);
      // Only id 9264 is handled here; every other nonzero id goes to the superclass setter
      // unchanged.
      switch (property)
      {
         case 9264 /* core/track:automation_sequence */:
            context.sequence = (AutomationSequence) value;
            break;
         default:
            super.setPropertyValue(context, property, value);
      }
   }

   public Object getProperty(AutomationLaneController context, int property)
   {
      assert Assertions2.isCodeGenEnabled(context != null);
      assert Assertions2.isCodeGenEnabled(property != 0);
      switch (property)
      {
         case 9264 /* core/track:automation_sequence */:
            // Reads through getAutomationSource, not through the sequence field that setProperty
            // writes.
            return context.getAutomationSource();
         default:
            return super.getPropertyValue(context, property);
      }
   }

   @Override
   protected PaddedBox createPaddedBox()
   {
      return createInstance();
   }

   @Override
   protected EditorStyle createEditorStyle()
   {
      return createInstance();
   }

   @Override
   protected void setPropertyValue(Context2 context, int property, Object value)
   {
      // The cast throws ClassCastException for any context that is not an
      // AutomationLaneController.
      setProperty((AutomationLaneController) context, property, value);
   }

   @Override
   public Object getPropertyValue(Context2 context, int property)
   {
      return getProperty((AutomationLaneController) context, property);
   }

   @Override
   protected Group createGroup()
   {
      return createInstance();
   }

   static
   {
      INSTANCE = new DetailAutomationControlWidget();
      automationSequence = null;

   }
}
