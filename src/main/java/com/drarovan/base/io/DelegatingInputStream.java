/*
 * Forwards every stream operation to a delegate and runs the subclass hook onRelease at most once,
 * when an operation fails or when the stream is closed. read, skip, available and reset catch an
 * IOException, release with onClose false, then rethrow the same exception. close closes the
 * delegate once and releases with onClose true even if that close failed; only then does it
 * rethrow the failure unchecked, because close declares no exception. mark and markSupported pass
 * through with no release handling.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

import static unnamed.Assertions2.check;

public abstract class DelegatingInputStream extends BaseInputStream {

   public DelegatingInputStream(final InputStream delegate) {
      assert check(delegate != null);
      this.delegate = delegate;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read() throws IOException {
      try {
         return this.delegate.read();
      }
      catch (final IOException e) {
         // Releasing before the rethrow lets the subclass free its resources even if the caller
         // never closes.
         this.releaseOnError();
         throw e;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes) throws IOException {
      try {
         return this.delegate.read(bytes);
      }
      catch (final IOException e) {
         this.releaseOnError();
         throw e;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes, final int start, final int length) throws IOException {
      try {
         return this.delegate.read(bytes, start, length);
      }
      catch (final IOException e) {
         this.releaseOnError();
         throw e;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long skip(final long n) throws IOException {
      try {
         return this.delegate.skip(n);
      }
      catch (final IOException e) {
         this.releaseOnError();
         throw e;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int available() throws IOException {
      try {
         return this.delegate.available();
      }
      catch (final IOException e) {
         this.releaseOnError();
         throw e;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mark(final int readlimit) {
      this.delegate.mark(readlimit);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void reset() throws IOException {
      try {
         this.delegate.reset();
      }
      catch (final IOException e) {
         this.releaseOnError();
         throw e;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean markSupported() {
      return this.delegate.markSupported();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close() {
      if (!this.closed) {
         // The flag is set before the delegate is closed, so a repeated close returns at once.
         this.closed = true;
         {
            IOException exception;
            try {
               this.delegate.close();
               exception = null;
            }
            catch (final IOException e) {
               exception = e;
            }
            // Runs after the delegate close whether or not it failed. If an earlier error already
            // released, onRelease is not called again.
            this.release(true);
            if (exception != null) {
               // The checked IOException escapes through a method that has no throws clause.
               throw sneakyThrow(exception);
            }
         }
      }
   }

   private void releaseOnError() {
      this.release(false);
   }

   private void release(final boolean onClose) {
      final boolean release;
      // The lock makes the test-and-set of released atomic, so the error path and the close path
      // call onRelease only once between them. The hook itself runs outside the lock.
      synchronized (this.lock) {
         if (!this.released) {
            this.released = true;
            release = true;
         }
         else {
            release = false;
         }
      }

      if (release) {
         this.onRelease(onClose);
      }
   }

   /**
    * Called at most once per stream: onClose is true when close triggered it and false when a
    * failed operation did.
    */
   protected abstract void onRelease(boolean onClose);

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   private final Object lock = new Object();
   private boolean closed;
   private boolean released;
   private final InputStream delegate;

}
