package com.drarovan.flt.widget.theme;

import unnamed.ClipSource3;
import unnamed.cwW;

/**
 * The studio's widget theme.
 */
public interface bv extends cwW, ClipSource3 {

    /** The theme's named style fragments (such as "small"), by name. */
    java.util.Map<String, Object> getFragments();
}
