package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/**
 * A timeline view of one sequence: the instances that SequenceWidgetType describes.
 */
public class SequenceView extends AbstractTimelineBase {

    protected SequenceView() {
    }
}
