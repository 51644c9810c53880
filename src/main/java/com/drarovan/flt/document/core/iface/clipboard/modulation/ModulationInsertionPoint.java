/*
 * Base for modulation insertion points, which give the base no clip and direct pastes to a
 * ModulationSourceVisitor.
 */
package com.drarovan.flt.document.core.iface.clipboard.modulation;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

public abstract class ModulationInsertionPoint extends DocumentInsertionPoint {

    protected ModulationInsertionPoint() {
        // Passes null to the base, unlike ModulatorInsertionPoint, which passes a clip through.
        super(null);
    }

    @Override
    public Class getType() {
        return ModulationSourceVisitor.class;
    }
}
