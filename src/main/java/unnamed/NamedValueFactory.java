/*
 * Singleton factory keyed by "name" that turns a string into a NamedTask with the given scope and
 * options.
 */
package unnamed;

import com.drarovan.ramona.core.ContextRef;

public class NamedValueFactory extends ValueFactoryBase
{
    public static NamedValueFactory getInstance() {
        return NamedValueFactory.INSTANCE;
    }
    
    private NamedValueFactory() {
        super("name");
    }
    
    @Override
    public Task create(final TaskScope taskScope, final TaskOptions taskOptions, final ContextRef contextRef, final String s) {
        // An empty string yields Tasks.none() instead of a task; a null string throws
        // NullPointerException here.
        if (s.isEmpty()) {
            return Tasks.none();
        }
        return new NamedTask(s, taskScope, taskOptions);
    }
    
    private static final NamedValueFactory INSTANCE;
    
    static {
        INSTANCE = new NamedValueFactory();
    }
}
