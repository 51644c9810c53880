/*
 * A Command whose execute does nothing; Command.DISABLED holds one instance.
 */
package com.drarovan.windowing_system;

final class DisabledCommand extends Command {
   @Override
   public void execute() {
      // no-op
   }
}
