package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A selection item that stands for a context, which selecting it moves the selection onto.
 */
public interface ContextResolver extends ValueResolver {

    Context2 getContext();
}
