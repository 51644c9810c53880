package unnamed;

import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * Where a protocol message writes its fields, in the order the message's type declares them.
 */
public interface Writer {

    void writeInt(int value) throws InvalidRequestException;

    /** Writes the relation of the group under the id. */
    void write(com.drarovan.ramona.core.Group target, int relationId);
}
