/*
 * Reports a size of zero and does nothing when closed.
 */
package com.drarovan.base.io;

final class NoOpHandler implements Sized {
   @Override
   public int size() {
      return 0;
   }

   @Override
   public void close() {
   }
}
