/*
 * Three-way setting: DEFAULT, or forced OFF or ON.
 */
package com.drarovan.graphics;

public enum AutoToggle {
   DEFAULT,
   OFF,
   ON
}
