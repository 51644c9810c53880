package com.drarovan.flt.control_surface.values;

/**
 * A parameter target that the user mapped to a control by hand; widgets show the parameter's own
 * name for it.
 */
public interface ManuallyMappedParameterTarget extends ParameterTarget {
}
