package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes source text to a Writer, indenting each line by the current level. The indent is written
 * when the first text of a line arrives, so empty lines stay empty.
 */
public class CodeWriter {

   public CodeWriter(final Writer out) {
      this.out = out;
   }

   /** Writes text; the forms below are the names the callers use for the same thing. */
   public void write(final String text) throws IOException {
      for (int i = 0; i < text.length(); i++) {
         write(text.charAt(i));
      }
   }

   public void write(final char c) throws IOException {
      if (c == '\n') {
         out.write('\n');
         atLineStart = true;
         return;
      }
      printIndent();
      out.write(c);
   }

   public void print(final String text) throws IOException {
      write(text);
   }

   public void print(final char c) throws IOException {
      write(c);
   }

   public void append(final String text) throws IOException {
      write(text);
   }

   public void append(final char c) throws IOException {
      write(c);
   }

   public void writeChar(final char c) throws IOException {
      write(c);
   }

   public void writeText(final String text) throws IOException {
      write(text);
   }

   /** Writes a keyword followed by a space. */
   public void writeToken(final String token) throws IOException {
      write(token);
      write(' ');
   }

   public void space() throws IOException {
      write(' ');
   }

   /** Writes text and ends the line. */
   public void writeLine(final String text) throws IOException {
      write(text);
      newLine();
   }

   public void println(final String text) throws IOException {
      writeLine(text);
   }

   public void printLine(final String text) throws IOException {
      writeLine(text);
   }

   public void appendLine(final String text) throws IOException {
      writeLine(text);
   }

   /** Ends a statement with ';' and a line break. */
   public void endStatement() throws IOException {
      writeLine(";");
   }

   public void newLine() throws IOException {
      write('\n');
   }

   public void newline() throws IOException {
      newLine();
   }

   public void println() throws IOException {
      newLine();
   }

   public void endLine() throws IOException {
      newLine();
   }

   /** Ends the current line if text was written on it. */
   public void finishLine() throws IOException {
      if (!atLineStart) {
         newLine();
      }
   }

   /** Writes the indent of the current level now, if the line is still empty. */
   public void printIndent() throws IOException {
      if (atLineStart) {
         atLineStart = false;
         for (int i = 0; i < level; i++) {
            out.write(INDENT);
         }
      }
   }

   public void indent() {
      level++;
   }

   public void unindent() {
      if (level > 0) {
         level--;
      }
   }

   public void outdent() {
      unindent();
   }

   public void flush() throws IOException {
      out.flush();
   }

   public void close() throws IOException {
      out.close();
   }

   /** The text written so far when the target is a StringWriter or similar. */
   @Override
   public String toString() {
      return out.toString();
   }

   private static final String INDENT = "    ";

   private final Writer out;
   private int level;
   private boolean atLineStart = true;
}
