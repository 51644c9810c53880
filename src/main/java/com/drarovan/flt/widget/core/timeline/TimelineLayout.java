package com.drarovan.flt.widget.core.timeline;

/**
 * How the items of a timeline are laid out, as handed to its renderers.
 */
public interface TimelineLayout extends ItemSource {
}
