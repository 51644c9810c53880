package unnamed;

import com.drarovan.flt.control_surface.values.ParameterTarget;

/**
 * A value atom of the document, such as a groove setting, that a controller parameter can be
 * bound to; it names the parameter it belongs to.
 */
public interface TargetAtom extends ParameterTarget {
    LabelValue getTargetParameter();
}
