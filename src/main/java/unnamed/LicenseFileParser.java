/*
 * Turns raw license file bytes into a License after checking the header, decrypting the contents
 * and verifying a signature. stripHeader checks a fixed magic prefix and a two-byte format
 * version. readLicense then splits the rest into a license-data block, a body chunk, a signature
 * block and an RSA-encrypted key. The key, recovered by RsaPkcs1Decryptor, decrypts the other
 * three parts through SymmetricCipher. Only a body whose signature verifies is parsed with
 * DataInputStream into features, products and module entries.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lombok.SneakyThrows;
import org.apache.commons.io.IOUtils;

public final class LicenseFileParser
{
   private byte[] stripHeader(byte[] data) throws ActivationFileException
   {
      int headerLength = MAGIC.length;
      // Arrays.copyOf pads with zeros when data is shorter than MAGIC, so short input is compared
      // against padding instead of throwing here; data that matches but ends before the two
      // version bytes throws on the index read below.
      if(Arrays.equals(Arrays.copyOf(data, headerLength), MAGIC))
      {
         byte[] versionBytes = new byte[]
         {data[headerLength], data[headerLength + 1]};
         short version = LicenseDataReader.decodeShort(versionBytes);
         // Only format version 5 is accepted; version 4 throws with oldVersion true and version 6
         // with oldVersion false, which ActivationThread reports as an old or an invalid
         // activation file.
         if(version != 5)
         {
            throw new ActivationFileException(version < 5);
         }
         else
         {
            // Drops the magic prefix and the two version bytes, leaving the encrypted payload.
            return Arrays.copyOfRange(data, headerLength + 2, data.length);
         }
      }
      else
      {
         throw new ActivationFileException(true);
      }
   }

   /**
    * Prefix that stripHeader requires at the very start of every license file.
    */
   public static final byte[] MAGIC = new byte[]
   {-1, -17, -33};

   @SneakyThrows
   public License readLicense(byte[] data)
   {
      if(data == null)
      {
         throw new InvalidLicenseException("no license file data available");
      }
      else
      {
         ByteArrayInputStream stream = null;

         try
         {
            try
            {
               // stripHeader runs inside the try so that an out-of-range read on a truncated
               // header reaches the IndexOutOfBoundsException handler.
               stream = new ByteArrayInputStream(stripHeader(data));
               // The four parts must be read in this order: license-data block, body chunk,
               // signature block, then the encrypted key block.
               byte[] licenseData = LicenseDataReader.readBlock(stream);
               byte[] body = LicenseDataReader.readChunk(stream);
               byte[] signature = LicenseDataReader.readBlock(stream);
               byte[] encryptedKey = LicenseDataReader.readBlock(stream);
               // The variable is reassigned to the body stream below, and the finally block closes
               // only the current stream, so this one is closed here.
               IOUtils.closeQuietly(stream);
               // A new decryptor is built on each call because RsaPkcs1Decryptor keeps its write
               // position between calls.
               byte[] key = new RsaPkcs1Decryptor().decrypt(encryptedKey);
               licenseData = SymmetricCipher.process(licenseData, key);
               body = SymmetricCipher.process(body, key);
               // The signature is decrypted with the same key and checked against the decrypted
               // body before any body field is read; a mismatch rejects the whole file.
               if(!SignatureVerifier.verify(SymmetricCipher.process(signature, key), body))
               {
                  throw new InvalidLicenseException("License file could not be verified");
               }
               else
               {
                  stream = new ByteArrayInputStream(body);
                  DataInputStream input = new DataInputStream(stream);
                  // Body field order is fixed: name, owner, an int version, a flag, then counted
                  // feature, product and module-entry lists; readUTF reads a two-byte length
                  // followed by modified UTF-8, and reading past the end throws EOFException.
                  String licenseName = input.readUTF();
                  String licenseOwner = input.readUTF();
                  int licenseVersion = input.readInt();
                  boolean licenseFlag = input.readBoolean();
                  List<Feature> features = new ArrayList<>();
                  // Counts are signed shorts, so a zero or negative count yields an empty list and
                  // at most 32767 items are read.
                  for(short featureCount = input.readShort(); featureCount > 0; --featureCount)
                  {
                     Feature feature = new Feature();
                     feature.id = input.readShort();
                     feature.name = input.readUTF();
                     feature.code = input.readUTF();
                     feature.enabled = input.readBoolean();
                     feature.description = input.readUTF();
                     // A limits record is four booleans, eight int caps, a float time limit and an
                     // int version, read in exactly this order; the product loop repeats the same
                     // layout.
                     FeatureLimits limits = new FeatureLimits();
                     limits.enabled = input.readBoolean();
                     limits.readOnly = input.readBoolean();
                     limits.exportable = input.readBoolean();
                     limits.trial = input.readBoolean();
                     limits.maxTracks = input.readInt();
                     limits.maxDevices = input.readInt();
                     limits.maxClips = input.readInt();
                     limits.maxProjects = input.readInt();
                     limits.maxSamples = input.readInt();
                     limits.maxPlugins = input.readInt();
                     limits.maxVoices = input.readInt();
                     limits.maxSends = input.readInt();
                     limits.timeLimit = input.readFloat();
                     limits.version = input.readInt();
                     feature.limits = limits;
                     features.add(feature);
                  }

                  List<LicensedProduct> products = new ArrayList<>();
                  for(short productCount = input.readShort(); productCount > 0; --productCount)
                  {
                     LicensedProduct product = new LicensedProduct();
                     product.id = input.readShort();
                     // The long is taken as milliseconds since the epoch, as Date(long) expects.
                     product.expiry = new Date(input.readLong());
                     product.code = input.readUTF();
                     product.name = input.readUTF();
                     FeatureLimits productLimits = new FeatureLimits();
                     productLimits.enabled = input.readBoolean();
                     productLimits.readOnly = input.readBoolean();
                     productLimits.exportable = input.readBoolean();
                     productLimits.trial = input.readBoolean();
                     productLimits.maxTracks = input.readInt();
                     productLimits.maxDevices = input.readInt();
                     productLimits.maxClips = input.readInt();
                     productLimits.maxProjects = input.readInt();
                     productLimits.maxSamples = input.readInt();
                     productLimits.maxPlugins = input.readInt();
                     productLimits.maxVoices = input.readInt();
                     productLimits.maxSends = input.readInt();
                     productLimits.timeLimit = input.readFloat();
                     productLimits.version = input.readInt();
                     product.limits = productLimits;
                     // Each product lists the names of the features it grants; duplicate names
                     // collapse because LicensedProduct stores them in a HashSet.
                     for(short featureNameCount = input.readShort(); featureNameCount > 0; --featureNameCount)
                     {
                        product.getFeatures().add(input.readUTF());
                     }

                     products.add(product);
                  }

                  List<ModuleEntry> entries = new ArrayList<>();
                  // Each entry is a block decoded by ValueDecoder; the count still drops for
                  // skipped entries, and only MalformedEntryException is swallowed, so any other
                  // failure ends the whole parse.
                  for(short entryCount = input.readShort(); entryCount > 0; --entryCount)
                  {
                     try
                     {
                        ModuleEntry entry = new ModuleEntry();
                        entry.value = ValueDecoder.decode(LicenseDataReader.readBlock(input));
                        entries.add(entry);
                     }
                     catch(MalformedEntryException e)
                     {
                        // entries that cannot be decoded are skipped
                     }
                  }

                  // licenseData is passed on decrypted but otherwise unparsed.
                  return new License(licenseData, licenseName, licenseOwner, licenseVersion, licenseFlag,
                        features, products, entries);
               }
            }
            catch(IndexOutOfBoundsException e)
            {
               // Index errors, such as a header cut off before its version bytes, become
               // InvalidLicenseException with the original kept as the cause.
               throw new InvalidLicenseException(e);
            }
            catch(IOException e)
            {
               // I/O failures, including EOFException from a truncated body, are wrapped the same
               // way.
               throw new InvalidLicenseException(e);
            }
         }
         finally
         {
            // Closes whichever stream is current: the body stream after parsing, or the first
            // stream if reading failed earlier; closeQuietly also accepts null when stripHeader
            // threw before any stream existed.
            IOUtils.closeQuietly(stream);
         }
      }
   }
}
