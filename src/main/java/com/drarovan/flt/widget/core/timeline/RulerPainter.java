package com.drarovan.flt.widget.core.timeline;

/**
 * What paints a ruler widget. It adds no members of its own.
 */
public interface RulerPainter {
}
