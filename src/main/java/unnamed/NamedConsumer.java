package unnamed;

import java.util.function.Consumer;

/**
 * An action with a name that is shown for it, done by handing its target to a consumer. As the
 * response to a press (a double click's action), it is done with the press's event.
 */
public abstract class NamedConsumer implements InputResponse {
    private final String name;
    private final Consumer consumer;

    protected NamedConsumer(String name, Consumer consumer) {
        this.name = name;
        this.consumer = consumer;
    }

    public String getName() {
        return name;
    }

    /**
     * Performs the action on the target.
     */
    public void accept(Object target) {
        consumer.accept(target);
    }
}
