package unnamed;

public class ActivationFileException extends Exception
{
   public ActivationFileException(boolean oldVersion)
   {
      this.oldVersion = oldVersion;
   }

   public boolean getOldVersion()
   {
      return oldVersion;
   }

   private boolean oldVersion;
}
