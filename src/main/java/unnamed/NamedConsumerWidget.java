/*
 * Adds nothing to NamedConsumer; the constructor passes its arguments straight through.
 */
package unnamed;

import java.util.function.Consumer;

public class NamedConsumerWidget extends NamedConsumer {

    public NamedConsumerWidget(String s, Consumer consumer) {
        super(s, consumer);
    }

}
