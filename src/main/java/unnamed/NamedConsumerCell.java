/*
 * Adds nothing to NamedConsumer; the constructor passes the name and sink straight through.
 */
package unnamed;

import java.util.function.Consumer;

public class NamedConsumerCell extends NamedConsumer {


    public NamedConsumerCell(String s, Consumer sink) {
        super(s, sink);
    }

}
