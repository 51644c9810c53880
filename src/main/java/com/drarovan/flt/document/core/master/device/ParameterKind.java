package com.drarovan.flt.document.core.master.device;

import unnamed.DetectorBase;

/**
 * The type descriptor of parameter nodes: their three fields, label, enabled and binding, named by
 * the keys that change events and references carry.
 */
public class ParameterKind extends DetectorBase {

    public static final ParameterKind INSTANCE = new ParameterKind();
    /** The same instance, under the name parameter declarations use for their target type. */
    public static final ParameterKind DEFAULT = INSTANCE;

    private ParameterKind() {
        super("parameter", 0);
    }

    /**
     * The node given, as the parameter node of this type.
     */
    public Object peerOf(final Object node) {
        return asInstance(node);
    }

    public Object labelField() {
        return "label";
    }

    public Object enabledField() {
        return "enabled";
    }

    public Object bindingField() {
        return "binding";
    }
}
