package unnamed;

import com.drarovan.flt.control_surface.values.ParameterTarget;

/**
 * A page of remote controls of a device: its name and the parameter at each position.
 */
public interface PageTarget {

    MeterSource getNameValue();

    /** The parameter the page maps at index; null when the position is empty. */
    ParameterTarget getParameter(int index);
}
