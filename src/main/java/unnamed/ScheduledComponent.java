package unnamed;

import com.drarovan.ramona.core.Scheduler;

/**
 * A component of a processing graph that runs on a scheduler, unless its descriptor marks it as
 * external.
 */
public interface ScheduledComponent {
    Descriptor getDescriptor();

    void setScheduler(Scheduler scheduler);

    /** What a component is: whether it is external, and its context. */
    interface Descriptor {
        boolean isExternal();

        Context getContext();
    }

    /** The context a component runs in. */
    interface Context {
        Scheduler getScheduler();
    }
}
