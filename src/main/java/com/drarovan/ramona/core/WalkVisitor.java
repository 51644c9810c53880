package com.drarovan.ramona.core;

import unnamed.AtomObserver;

/**
 * Visitor of a walk through an object graph: it chooses which children and relationships are
 * followed and is shown each context reached.
 */
public interface WalkVisitor
{
   boolean shouldWalkChild(Group child);

   boolean shouldWalkRelationship(AtomObserver source, Group target);

   void visit(Context2 context);
}
