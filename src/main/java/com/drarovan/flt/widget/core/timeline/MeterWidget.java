package com.drarovan.flt.widget.core.timeline;

/** The meter widget kind, named by the accessors that return it; it has no members of its own. */
public interface MeterWidget
{
}
