package unnamed;

/**
 * Something that makes the task that checks it, such as a record whose visibility is checked.
 */
public interface TaskSource {

    Task createTask(String id, TaskContext context);
}
