package unnamed;

import java.util.List;

/**
 * Processes a list of items, writing its output to a message writer.
 */
public interface ItemProcessor {

    void process(com.drarovan.ramona.core.MessageWriter out, List items);
}
