package com.drarovan.flt.widget.core.timeline.renderer;

public class ClipRegionRenderer {
}
