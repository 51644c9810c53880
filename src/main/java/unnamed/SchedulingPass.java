package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Scheduler;

/**
 * Gives the components of a graph their scheduler before it runs.
 */
public class SchedulingPass {
    /**
     * Gives every non-external component the scheduler and returns whether an external component
     * was seen.
     */
    public boolean assign(final Iterable<? extends Context2> components, final Scheduler scheduler) {
        final boolean[] found = new boolean[1];
        final GraphVisitor visitor = new GraphVisitor(this, found, scheduler);
        for (final Context2 component : components) {
            visitor.visit(component);
        }
        return found[0];
    }
}
