package com.drarovan.flt.widget.core.timeline.interaction;

public class ClipSelectionInteraction {
}
