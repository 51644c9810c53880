package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.MouseDragInteraction;

/**
 * The interaction of a selection click on a clip widget: it selects the clip.
 */
public class ClipSelectionInteraction implements MouseDragInteraction
{
    public ClipSelectionInteraction()
    {
    }
}
