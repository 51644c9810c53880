package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An object of the model that can be configured, taken as a group or a context, with the classes
 * that describe it.
 */
public interface Configurable {

    com.drarovan.ramona.core.Group toGroup();

    Device2 getContextClass();

    Context2 toContext();

    Clip2 getGroupClass();
}
