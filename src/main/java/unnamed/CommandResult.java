package unnamed;

import java.util.List;

/**
 * The result of a command that the engine ran: failed, or the values it produced.
 */
public class CommandResult extends TaskResult {
    public CommandResult(final boolean failed, final List values) {
        super(failed, values);
    }

    public boolean failed() {
        return isFailed();
    }

    public Entry get(final int index) {
        return getEntry(index);
    }
}
