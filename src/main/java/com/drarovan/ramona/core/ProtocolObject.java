package com.drarovan.ramona.core;

/**
 * An object of the protocol's object tree: it has an id, a parent, children by id and, for a
 * lock, the lock's number and the user that owns it.
 */
public interface ProtocolObject {

    int getId();

    ProtocolObject getParent();

    ProtocolObject getChild(int id);

    /** The lock this object stands for. */
    Lock getLock();

    /** Hands the object to another user. */
    void setOwner(Object user);

    /** A lock of an object, known by its number among that object's locks. */
    interface Lock {

        int getNumber();
    }
}
