package com.drarovan.graphics;

/**
 * Whether text is hinted: as the canvas does by default, or not at all.
 */
public enum HintStyle2 {
   DEFAULT,
   OFF
}
