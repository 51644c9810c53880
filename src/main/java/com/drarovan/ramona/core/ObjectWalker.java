package com.drarovan.ramona.core;

import unnamed.AtomObserver;

/**
 * Walks the object tree: it is asked whether to enter each child and each relationship, and
 * visits every object it enters.
 */
public interface ObjectWalker {

    boolean shouldWalkChild(Group child);

    boolean shouldWalkRelationship(AtomObserver relationship, Group owner);

    void visit(Context2 object);
}
