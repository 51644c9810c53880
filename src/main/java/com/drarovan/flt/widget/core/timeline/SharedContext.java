/*
 * A DetailControlWidget subtype with one shared instance named "shared_context"; it adds no other
 * members.
 */
package com.drarovan.flt.widget.core.timeline;


/**
 * Type shared by the timeline delegates.
 */
public class SharedContext extends com.drarovan.flt.widget.core.timeline.DetailControlWidget {

    public static final SharedContext INSTANCE = new SharedContext("shared_context", 0);

    protected SharedContext(String name, int id) {
        super(name, id);
    }
}
