package com.drarovan.base.io;

import java.io.IOException;

/**
 * Takes characters in chunks until it is closed.
 */
public interface OutputSink {

   void write(char[] buffer, int offset, int length) throws IOException;

   void close();
}
