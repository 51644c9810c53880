/*
 * A WalkVisitor that walks every child and relationship, casting each visited context to
 * ScheduledComponent. External components only raise found[0], which acts as an out flag shared
 * with the caller through a one-element array. Every other component is given this visitor's
 * scheduler.
 */
package unnamed;

import com.drarovan.ramona.core.Scheduler;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.WalkVisitor;

class GraphVisitor implements WalkVisitor
{
   private static final boolean assertionsDisabled;
   
   final SchedulingPass  outer;
   final boolean[]                 found;
   final Scheduler                 scheduler;
   
   static {
      // The assertion flag is taken from SchedulingPass, not from this class, so the check below
      // follows that class's assertion setting.
      assertionsDisabled = !SchedulingPass.class
            .desiredAssertionStatus();
   }
   
   GraphVisitor( final SchedulingPass outer, final boolean[] found, final Scheduler scheduler ) {
      this.outer = outer;
      this.found = found;
      this.scheduler = scheduler;
      
   }
   
   public void visitComponent( final ScheduledComponent component ) {
      // External components are only reported; all others get this scheduler.
      if (component.getDescriptor().isExternal()) {
         this.found[0] = true;
      }
      else {
         component.setScheduler(this.scheduler);
         // Confirms the scheduler reached through the descriptor's context is the same object that
         // was just set.
         if (!GraphVisitor.assertionsDisabled && !Asserts.check(component.getDescriptor().getContext().getScheduler() == this.scheduler)) {
            throw new AssertionError();
         }
      }
      
   }
   
   @Override
   public boolean shouldWalkChild( final Group child ) {
      return (true);
      
   }
   
   @Override
   public boolean shouldWalkRelationship( final AtomObserver source, final Group target ) {
      return (true);
      
   }
   
   @Override
   public void visit( final Context2 context ) {
      this.visitComponent((ScheduledComponent) context);
      
   }
}
