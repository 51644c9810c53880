package unnamed;

import com.drarovan.ramona.core.ContextRef;

/**
 * Makes the task that looks up a value of one kind, known by the factory's name.
 */
public abstract class ValueFactoryBase {

    private final String name;

    protected ValueFactoryBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Task create(TaskScope scope, TaskOptions options, ContextRef context, String argument);
}
