package unnamed;

/**
 * Something that a task runs against: execute() does its work.
 */
public interface TaskTarget {
    void execute();
}
