/*
 * Reads the bytes stored under the structure key of a metadata map and decodes them into a
 * document structure with the shared FloatDocumentStructure instance. I/O and serialization
 * failures during decoding are rethrown as InvalidMetaDataValueException for that key.
 */
package unnamed;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MetaDataValues;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.flt.document.file.FloatDocumentStructure;
import com.drarovan.ramona.serial.DocumentStructure;

import java.io.IOException;
import java.util.Map;

public final class StructureMetaDataReader
{
   public static DocumentStructure readStructure( final Map metaData )
      throws InvalidMetaDataValueException, MissingMetaDataValueException
   {
      final byte[] structureBytes = MetaDataValues.getBytes( metaData, "structure" );
      try
      {
         final DocumentStructure structure =
            (DocumentStructure) FloatDocumentStructure
               .getInstance()
               .decode( structureBytes );
         return structure;
      }
      catch( final IOException | SerializationException e )
      {
         // Only the cause's localized message is passed on, not the exception itself.
         throw new InvalidMetaDataValueException( "structure", e.getLocalizedMessage() );
      }
   }
}
