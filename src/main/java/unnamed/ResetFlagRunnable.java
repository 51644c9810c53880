/*
 * Runnable that clears the given project's busy flag when run.
 */
package unnamed;

class ResetFlagRunnable implements Runnable {
   final Project target;

   ResetFlagRunnable(Project project) {
      this.target = project;
   }

   @Override
   public void run() {
      this.target.busy = false;
   }
}
