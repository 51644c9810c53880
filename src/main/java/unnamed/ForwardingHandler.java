/*
 * Stores a handler, a list and a flag at construction, and on write passes the message writer
 * together with the stored list and flag to the handler's process method.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

class ForwardingHandler extends ProductDefinition {

    @Override
    protected void write(MessageWriter writer) {
        handler.process(writer, items, flag);
    }

    final List items;
    final boolean flag;
    final WriteHandler handler;

    ForwardingHandler(WriteHandler handler, List items, boolean flag) {
        this.handler = handler;
        this.items = items;
        this.flag = flag;
    }

}
