/*
 * Callbacks for a task's lifecycle: start, normal finish, replacement by another handle, or
 * failure with its throwable.
 */
package unnamed;

public abstract interface TaskListener
{
	public abstract void taskStarted(TaskHandle handle);

	public abstract void taskFinished(TaskHandle handle);

	public abstract void taskReplaced(TaskHandle handle, TaskHandle replacement);

	public abstract void taskFailed(TaskHandle handle, Throwable throwable);
}
