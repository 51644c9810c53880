package unnamed;

/**
 * Stand-in for the symmetric cipher of licence files. Its algorithm is not part of this tree, so
 * it decrypts nothing: every licence file is refused.
 */
final class SymmetricCipher
{
   private SymmetricCipher()
   {
   }

   static byte[] process(byte[] data, byte[] key) throws InvalidLicenseException
   {
      throw new InvalidLicenseException("License file could not be decrypted");
   }
}
