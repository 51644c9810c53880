package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Work done for a project in two steps: start registers what the work needs, finish completes it.
 * The commands of the task name the handles that carry the work out.
 */
public abstract class ProjectTask {

    private final Project project;
    private final Commands commands = new Commands();

    protected ProjectTask(Project project) {
        assert Assert.check(project != null);
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    protected Commands commands() {
        return commands;
    }

    public abstract void start();

    public abstract void finish();

    /** The handle that carries out the work for each name. */
    public static final class Commands {
        private final Map<String, TaskHandle> handles = new LinkedHashMap<>();

        public void register(String[] names, TaskHandle handle) {
            for (String name : names) {
                handles.put(name, handle);
            }
        }
    }
}
