package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The model a report or inspector panel is built from. Requests to bring an item into view reach
 * the visibility handlers that the panel's parts registered with it.
 */
public abstract class PanelModel extends Component implements MenuContext {
    /** The handlers by the part that registered them; a part has one handler at a time. */
    private final Map<Object, MenuContext> visibilityHandlers = new LinkedHashMap<>();

    protected PanelModel() {
    }

    /** Registers the owner's handler for requests to bring items into view, in place of one it had. */
    public void addVisibilityHandler(final Object owner, final MenuContext handler) {
        visibilityHandlers.put(owner, handler);
    }

    /** Hands the request to every registered handler, in the order they were added. */
    @Override
    public void makeItemVisible(final Object item) {
        for (final MenuContext handler : new ArrayList<>(visibilityHandlers.values())) {
            handler.makeItemVisible(item);
        }
    }
}
