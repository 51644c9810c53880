/*
 * Recovers the symmetric license key from its RSA-encrypted form using a fixed public modulus and
 * exponent. decrypt buffers the input and raises it to the exponent modulo the modulus. It writes
 * the result as a block of the modulus's byte length, then strips PKCS#1 block-type-2 padding to
 * return the message. Input at or above the modulus, or with broken padding, raises
 * InvalidLicenseException.
 */
package unnamed;

public class RsaPkcs1Decryptor
{
   /**
    * Appends into the modulus-sized buffer at position; null or empty input is ignored.
    */
   private void write(byte[] data, int offset, int length)
   {
      if(length != 0 && data != null)
      {
         if(position + length > buffer.length)
         {
            // mark the overflow so that copying the buffer later fails
            position = 1 + buffer.length;
         }
         else
         {
            System.arraycopy(data, offset, buffer, position, length);
            position += length;
         }
      }
   }

   public byte[] decrypt(byte[] data) throws InvalidLicenseException
   {
      write(data, 0, data.length);
      // copyRange returns the buffer itself when it is exactly full, and otherwise a copy of the
      // written prefix.
      byte[] block = copyRange(buffer, 0, position);
      block = modPow(block, modulus, exponent);
      return unpadPkcs1(block);
   }

   private byte[] copyRange(byte[] data, int offset, int length)
   {
      if(offset == 0 && length == data.length)
      {
         return data;
      }
      else
      {
         byte[] copy = new byte[length];
         System.arraycopy(data, offset, copy, 0, length);
         return copy;
      }
   }

   private byte[] modPow(byte[] data, BigNumber mod, BigNumber exp) throws InvalidLicenseException
   {
      BigNumber number = toBigNumber(data, mod);
      number = number.modPow(exp, mod);
      // (bitLength + 7) >> 3 rounds up to whole bytes because + binds tighter than >>; for
      // example, a 2048-bit modulus gives 2055 >> 3 = 256 bytes.
      return toFixedBytes(number, mod.bitLength() + 7 >> 3);
   }

   /**
    * Normalizes the byte form to exactly length bytes; with length 256, a 257-byte result starting
    * with a zero byte is trimmed to 256, and a 250-byte result is left-padded with 6 zero bytes.
    */
   private byte[] toFixedBytes(BigNumber number, int length)
   {
      byte[] bytes = number.toByteArray();
      int actualLength = bytes.length;
      if(actualLength == length)
      {
         return bytes;
      }
      else if(actualLength == length + 1 && bytes[0] == 0)
      {
         byte[] trimmed = new byte[length];
         System.arraycopy(bytes, 1, trimmed, 0, length);
         return trimmed;
      }
      else
      {
         assert actualLength < length;

         byte[] padded = new byte[length];
         System.arraycopy(bytes, 0, padded, length - actualLength, actualLength);
         return padded;
      }
   }

   private BigNumber toBigNumber(byte[] data, BigNumber mod) throws InvalidLicenseException
   {
      BigNumber number = new BigNumber(1, data);
      // RSA input must be smaller than the modulus, so equal or larger values are rejected before
      // exponentiation.
      if(number.compareTo(mod) >= 0)
      {
         throw new InvalidLicenseException("data larger than modulus");
      }
      else
      {
         return number;
      }
   }

   private byte[] unpadPkcs1(byte[] data) throws InvalidLicenseException
   {
      int index = 0;
      // Expected layout is a zero byte, block type 2, nonzero padding bytes, a zero separator,
      // then the message; for example, [0,2,9,9,0,a,b] stops the scan at index 5 and returns the
      // two bytes a,b.
      if(data[index++] == 0)
      {
         if(data[index++] == 2)
         {
            int value;
            do
            {
               value = data[index++] & 255;
               if(value == 0)
               {
                  int messageLength = data.length - index;
                  if(messageLength > 7 + modulus.bitLength() >> 3)
                  {
                     throw new InvalidLicenseException("Padding string too short");
                  }
                  else
                  {
                     byte[] message = new byte[messageLength];
                     System.arraycopy(data, data.length - messageLength, message, 0, messageLength);
                     return message;
                  }
               }
            }
            while(index != data.length);

            // Reached when no zero separator follows the block type, so there is no message
            // boundary.
            throw new InvalidLicenseException("Padding string not terminated");
         }
         else
         {
            throw new InvalidLicenseException(
                  "Blocktype mismatch: " + data[1]);
         }
      }
      else
      {
         throw new InvalidLicenseException("Data must start with zero");
      }
   }

   // RSA public key modulus; placeholder value, the real key bytes go here
   private static final BigNumber modulus = new BigNumber(new byte[]
   {0});

   /**
    * Fixed public exponent; together with modulus it forms the only key this class uses.
    */
   private static final BigNumber exponent = new BigNumber(new byte[]
   {1, 0, 1});

   /**
    * Sized to the modulus byte length, so input longer than one RSA block trips the overflow
    * marker in write.
    */
   private byte[] buffer = new byte[modulus.bitLength() + 7 >> 3];
   /**
    * Count of bytes written so far; it is never reset, so input from successive decrypt calls
    * accumulates.
    */
   private int position;
}
