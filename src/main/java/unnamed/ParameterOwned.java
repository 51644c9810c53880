package unnamed;

import com.drarovan.ramona.core.ValueHistory;
import com.drarovan.ramona.core.ValueState;

/**
 * An object that belongs to the owner of a parameter.
 */
public interface ParameterOwned {

    /** The owner of the parameter the object belongs to. */
    ParameterOwner getParameterOwner();
}
