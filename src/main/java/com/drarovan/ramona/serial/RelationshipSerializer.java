/*
 * Writes a relationship's items as one list in iteration order, skipping any item that the filters
 * set at construction reject.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.DocumentWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import unnamed.ReferenceTarget;
import unnamed.SerialContext;

/**
 * Writes the items of a relationship that its filters accept, as a list.
 */
public class RelationshipSerializer {
    private final RelationshipFilters filters;

    protected RelationshipSerializer(final RelationshipFilters filters) {
        this.filters = filters;
    }

    public RelationshipFilters getFilters() {
        return this.filters;
    }

    public void write(final DocumentWriter writer, final List items, final SerialContext context)
        throws IOException
    {
        // The list is opened and closed whatever the filters accept, so an empty relationship, or
        // one whose items are all rejected, is still written as an empty list.
        writer.beginList();
        for (final Iterator i = items.iterator(); i.hasNext();) {
            // Each item must be a ReferenceTarget or the cast fails.
            final ReferenceTarget item = (ReferenceTarget) i.next();
            if (this.filters.accepts(item)) {
                item.write(writer, context);
            }
        }
        writer.endList();
    }
}
