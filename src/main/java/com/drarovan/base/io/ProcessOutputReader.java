/*
 * Runs as a thread that decodes a process's standard output one character at a time into a sink,
 * until end of stream or a NUL. The one-element array is shared with the thread's creator, who can
 * see it set once a NUL arrives.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

final class ProcessOutputReader extends Thread {
   final Process process;
   final boolean[] stopFlag;
   final String charsetName;
   final CharSink sink;

   ProcessOutputReader(String name, String charsetName, Process process, boolean[] stopFlag, CharSink sink) {
      super(name);
      this.charsetName = charsetName;
      this.process = process;
      this.stopFlag = stopFlag;
      this.sink = sink;
   }

   @Override
   public void run() {
      try {
         Reader reader;
         // A null or empty name falls back to the platform default charset; an unknown name
         // throws, which the catch below ends silently.
         if (this.charsetName != null && !this.charsetName.isEmpty()) {
            reader = new InputStreamReader(this.process.getInputStream(), this.charsetName);
         } else {
            reader = new InputStreamReader(this.process.getInputStream());
         }

         try {
            int ch;
            while((ch = reader.read()) != -1) {
               // a NUL character marks the end of the output
               if (ch == 0) {
                  this.stopFlag[0] = true;
                  break;
               }

               this.sink.write((char)ch);
            }

         } finally {
            // Closing the reader also closes the process's input stream.
            reader.close();
         }
      } catch (IOException ignored) {
         // the process output is gone; stop reading
      }
   }
}
