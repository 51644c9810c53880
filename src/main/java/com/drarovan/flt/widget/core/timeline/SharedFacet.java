package com.drarovan.flt.widget.core.timeline;

/** The shared facet kind, named by the accessors that return it; it has no members of its own. */
public class SharedFacet
{
}
