package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;

/**
 * The info of the hardware device that a hardware device selector has selected; the selector
 * holds it strongly.
 */
public class SelectedInfoRef extends Group {

    public SelectedInfoRef() {
    }
}
