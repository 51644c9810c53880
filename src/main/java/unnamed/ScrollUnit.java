/*
 * Whether a scroll amount counts in steps or in pixels.
 */
package unnamed;

public enum ScrollUnit {
  STEPS,
  PIXELS
}
