package com.drarovan.ramona.core;

import unnamed.RelationshipType;

/**
 * Visits the objects of a model tree. A walk asks whether to go into each child and each
 * relationship before it visits the objects it meets; by default it walks everything.
 */
public interface TreeVisitor {

    default boolean shouldWalkChild(Group object) {
        return true;
    }

    default boolean shouldWalkRelationship(RelationshipType type, Group child) {
        return true;
    }

    void visit(ModelObject object);
}
