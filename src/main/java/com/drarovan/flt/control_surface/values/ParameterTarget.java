package com.drarovan.flt.control_surface.values;

/**
 * A parameter of the document that a controller's parameter proxy is bound to; it is itself the
 * ranged value the proxy sets.
 */
public interface ParameterTarget extends RangedValueTarget {
   /** Marks the parameter as controlled by hardware, or not. */
   void setIndication(boolean shouldIndicate);
}
