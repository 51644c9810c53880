package com.drarovan.base.io;

/**
 * Decides which strings pass.
 */
public interface Filter {

   boolean accept(String string);
}
