package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * Modifiers of a paste that the keys held while pasting choose.
 */
public final class QgV {

    public static final InsertModifier LgY = new InsertModifier("paste_lgy");
    public static final InsertModifier Fp = new InsertModifier("paste_fp");
    public static final InsertModifier BoG = new InsertModifier("paste_bog");

    private QgV() {
    }
}
