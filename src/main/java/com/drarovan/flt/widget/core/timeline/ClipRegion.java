package com.drarovan.flt.widget.core.timeline;

public abstract class ClipRegion {
}
