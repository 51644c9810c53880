package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Lets a test thread wait for an operation that runs on the application thread: the operation
 * completes or fails the latch once, and await returns or throws the failure.
 */
public class CompletionLatch implements Runnable {
   private final CountDownLatch latch = new CountDownLatch(1);
   private volatile Throwable failure;

   /** Marks the operation done. */
   public void complete() {
      latch.countDown();
   }

   /** Marks the operation failed with the error. */
   public void fail(Throwable error) {
      failure = error;
      latch.countDown();
   }

   /** Completes the latch, so it can be passed where a plain callback is expected. */
   @Override
   public void run() {
      complete();
   }

   /** Waits until the operation is done; throws if it failed. */
   public void await() throws InterruptedException, ExecutionException {
      latch.await();
      if (failure != null) {
         throw new ExecutionException(failure);
      }
   }
}
