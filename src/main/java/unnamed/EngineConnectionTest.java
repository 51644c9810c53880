/*
 * startTest returns at once and leaves the loop to a new thread. Each cycle posts the connect call
 * through AppContext's invokeLater and blocks on a latch until it completes, then does the same
 * for disconnect.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Repeatedly connects and disconnects the engine for one minute and logs how many cycles succeeded.
 */
public class EngineConnectionTest {
   public static void startTest(final ProjectDocument document, final FeatureToggles log) {
      (new Thread(() -> EngineConnectionTest.runTest(document, log))).start();
   }

   private static void runTest(ProjectDocument document, FeatureToggles log) {
      long durationMs = 60000L;
      long deadline = System.currentTimeMillis() + durationMs;
      int cycles = 0;

      // The deadline is checked only before a cycle starts, so the last cycle may finish after the
      // minute.
      while(deadline > System.currentTimeMillis()) {
         CompletionLatch connected = new CompletionLatch();
         AppContext.get().invokeLater(() -> {
            document.connectEngine(connected);
         });

         try {
            connected.await();
         } catch (Exception e) {
            // A failed wait ends the run early; the log line below still reports the cycles
            // finished so far.
            log.error("Error connecting engine", e);
            break;
         }

         CompletionLatch disconnected = new CompletionLatch();
         AppContext.get().invokeLater(() -> {
            document.disconnectEngine(disconnected);
         });

         try {
            disconnected.await();
            // A cycle counts only after both waits succeed.
            ++cycles;
         } catch (Exception e) {
            log.error("Error disconnecting engine", e);
            break;
         }
      }

      log.info("Engine managed to connect and disconnect " + cycles + " times in " + durationMs + " ms");
   }
}
