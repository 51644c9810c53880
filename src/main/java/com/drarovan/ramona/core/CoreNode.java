package com.drarovan.ramona.core;

/**
 * A processing node seen at the core level of the model: the view of a node, editor, parameter or
 * device that its getCoreNode/getCoreRef/asCoreNode hands out (the object itself when it is one).
 * The node class with content ports is unnamed.CoreNode.
 */
public interface CoreNode extends CoreObject, CoreElement
{
}
