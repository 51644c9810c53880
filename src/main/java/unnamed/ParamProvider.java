package unnamed;

import com.drarovan.ramona.core.Scheduler;

/**
 * Provides a parameter's value, and resolves what it is bound to against a scheduler.
 */
public interface ParamProvider {
    ValueSource getValueSource();

    void resolve(Scheduler scheduler);
}
