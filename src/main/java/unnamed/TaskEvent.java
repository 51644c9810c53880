package unnamed;

/**
 * What a task hands to its event handler when it runs asynchronously: the callback that hears the
 * outcome (see BaseTask).
 */
public interface TaskEvent extends Callback2 {
}
