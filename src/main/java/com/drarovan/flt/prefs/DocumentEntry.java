package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;

import unnamed.*;

/**
 * An entry of a document: a file the browser lists under its name, and the event bindings a
 * control surface keeps in it.
 */
public class DocumentEntry {
    private final String name;
    private final List bindings = new ArrayList();

    public DocumentEntry() {
        this("");
    }

    public DocumentEntry(final String name) {
        this.name = name;
    }

    /** The entry's name, as a label. */
    public LabelValue getName() {
        return new LabelText(name);
    }

    /** The event bindings kept in the entry; the list is live. */
    public List getBindings() {
        return bindings;
    }
}
