package unnamed;

/**
 * Shows a preview of a clip being drawn, from start over the length.
 */
public interface ClipPreviewTarget {

    void drawPreview(double start, double length);
}
