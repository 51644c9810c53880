package com.drarovan.flt.widget.core.timeline;

/**
 * The sequence view of the comping targets, as CompingTargetSequenceWidget creates it.
 */
public class CompingTargetSequenceView extends SequenceView {

    public CompingTargetSequenceView() {
    }
}
