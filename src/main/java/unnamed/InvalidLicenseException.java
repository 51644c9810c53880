/*
 * Checked exception that the license parser and the RSA decryptor throw for license data that is
 * missing, unreadable, malformed or fails verification.
 */
package unnamed;

public class InvalidLicenseException extends Exception
{
   public InvalidLicenseException()
   {
   }

   public InvalidLicenseException(Throwable cause)
   {
      super(cause);
   }

   public InvalidLicenseException(String message)
   {
      super(message);
   }
}
