/*
 * Migrates one stored property. It reads a string property from the target rewriter and writes its
 * key back. It then decodes the string through a registry that holds a default decoder and an AES
 * key decoder, and writes the resulting bytes as a byte-array element under a second key.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class EncodedStringProperty extends PropertyMigration
{
    // Key material placeholder
    private static byte[] keyBytes = new byte[98];

    /**
     * Built once for the class from the default decoder and the AES key over keyBytes, and shared
     * by every migration.
     */
    private static Decoder codec = new ConverterRegistry( new Decoder[] {
            DefaultDecoder.create(), new AesKey( keyBytes, 0 ) }, 1 );

    @Override
    protected void migrate( DocumentRewriter from, DocumentRewriter to )
            throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        KeyToken key = new KeyToken( 6264 );
        String encoded = readStringProperty( to, key, "" );
        to.writeKey( key );
        byte[] encodedBuffer = codec.decode( encoded );
        KeyToken bufferKey = new KeyToken( 0x28B5 );
        to.writeElement( new ByteArrayStateSerializer( bufferKey, encodedBuffer ) );
    }

    public EncodedStringProperty()
    {
        // Passes its numeric identifier and a single name token to PropertyMigration.
        super( 1549972125520L, new NameToken[] { new NameToken( 1721 ) } );
    }
}
