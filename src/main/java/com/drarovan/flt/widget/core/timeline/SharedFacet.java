package com.drarovan.flt.widget.core.timeline;

/**
 * The shared facet kind: the concrete level under SharedFacetBase, which its accessors answer as
 * this object at each level of its class chain.
 */
public abstract class SharedFacet extends SharedFacetBase
{
}
