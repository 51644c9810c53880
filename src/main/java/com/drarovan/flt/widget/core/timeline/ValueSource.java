package com.drarovan.flt.widget.core.timeline;

/** The source of the values that a timeline content widget shows. */
public interface ValueSource
{
}
