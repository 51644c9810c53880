package unnamed;

import java.util.function.Consumer;

/**
 * An action that a click or a context menu offers, with the text shown for it; done by handing
 * the pointer event to its consumer.
 */
public class MouseAction extends NamedConsumerWidget {
    public MouseAction(String description, Consumer action) {
        super(description, action);
    }
}
