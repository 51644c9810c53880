/*
 * Unregisters the track's listener while the processor session is paused, then resumes it. An
 * exception from unregisterListener skips the resume.
 */
package unnamed;

final class LifecycleRunnable implements java.lang.Runnable {
   private final com.drarovan.ramona.core.ProcessorLookup session;
   final Track2 delegate;

   public LifecycleRunnable(Track2 delegate, com.drarovan.ramona.core.ProcessorLookup session) {
      this.delegate = delegate;
      this.session = session;
   }

   @Override
   public void run() {
      this.session.pause();
      this.delegate.unregisterListener();
      this.session.resume();
   }
}
