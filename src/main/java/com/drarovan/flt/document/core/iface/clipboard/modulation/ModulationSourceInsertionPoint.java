/*
 * An insertion point at a single modulation source. Its document is the source's project. Two
 * points match only when they hold the same source object, and doInsert casts the session to
 * ModulationSourceVisitor and calls visitModulationSource.
 */
package com.drarovan.flt.document.core.iface.clipboard.modulation;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.ModulationSource;
import unnamed.Session;
import unnamed.Target3;

public class ModulationSourceInsertionPoint extends ModulationInsertionPoint {

    private final ModulationSource source;

    public ModulationSourceInsertionPoint(final ModulationSource source) {
        this.source = source;
    }

    @Override
    public ProjectDocument getDocument() {
        // The source is stored unchecked, so a null source fails here with NullPointerException.
        return source.getProject();
    }

    public ModulationSource getSource() {
        return source;
    }

    @Override
    protected boolean sameAs(final Element2 e) {
        final ModulationSourceInsertionPoint other = (ModulationSourceInsertionPoint) e;

        // Compared by identity: two distinct source objects never match, even if equals would call
        // them equal.
        return this.source == other.source;
    }

    protected Target3 accept(final ModulationSourceVisitor visitor, final HeaderContext headerContext) {
        return visitor.visitModulationSource(this, headerContext);
    }

    @Override
    protected Target3 doInsert(final Session sessionData, final HeaderContext headerContext) {
        // Throws ClassCastException when the session is not a ModulationSourceVisitor.
        return accept((ModulationSourceVisitor) sessionData, headerContext);
    }
}
