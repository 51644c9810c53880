package unnamed;

import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * Where a protocol message writes its fields, in the order the message's type declares them.
 */
public interface Writer {

    void writeInt(int value) throws InvalidRequestException;
}
