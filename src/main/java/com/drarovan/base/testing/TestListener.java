package com.drarovan.base.testing;

import unnamed.ThreadBoundRunner;

/**
 * Receives test lifecycle callbacks. TestRunner calls the test start and end callbacks on the
 * listener's main thread.
 */
public interface TestListener extends ThreadBoundRunner
{
   String getDisplayName ();

   String getPath ();

   String getDescription ();

   String getSourceLocation ();

   int getPriority ();

   TestRegistry getRunner ();

   /**
    * Every callback defaults to doing nothing, so implementers override only what they need.
    */
   default void onPrepare ()
   {
   }

   default void onStart ()
   {
   }

   default void onFinish ()
   {
   }

   default void onTestStart (final TestNode test)
   {
   }

   default void onTestEnd (final TestNode test)
   {
   }

   /** Runs the task on the listener's main thread and waits for it. */
   default void runScoped (final Runnable task)
   {
      runAndWait( task );
   }

   /** Calls the task on the listener's main thread and returns its result once it has run. */
   default Object runScoped (final java.util.concurrent.Callable task)
   {
      return callAndWait( task );
   }
}
