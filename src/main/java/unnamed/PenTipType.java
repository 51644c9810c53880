/*
 * Three kinds of pen tip: barrel, inverted and eraser.
 */
package unnamed;

public enum PenTipType {
  BARREL,
  INVERTED,
  ERASER
}
