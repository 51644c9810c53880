/*
 * Describes the class for pressure note expression timelines: its name and numeric id, the root as
 * parent, a not_engine attribute set to true, and the timeline category. It is concrete, and
 * newInstance builds objects through createTimeline, which subclasses may override. The private
 * constructor leaves INSTANCE as the only descriptor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class PressureNoteExpressionTimeline extends ClassDescriptor {
   public static final PressureNoteExpressionTimeline INSTANCE = new PressureNoteExpressionTimeline();

   private PressureNoteExpressionTimeline() {
      super("pressure_note_expression_timeline", 1619);
   }

   @Override
   public void defineParent() {
      this.setParent(ClassDescriptor.ROOT);
   }

   @Override
   protected void addProperties(List m0Registrations) {
      super.addProperties(m0Registrations);
      this.setAttribute("not_engine", Boolean.TRUE);
   }

   @Override
   public void finishDefinition() {
      super.finishDefinition();
   }

   @Override
   public Class getInstanceClass() {
      return PressureExpressionTimeline.class;
   }

   protected PressureExpressionTimeline createTimeline() {
      return new PressureExpressionTimeline();
   }

   @Override
   public boolean isAbstract() {
      return false;
   }

   @Override
   public String getCategory() {
      return "timeline";
   }

   @Override
   protected Group newInstance() {
      return this.createTimeline();
   }
}
