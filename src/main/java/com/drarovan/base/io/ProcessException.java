/*
 * Exception that records a command's argument list together with a failure message. The Throwable
 * constructors pass the Throwable as the cause and copy its localized message; the String
 * constructors store the text with no cause. The List forms copy the list into an array and
 * delegate. getMessageArguments returns the encoded arguments followed by the message.
 */
package com.drarovan.base.io;

import java.util.List;

import unnamed.ByteEncoder;
import unnamed.LocalizedException;

import static unnamed.IoChecks.require;

/**
 * A process command line failed to be executed successfully.
 */
public class ProcessException extends LocalizedException {

   /**
    * Create an exception for the thrown Java exception.
    */
   public ProcessException(final String[] arguments, final Throwable exception) {
      super(exception);
      assert require(exception != null);
      this.arguments = arguments;
      // The message is taken once, at construction.
      this.message = exception.getLocalizedMessage();
   }

   public ProcessException(final List<String> arguments, final Throwable exception) {
      // Copies the list into a new array sized to its length.
      this(arguments.toArray(new String[arguments.size()]), exception);
   }

   /**
    * Create an exception for the given error message.
    */
   public ProcessException(final String[] arguments, final String message) {
      assert require(message != null);
      this.arguments = arguments;
      this.message = message;
   }

   public ProcessException(final List<String> arguments, final String message) {
      this(arguments.toArray(new String[arguments.size()]), message);
   }

   @Override
   protected Object[] getMessageArguments() {
      // Returns a two-element array with the encoded arguments first and the message second.
      return new Object[] { ByteEncoder.encode(this.arguments), this.message };
   }

   private final String[] arguments;
   private final String message;

}
