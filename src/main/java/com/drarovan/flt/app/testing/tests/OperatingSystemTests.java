/*
 * Checks that the process can hold 1024 files open at once by creating that many temp files and
 * opening an input stream on each. A finally block then closes every stream and deletes every
 * file, even when creating or opening fails partway through.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OperatingSystemTests extends AnnotationBasedTest {
  @TestOptions
  public void testCanOpenLotsOfFiles() throws IOException {
    int numFiles = 1024;
    InputStream[] inputStreams = new InputStream[numFiles];
    File[] tempFiles = new File[numFiles];
    try {
      for (int i = 0; i < numFiles; i++) {
        tempFiles[i] = File.createTempFile("testCanOpenLotsOfFiles", "txt");
        inputStreams[i] = new FileInputStream(tempFiles[i]);
      }
    } finally {
      // Slots not reached before a failure are still null and are skipped; a close error is
      // swallowed so the remaining streams and files still get cleaned up.
      for (int i = 0; i < numFiles; i++) {
        InputStream stream = inputStreams[i];
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException ignored) {
            // ignore
          }
        }
        File file = tempFiles[i];
        if (file != null) {
          file.delete();
        }
      }
    }
  }
}
