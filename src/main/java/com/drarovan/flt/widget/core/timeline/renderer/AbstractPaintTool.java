package com.drarovan.flt.widget.core.timeline.renderer;

public abstract class AbstractPaintTool {
}
