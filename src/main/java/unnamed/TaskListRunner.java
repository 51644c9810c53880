/*
 * When run, refreshes each StatefulControl in the stored list in order; the list reference is
 * kept, not copied.
 */
package unnamed;

import java.util.List;

final class TaskListRunner implements Runnable
{

    final List tasks;

    TaskListRunner(List tasks)
    {
        this.tasks = tasks;
    }

    @Override
    public void run()
    {
        for (final StatefulControl task : (List<StatefulControl>) tasks)
        {
            task.refresh();
        }
    }
}
