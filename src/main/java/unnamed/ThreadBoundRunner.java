/*
 * Executor bound to one main thread. execute hands each task to postAsync, and the helpers build
 * callbacks, error reports and blocking calls on top of execute. runAndWait and callAndWait block
 * the caller until the task has run, and they assert that they are not called from the main thread
 * itself.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public interface ThreadBoundRunner extends AsyncExecutor
{
   boolean isMainThread();

   void postAsync( Runnable runnable );

   void postOnThread( Runnable runnable );

   /**
    * Hands the task to the bound thread.
    */
   @Override
   default void execute( Runnable task )
   {
      postAsync( task );
   }

   default boolean isCurrentThread()
   {
      return isMainThread();
   }

   default boolean isBusy()
   {
      return false;
   }

   default void postTask( final Completion task )
   {
      if ( task != null )
      {
         // Null tasks are skipped; the completion runs later on the bound thread.
         execute( (Runnable)task::complete );
      }
   }

   default void postWith( final Callback2 task, final Object value )
   {
      if ( task != null )
      {
         execute( () -> task.call( value ) );
      }
   }

   default void reportError( final Context2 handler, final String message )
   {
      // The message is wrapped in a new Exception, so its stack trace points at this call.
      reportError( handler, new Exception( message ) );
   }

   default void reportError( final Context2 handler, final Exception ex )
   {
      // With no handler the error is dropped.
      if ( handler != null )
      {
         execute( () -> handler.onError( ex ) );
      }
   }

   default void runAndWait( Runnable r )
   {
      assert ThreadingAsserts.check( ! isMainThread() );
      assert ThreadingAsserts.check( ! isBusy() );

      final CountDownLatch latch = new CountDownLatch( 1 );
      execute( () -> {
         try
         {
            r.run();
         }
         finally
         {
            // Counting down in finally wakes the waiter even when the task throws.
            latch.countDown();
         }
      } );

      try
      {
         // An interrupt ends the wait early, and the task may still be pending when this returns.
         latch.await();
      }
      catch ( InterruptedException ignored )
      {
         ThreadingAsserts.errorHandler.handle( ignored );
      }
   }

   default Object callAndWait( Callable callable )
   {
      assert ThreadingAsserts.check( ! isMainThread() );
      assert ThreadingAsserts.check( ! isBusy() );

      final Object token = new Object();
      // The arrays let the lambda hand values back. The flag is set under the token's lock, and
      // the loop rechecks it, which covers a notify that arrives before the wait and any spurious
      // wakeup.
      final boolean[] waitingToken = new boolean[1];
      final Object[] resultHolder = new Object[1];

      execute( () -> {
         try
         {
            resultHolder[ 0 ] = callable.call();
         }
         catch ( Exception ex )
         {
            // A failing callable leaves the result null, yet the flag is still set below, so the
            // caller wakes.
            ThreadingAsserts.errorHandler.handle( ex );

            assert ThreadingAsserts.check( false );
         }

         synchronized ( token )
         {
            waitingToken[ 0 ] = true;
            token.notifyAll();
         }
      } );

      synchronized ( token )
      {
         try
         {
            while ( ! waitingToken[ 0 ] )
            {
               token.wait();
            }
         }
         catch ( InterruptedException ignored )
         {
            ThreadingAsserts.errorHandler.handle( ignored );
         }
      }

      // Null when the callable failed or when the wait was interrupted before it finished.
      return resultHolder[ 0 ];
   }

   /**
    * Hands a plain task to the bound thread; a null task is skipped, as in the Completion form.
    */
   default void postTask( final Runnable task )
   {
      if ( task != null )
      {
         execute( task );
      }
   }
}
