package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AutomationTarget;

/**
 * Collects the automation targets of an object and of the groups it is attached in.
 */
public final class AutomationCurves {

    private AutomationCurves() {
    }

    public static List collect(Group device) {
        return com.drarovan.ramona.core.ModelTraversal.find(device, AutomationTarget.class, null);
    }
}
