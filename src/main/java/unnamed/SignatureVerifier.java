package unnamed;

/**
 * Stand-in for the signature check of licence files. No verification key ships with this tree,
 * so no signature is ever accepted.
 */
final class SignatureVerifier
{
   private SignatureVerifier()
   {
   }

   static boolean verify(byte[] signature, byte[] body)
   {
      return false;
   }
}
