package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.binary.BinarySerializer;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The project manager's codec of documents in the compact binary format: it writes objects as
 * documents and reads such bytes back as the document object they hold.
 */
public class DocumentFileCodec {

    /**
     * The object as a document: a document object with all its properties, a device state as its
     * class with its free flag (its device and colours belong to the live model).
     */
    public byte[] serialize(final Object object) {
        assert Assert.check(object != null);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DocumentWriter writer = BinarySerializer.getInstance().createWriter(bytes)) {
            if (object instanceof DocumentRewriter) {
                ((DocumentRewriter) object).write(writer);
            } else {
                writer.begin(new NameToken(object.getClass().getName()));
                if (object instanceof DeviceState) {
                    writer.key(new KeyToken("free"));
                    writer.value(Boolean.valueOf(((DeviceState) object).isFree()));
                    writer.endProperty();
                }
                writer.end();
                writer.finish();
            }
        }
        catch (final IOException exc) {
            throw new UncheckedIOException(exc);
        }
        return bytes.toByteArray();
    }

    /** The document object that the bytes hold, as serialize writes it. */
    public Object deserialize(final byte[] content)
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        assert Assert.check(content != null);
        return DocumentRewriter.fromDocument(BinarySerializer.getInstance().read(new ByteArrayInputStream(content)));
    }
}
