/*
 * Provides one shared handle type instance; subclasses give their own name and id.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.PeerInput;

/**
 * Type of the timeline handles.
 */
public class HandleType extends PeerInput {

    public static final HandleType INSTANCE = new HandleType("handle_type", 0);

    protected HandleType(String name, int id) {
        super(name, id);
    }
}
