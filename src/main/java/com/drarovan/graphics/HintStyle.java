/*
 * Font hinting levels from NONE to FULL, plus DEFAULT.
 */
package com.drarovan.graphics;

public enum HintStyle {
   DEFAULT,
   NONE,
   SLIGHT,
   MEDIUM,
   FULL
}
