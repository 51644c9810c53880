package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the states of the views of contexts.
 */
public class StateRegistry {
    /** The registry of the program. */
    public static final StateRegistry INSTANCE = new StateRegistry();

    private final Map states = new HashMap();

    public static StateRegistry create() {
        return new StateRegistry();
    }

    /** The state kept for the context, made when there is none yet. */
    public Object resolve(final Object context) {
        Object state = states.get(context);
        if (state == null) {
            state = context;
            states.put(context, state);
        }
        return state;
    }
}
