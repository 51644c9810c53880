package com.drarovan.flt.document.core.iface;

/**
 * A node of a document: it finds what belongs to it by class, on itself, among its components or
 * upwards in the document.
 */
public interface DocumentNode {

    /** The nearest object of the class, this node or one that contains it, or null. */
    Object lookup(Class type);

    /** The node's component of the class; the node must have one. */
    Object getComponent(Class type);

    /** The node's component of the class, or null. */
    Object findComponent(Class type);

    /** The model of the node: the list of entries its panel shows, one item view per entry. */
    ItemList getModel();
}
