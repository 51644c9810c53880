/*
 * Drives one TestNode on the current thread. For a node test it lists the children; for a leaf it
 * runs optional ancestor setup, the body and teardown. Around the body, the listener is notified
 * on its main thread, with tasks posted there counted in pendingEvents and drained before
 * teardown. Results are stored, deduplicated by source location or auto-corrected, and counted. A
 * fatal error throws CriticalTestException, which ends the body or task that raised it. Callers
 * must pair each enter of the event scope with an exit and clear the runner binding when done.
 */
package com.drarovan.base.testing;

import static unnamed.TestFrameworkAssertions.TAG;
import static unnamed.TestFrameworkAssertions.checkTestFramework;
import static unnamed.TestFrameworkAssertions.checkTestFrameworkSecondary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AssertionFailure;
import unnamed.Completion;
import unnamed.CorrectableError;
import unnamed.EventScope;
import unnamed.LogLevel;
import unnamed.Severity;
import unnamed.TestContext;
import unnamed.TestMessage;

public class TestRunner
{
   public TestRunner (final TestNode test, final TestContext context)
   {
      assert checkTestFrameworkSecondary (test != null);
      assert checkTestFrameworkSecondary (context != null);
      this.test = test;
      this.context = context;
      // Listener callbacks and posted tasks all go to the registry's root listener.
      listener = context.getRegistry ().getRoot ();
   }

   public TestNode getTest ()
   {
      return test;
   }

   public TestContext getContext ()
   {
      return context;
   }

   public TestListener getListener ()
   {
      return listener;
   }

   protected boolean isInSetup ()
   {
      return inSetup;
   }

   public final List listChildren ()
   {
      assert checkTestFrameworkSecondary (test.isTestNode ());
      testThread = Thread.currentThread ();
      // Entered here and exited in the finally block, so the scope is always left even when
      // listing fails.
      EventScope.enter (createEventScope ());
      test.setTestRunner (this);
      try
      {
         test.initChildren ();
         return test.getChildren ();
      }
      catch (final CriticalTestException e)
      {
         // Ignored
      }
      catch (final Throwable e)
      {
         try
         {
            // fail may itself throw CriticalTestException, which is swallowed; any failure ends
            // with the empty list at the bottom.
            test.fail ("Uncaught exception while listing children", e);
         }
         catch (final CriticalTestException e1)
         {
            // Ignored
         }
      }
      finally
      {
         EventScope.exit ();
      }
      return Collections.emptyList ();
   }

   public void cleanUpHierarchy ()
   {
      // Only the root of a hierarchy may clean it up.
      assert checkTestFrameworkSecondary (test.getParent () == null);
      test.cleanUpTestHierarchy ();
   }

   public final void runTest ()
   {
      assert checkTestFrameworkSecondary (!test.isTestNode ());
      TAG.info ("Starting test " + test.getTestPath ());
      testThread = Thread.currentThread ();
      EventScope.enter (createEventScope ());
      test.setTestRunner (this);
      // Null means the test has no ancestor that sets it up, so setup and teardown are both
      // skipped.
      final TestNode rootTestForSetup = test.getRootTestForSetup ();
      if (rootTestForSetup != null)
      {
         assert checkTestFrameworkSecondary (!inSetup);
         // Stays true only while the ancestor setup runs, as isInSetup reports to subclasses.
         inSetup = true;
         try
         {
            rootTestForSetup.setupDescendandTest (test);
         }
         catch (final Throwable e)
         {
            try
            {
               test.fail ("Uncaught exception while running test", e);
            }
            catch (final CriticalTestException e2)
            {
               // Ignored
            }
            // This early exit skips the main try/finally, so it undoes the runner binding, scope
            // and thread itself. The body, notifications and teardown never run.
            test.setTestRunner (null);
            EventScope.exit ();
            testThread = null;
            return;
         }
         finally
         {
            // Reset even when setup fails, so a later run does not trip the assertion above.
            inSetup = false;
         }
      }

      // Posted without waiting and counted as pending; the drain loop below makes sure it has run
      // before teardown.
      postToEventThread (this::notifyBeforeTest);
      try
      {
         // A CriticalTestException here means a fatal check already recorded its result, so it
         // only ends the body.
         runTestBody ();
      }
      catch (final CriticalTestException e)
      {
         // Ignored
      }
      catch (final Throwable e)
      {
         try
         {
            test.fail ("Uncaught exception while running test", e);
         }
         catch (final CriticalTestException e1)
         {
            // Ignored
         }
      }
      finally
      {
         // Let asynchronous tasks report their status until all tasks are really finished
         final Runnable doNothing = () ->
         {
         };
         // Each no-op run and waited on the listener's thread gives already posted tasks a turn.
         // The loop repeats until no posted task is unfinished, including tasks posted by other
         // tasks.
         while (pendingEvents.get () > 0)
            listener.runAndWait (doNothing);

         if (rootTestForSetup != null)
         {
            try
            {
               // The second argument tells the ancestor whether the test has recorded no errors so
               // far.
               rootTestForSetup.tearDownDescendantTest (test, errorCount == 0);
            }
            catch (final Throwable e)
            {
               test.fail ("Uncaught exception while tearing down descendant test setup", e);
            }
         }
         // Runs synchronously, so the listener sees the end of the test before the runner is
         // unbound.
         runOnEventThread (this::notifyAfterTest);
         test.setTestRunner (null);
         EventScope.exit ();
         // The summary is info when clean, warn when there are any errors, and debug when there
         // are only warnings.
         if (errorCount == 0 && warningCount == 0)
            TAG.info ("Test " + test.getTestPath () + " completed successfully");
         else
            if (errorCount > 0)
               TAG.warn ("Test " + test.getTestPath () + " completed with " + errorCount + " errors and " + warningCount + " warnings");
            else
               TAG.debug ("Test " + test.getTestPath () + " completed with " + warningCount + " warnings");
      }
      testThread = null;
   }

   protected void notifyBeforeTest ()
   {
      // Listener callbacks must run on the listener's main thread.
      assert checkTestFrameworkSecondary (listener.isMainThread ());
      getListener ().onTestStart (getTest ());
   }

   protected void notifyAfterTest ()
   {
      assert checkTestFrameworkSecondary (listener.isMainThread ());
      getListener ().onTestEnd (getTest ());
   }

   protected EventScope createEventScope ()
   {
      final EventScope parent = EventScope.current ();
      // The new scope is nested under the current one and bound to this runner.
      return new Canvas (this, parent);
   }

   protected void runTestBody ()
   {
      test.run ();
   }

   protected void recordAssertion (final String message, final String type, final LogLevel level, final String valueText, final StackTraceElement [] frames)
   {
      // The first stack frame's text is the key by which repeated assertion failures are merged.
      final String sourceLocation = frames[0].toString ();
      synchronized (results)
      {
         // A repeat at a known location only increments that entry's count and is logged while the
         // count is at most 5. The message at 5 announces that logging stops, so counts above 5
         // are silent.
         for (final TestMessage result: (List<TestMessage>) results)
         {
            if (result instanceof AssertionFailure)
            {
               final AssertionFailure error = (AssertionFailure) result;
               if (error.getLocation ().equals (sourceLocation))
               {
                  error.increment ();
                  final int limit = 5;
                  if (error.getCount () <= limit)
                     TAG.warn ("Assertion at " + error.getLocation () + " failed again for test " + test.getTestPath () + " (" + error.getCount () + " times)"
                        + (error.getCount () == limit ? ". This assertion will no longer be logged." : ""));

                  return;
               }
            }
         }
         // The first failure at a location is recorded as a full result, and the location is
         // reported to the context.
         final AssertionFailure error = new AssertionFailure (message, type, level, valueText, frames);
         recordResult (error);
         context.addLocation (sourceLocation);
      }
   }

   protected void recordResult (final TestMessage result)
   {
      // With auto-correct on, a correctable error that carries corrections is applied and replaced
      // by a warning; it is not stored and counts no error.
      if (context.isAutoCorrectEnabled () && result instanceof CorrectableError)
      {
         final CorrectableError error = (CorrectableError) result;
         if (!error.getCorrections ().isEmpty ())
         {
            test.autoCorrect (error.getCorrections (), error.getCorrectionCount ());
            test.warning ("Auto corrected error");
            return;
         }
      }

      // The results list is guarded by its own monitor, and the counters are updated under it too,
      // since checks arrive from both the test thread and posted tasks.
      synchronized (results)
      {
         results.add (result);
      }
      final Severity severity = result.getSeverity ();
      if (severity == Severity.ERROR)
      {
         context.countError ();
         synchronized (results)
         {
            errorCount++;
         }
         TAG.error ("Check failed for test " + test.getTestPath () + ": " + result.getMessage (), result.getStackTrace ());
         // The error is stored and counted before the throw, so the result survives even though
         // the body stops.
         if (result.isFatal ())
            throw new CriticalTestException (test, result);
      }
      else
         if (severity == Severity.WARNING)
         {
            // Only errors may be fatal. Severities other than error and warning are stored but
            // neither counted nor logged.
            assert checkTestFrameworkSecondary (!result.isFatal ());
            context.countWarning ();
            synchronized (results)
            {
               warningCount++;
            }
            TAG.warning ("Check failed for test " + test.getTestPath () + ": " + result.getMessage (), result.getStackTrace ());
         }
   }

   /**
    * Blocks the caller until the task has run on the event thread. A CriticalTestException from
    * the task is kept in a one-slot array, since the lambda needs an effectively final holder, and
    * rethrown on the calling thread.
    */
   void runOnEventThread (final Runnable task)
   {
      assert checkTestFramework (task != null);
      // Waiting on the event thread itself would block the thread that must run the task.
      assert checkTestFrameworkSecondary (!isEventThread ());
      final CountDownLatch done = new CountDownLatch (1);
      final CriticalTestException [] exception = new CriticalTestException [1];
      postToEventThread (() ->
      {
         try
         {
            task.run ();
         }
         catch (final CriticalTestException e)
         {
            exception[0] = e;
         }
         finally
         {
            // Counted down in finally so the waiter is released even if the task throws something
            // else.
            done.countDown ();
         }
      });
      try
      {
         done.await ();
      }
      catch (final InterruptedException e)
      {
         // If interrupted, the failure is recorded and the method goes on without the task's
         // result.
         test.fail ("Error waiting for test event to complete on event thread", e);
      }
      if (exception[0] != null)
         throw exception[0];
   }

   protected void postToEventThread (final Runnable task)
   {
      assert checkTestFrameworkSecondary (task != null);
      assert checkTestFrameworkSecondary (pendingEvents.get () >= 0);
      // Incremented before posting so that the drain loop in runTest cannot miss a task still in
      // the queue.
      pendingEvents.incrementAndGet ();

      listener.postTask (() -> runSafely (task));
   }

   private void runSafely (final Runnable task)
   {
      assert checkTestFrameworkSecondary (isEventThread ());
      assert checkTestFrameworkSecondary (task != null);
      assert checkTestFrameworkSecondary (pendingEvents.get () > 0);

      // The test's tasks belong to it: the program's failed checks in them are its assertions.
      EventScope.enter (createEventScope ());
      try
      {
         task.run ();
      }
      catch (final CriticalTestException e)
      {
         // A fatal check inside a posted task is logged and absorbed here; its result was already
         // recorded against this test.
         assert checkTestFrameworkSecondary (e.getFailedTest () == test);
         TAG.warn ("Critical test check failed while running test " + e.getFailedTest (), e);
      }
      finally
      {
         EventScope.exit ();
         // Decremented in finally so the drain loop ends even when a task throws.
         pendingEvents.decrementAndGet ();
      }
   }

   public boolean isEventThread ()
   {
      return listener.isMainThread ();
   }

   public boolean isTestThread ()
   {
      // testThread is set only while listChildren or runTest is active.
      return Thread.currentThread () == testThread;
   }

   public List getResults ()
   {
      synchronized (results)
      {
         // Returns a copy taken under the lock, so callers can iterate without holding it.
         return new ArrayList (results);
      }
   }

   boolean runWithoutNewErrors (final Runnable r)
   {
      final int origCount = errorCount;
      try
      {
         // A CriticalTestException from r is swallowed, but its error was already counted, so the
         // method then returns false.
         r.run ();
      }
      catch (final CriticalTestException e)
      {
         // Ignored
      }
      return origCount == errorCount;
   }

   final Completion wrap (final Completion completion)
   {
      assert checkTestFrameworkSecondary (completion != null);
      return new Source (this, completion);
   }

   /**
    * Holds TestMessage results in arrival order; also serves as the lock for the error and warning
    * counters.
    */
   private final List results = new ArrayList ();
   private Thread testThread;
   private final TestContext context;
   private final TestListener listener;
   private int errorCount;
   private int warningCount;
   private boolean inSetup;
   private final TestNode test;
   /**
    * Counts tasks posted to the event thread that have not yet finished.
    */
   private final AtomicInteger pendingEvents = new AtomicInteger (0);
}
