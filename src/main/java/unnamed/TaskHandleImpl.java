package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task of the application, numbered in the order the tasks were made and named for the user.
 */
public abstract class TaskHandleImpl extends TaskHandle {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final int id = nextId.getAndIncrement();
    private final String name;

    protected TaskHandleImpl(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
