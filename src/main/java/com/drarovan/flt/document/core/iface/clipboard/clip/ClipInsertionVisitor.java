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
     * At an arranger point a clip is warped to the arranger's tempo (the point's default modifier),
     * which the user may turn off; elsewhere no modifier changes what an insertion does.
     */
    @Override
    default int count(unnamed.Element2 point) {
        return point instanceof ArrangerClipInsertionPoint ? com.drarovan.flt.document.core.iface.clipboard.PasteFlag.WARP.getBitMask() : 0;
    }

    /**
     * Defaults to false; an implementation returns true to mark itself as the default visitor.
     */
    default boolean isDefault() {
        return false;
    }
}
