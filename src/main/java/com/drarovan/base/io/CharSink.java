package com.drarovan.base.io;

import java.io.IOException;

/**
 * Takes characters one at a time.
 */
public interface CharSink {

   void write(char c) throws IOException;
}
