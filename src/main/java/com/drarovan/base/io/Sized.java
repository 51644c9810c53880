package com.drarovan.base.io;

/**
 * Something with a size that holds resources to release on close.
 */
public interface Sized {

   /**
    * Stands for an entry of unknown kind: it has no size and nothing to release.
    */
   Sized UNKNOWN = new NoOpHandler();

   int size();

   void close();
}
