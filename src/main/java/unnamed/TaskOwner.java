package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import java.util.List;

/**
 * Owner of the forwarding tasks: writes a slot's items, and runs its own deferred task.
 */
public interface TaskOwner {

    void apply(MessageWriter writer, int slot, List items);

    void runTask();

    static void runTask(final TaskOwner owner) {
        owner.runTask();
    }
}
