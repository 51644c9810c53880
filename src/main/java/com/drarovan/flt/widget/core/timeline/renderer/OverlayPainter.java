package com.drarovan.flt.widget.core.timeline.renderer;

public interface OverlayPainter {
}
