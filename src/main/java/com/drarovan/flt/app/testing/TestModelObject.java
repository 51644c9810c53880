package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.Project;

/**
 * Base class for test wrappers around <code>Group</code> instances.
 */
public abstract class TestModelObject extends TestObject
   implements com.drarovan.base.testing.Describable {
   /**
    * Reads through perform; recording undo steps and committing are no-ops when no project is
    * found.
    */
   protected TestModelObject(final DrarovanStudioTest test, final Group target) {
      super(test, target);
   }

   /**
    * Gets the name of the model object.
    *
    * @return the object's name
    */
   public String getName() {
         return perform(((Group)target)::getNameRaw);
   }

   /**
    * Describes the object by its name.
    *
    * @return the description string
    */
   @Override public String describe() {
      return getName();
   }

   /**
    * Records an undo step with a name beginning with "Test undo".
    * @param name the name of the undo step
    */
   protected void recordUndoStep(final String name) {
      final Project project = ((Group)target).getProject(Project.class);
      // Objects not attached to a project skip undo recording instead of failing.
      if (project != null) {
         project.recordUndoStep("Test undo: " + name);
      }
   }

   /**
    * Commits any pending changes to the project.
    */
   protected void commitChanges() {
      final Project root = ((Group)target).getProject(Project.class);
      if (root != null) {
         root.flush();
      }
   }
}
