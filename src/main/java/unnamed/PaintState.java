/*
 * Life-cycle stages of a paint event, listed in the order it passes through them.
 */
package unnamed;

public enum PaintState {
  IN_QUEUE,
  PROCESSING,
  FINISHED_PROCESSING
}
