package com.drarovan.flt.widget.core.timeline;

/**
 * Type of the sequence models the timeline widgets show, registered by the float widgets module.
 */
public class SequenceModel extends ValueEventSequenceWidgetType {

    public static final SequenceModel INSTANCE = new SequenceModel();

    private SequenceModel() {
        super("sequence_model", 0);
    }
}
