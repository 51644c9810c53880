package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.Session;
import unnamed.Target3;
import unnamed.HeaderContext;

/**
 * Visitor for clip insertion targets, one method per target kind.
 */
public interface ClipInsertionVisitor extends Session {
    /** The modifier of a paste that replaces the clips already in the slots. */
    unnamed.InsertModifier REPLACE = new unnamed.InsertModifier("replace");

    Target3 visitClipLauncher(ClipLauncherClipInsertionPoint clipLauncherClipInsertionPoint, HeaderContext context);

    Target3 visitArranger(ArrangerClipInsertionPoint arrangerClipInsertionPoint, HeaderContext context);

    /**
     * Defaults to false; an implementation returns true to mark itself as the default visitor.
     */
    default boolean isDefault() {
        return false;
    }
}
