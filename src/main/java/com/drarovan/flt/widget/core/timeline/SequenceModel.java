package com.drarovan.flt.widget.core.timeline;

/**
 * Type of the sequence models the timeline widgets show, registered by the float widgets module.
 * As a context (Context2) it is the one that automation sequence handles refer to.
 */
public class SequenceModel extends ValueEventSequenceWidgetType implements com.drarovan.ramona.core.Context2 {

    public static final SequenceModel INSTANCE = new SequenceModel();

    private SequenceModel() {
        super("sequence_model", 0);
    }
}
