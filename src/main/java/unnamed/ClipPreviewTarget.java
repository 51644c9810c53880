package unnamed;

/**
 * Shows a preview of a clip being drawn, from start to end.
 */
public interface ClipPreviewTarget {

    void drawPreview(double start, double end);
}
