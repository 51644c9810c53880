/*
 * Three kinds of pointing device: mouse, pen and touch.
 */
package unnamed;

public enum PointerDeviceKind {
  MOUSE,
  PEN,
  TOUCH
}
