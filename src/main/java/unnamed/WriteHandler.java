package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import java.util.List;

/**
 * Writes a list of items, with a flag the caller passes on.
 */
public interface WriteHandler {

    void process(MessageWriter writer, List items, boolean flag);
}
