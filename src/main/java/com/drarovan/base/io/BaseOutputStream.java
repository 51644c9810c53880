package com.drarovan.base.io;

import java.io.OutputStream;

/**
 * Base of the program's own output streams.
 */
public abstract class BaseOutputStream extends OutputStream {

   protected BaseOutputStream() {
   }
}
