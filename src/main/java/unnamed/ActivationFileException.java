/*
 * Reports a rejected license file header; oldVersion is true for a missing header or an older
 * format version, and false otherwise, including after the cause-only constructor.
 */
package unnamed;

public class ActivationFileException extends WrappedException
{
   public ActivationFileException(boolean oldVersion)
   {
      this.oldVersion = oldVersion;
   }

   public ActivationFileException(Throwable cause)
   {
      super(cause);
   }

   public boolean getOldVersion()
   {
      return oldVersion;
   }

   private boolean oldVersion;
}
