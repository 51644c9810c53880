package unnamed;

import org.apache.commons.exec.CommandLine;

public abstract class IntArgumentCommand extends EngineLauncher
{

   protected IntArgumentCommand()
   {
   }


   /**
    * @return the integer argument to pass on the command line
    */
   public abstract int getArgument();


   /**
    * Appends the integer as its decimal string, for example 42 becomes "42".
    */
   @Override
   protected void prepareCommand(final CommandLine cmd)
   {
      cmd.addArgument(String.valueOf(getArgument()));
   }

}
