package com.drarovan.flt.document.core.iface;

/**
 * Context type that adds no members of its own.
 */
public interface SelectionMarker extends com.drarovan.ramona.core.Context2
{

}
