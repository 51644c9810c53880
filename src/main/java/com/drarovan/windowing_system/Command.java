/*
 * An abstract action run by execute, with two shared instances.
 */
package com.drarovan.windowing_system;

public abstract class Command {
   public abstract void execute();

   public static final Command NO_OP = new GlViewportSetup();

   public static final Command DISABLED = new DisabledCommand();
}
