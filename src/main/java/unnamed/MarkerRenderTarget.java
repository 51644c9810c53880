package unnamed;

/**
 * What clip markers are rendered to, one clip after another: painting, or hit testing.
 */
public interface MarkerRenderTarget {
  void beginClip(double pixelsPerUnit, double width, TimeSettings clip);

  void endClip(double pixelsPerUnit, double width, TimeSettings clip);

  /** Whether the clip's markers are being edited. */
  boolean isEditing();

  boolean isDragging();

  void renderMarker(Marker2 marker, double time, PaintTarget clip);
}
