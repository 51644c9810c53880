/*
 * Enum listing the two accumulation modes, SUM and SUMABS.
 */
package com.drarovan.graphics;

public enum AccumulateMode {
   SUM,
   SUMABS
}
