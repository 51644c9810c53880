/*
 * A migration that derives a 32-bit id from a UUID held in the new document under key 153 and
 * writes it under key 3300. readValue declares the two property exceptions, for an element that is
 * missing or of the wrong type.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

import java.util.UUID;

public class UuidDocumentFormat extends PropertyMigration
{
    public UuidDocumentFormat()
    {
        super(1350291209916L, new NameToken[] {
            new NameToken(421)
        });
    }

    @Override
    protected void migrate(DocumentRewriter oldDocument, DocumentRewriter newDocument)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        UuidValueSerializer nodeIdentifier = (UuidValueSerializer)readValue(newDocument, nodeKey, UuidValueSerializer.class);
        // The value read must be a UUID, or the cast throws ClassCastException.
        UUID uuid = (UUID)nodeIdentifier.getValue();
        int shortId = lowBits(uuid);
        newDocument.setValue(uuidKey, shortId);
    }

    private static int lowBits(UUID uuid)
    {
        long bits = uuid.getLeastSignificantBits();
        // Keeps the low 32 bits of the least significant half; bits 0x123456789ABCDEF0 give
        // 0x9ABCDEF0, which is negative as an int.
        int lowBits = (int)(bits & 0xffffffffL);
        return lowBits;
    }

    private final KeyToken uuidKey = new KeyToken(3300);
    private final KeyToken nodeKey = new KeyToken(153);
}
