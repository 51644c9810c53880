/*
 * Writes a UUID value under its key through the document writer's UUID call; the constructor hands
 * the key and value to the base serializer.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;
import java.util.UUID;

/**
 * A UUID serializer.
 */
public class UuidValueSerializer extends ValueSerializer
{

    public UuidValueSerializer(KeyToken key, UUID value) {
        super(key, value);
    }

    @Override
    protected void write(DocumentWriter output, SerialContext context) throws IOException {
        output.writeUuid((UUID) getValue());
    }
}
