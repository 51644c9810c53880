package com.drarovan.flt.widget.core.timeline;

/** The title area widget kind, named by the accessors that return it; it has no members of its own. */
public class TitleAreaWidget
{
}
