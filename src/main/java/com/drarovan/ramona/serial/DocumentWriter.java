package com.drarovan.ramona.serial;

import com.drarovan.base.io.WriteException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import unnamed.DocumentRewriter;
import unnamed.FloatCoreModule;

/**
 * Writes groups as the objects of a document: each group is an object of the document class the
 * program registers for it, and writes its own values and the groups it holds into it
 * (Group.write). The writer knows which groups it has written.
 */
public class DocumentWriter {

    private final Set<Object> written = Collections.newSetFromMap(new IdentityHashMap<>());
    private DocumentRewriter object;

    /** True when the object is written by this writer. */
    public boolean contains(Object object) {
        return written.contains(object);
    }

    /** Marks the object as written; false when it already was. */
    public boolean markWritten(Object object) {
        return written.add(object);
    }

    /** The document object being written. */
    public DocumentRewriter getObject() {
        return object;
    }

    /** The group as a document object of its class, holding what the group writes. */
    public DocumentRewriter writeObject(final Group group) throws WriteException {
        final String className = FloatCoreModule.getClassName(group);
        if (className == null) {
            throw new WriteException("No document class for " + group.getClass().getName());
        }
        final DocumentRewriter outer = object;
        final DocumentRewriter result = new DocumentRewriter(new NameToken(className));
        object = result;
        markWritten(group);
        try {
            group.write(this);
        }
        finally {
            object = outer;
        }
        group.afterWrite(this);
        return result;
    }

    /** Writes a plain value (text, number, flag, uuid) under the name; a null value is left out. */
    public void write(final String name, final Object value) {
        if (value != null) {
            object.put(new KeyToken(name), value);
        }
    }

    /** Writes the group as the object under the name; no group is left out. */
    public void writeObject(final String name, final Group group) throws WriteException {
        if (group != null) {
            object.setChild(new KeyToken(name), writeObject(group));
        }
    }

    /** Writes the groups as the list of objects under the name. */
    public void writeObjects(final String name, final List groups) throws WriteException {
        final List<Object> list = new ArrayList<>();
        for (final Object group : groups) {
            list.add(writeObject((Group) group));
        }
        object.put(new KeyToken(name), list);
    }
}
