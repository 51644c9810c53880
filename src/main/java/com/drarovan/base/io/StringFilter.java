/*
 * Filter that accepts every string.
 */
package com.drarovan.base.io;

final class StringFilter implements Filter {

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean accept(final String string) {
      return true;
   }

}
