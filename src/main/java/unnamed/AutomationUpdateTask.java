/*
 * Holds a project, a target collection, a start and a duration, and on write passes them unchanged
 * with the stream to the owning editor's writeUpdate.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Collection;

class AutomationUpdateTask extends ProductDefinition
{

   final Project project;
   final AutomationEditor owner;
   final Collection targets;
   final double start;
   final double duration;

   AutomationUpdateTask(AutomationEditor context, Project container, Collection targets, double start, double duration)
   {
      super();
      owner = context;
      project = container;
      this.targets = targets;
      this.start = start;
      this.duration = duration;
   }

   /**
    * The editor does all the serialization; this task only carries the arguments from construction
    * to write time.
    */
   @Override
   protected void write(MessageWriter stream)
   {
      owner.writeUpdate(stream, project, targets, start, duration);
   }
}
