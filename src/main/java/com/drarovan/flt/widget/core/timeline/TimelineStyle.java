package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;

import unnamed.TimelineElementType;

/**
 * Type of the timeline elements: the shared type every timeline element answers as its style.
 * The float widgets module initializes, resolves and completes it with its other types.
 */
public class TimelineStyle extends TimelineElementType {

    public static final TimelineStyle INSTANCE = new TimelineStyle();

    private TimelineStyle() {
        super("timeline_style", 0);
    }

    public void initialize() {
    }

    public void resolve() {
    }

    public void complete() {
    }

    /** The object seen as an instance of this type; the view shares the object's values. */
    public Object resolve(Context2 object) {
        return object;
    }
}
