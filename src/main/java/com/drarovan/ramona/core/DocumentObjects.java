package com.drarovan.ramona.core;

import java.util.Collection;
import java.util.Iterator;

/**
 * Checks over several document objects.
 */
public final class DocumentObjects {

    private DocumentObjects() {
    }

    /**
     * True when none of the objects is held by a parent.
     */
    public static boolean areDetached(final Collection objects) {
        for (final Iterator i = objects.iterator(); i.hasNext();) {
            final Object object = i.next();
            if (object instanceof Group && ((Group) object).getParent() != null) {
                return false;
            }
        }
        return true;
    }
}
