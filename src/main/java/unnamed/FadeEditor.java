package unnamed;

/**
 * Changes the fades of clips and notes: fade times and curves, and crossfades moved between
 * neighbours. Each change is previewed while dragging and applied at the end; the history takes
 * back what the previews left.
 */
public interface FadeEditor {

    EditGroup getHistory();

    void previewFadeInTime(PlaceholderItem clip, double delta, boolean adjacentToo);

    void setFadeInTime(PlaceholderItem clip, double delta, boolean adjacentToo);

    void previewFadeOutTime(PlaceholderItem clip, double delta, boolean adjacentToo);

    void setFadeOutTime(PlaceholderItem clip, double delta, boolean adjacentToo);

    void previewFadeInCurve(PlaceholderItem clip, double curve);

    void setFadeInCurve(PlaceholderItem clip, double curve);

    void previewFadeOutCurve(PlaceholderItem clip, double curve, boolean fadeInToo);

    void setFadeOutCurve(PlaceholderItem clip, double curve, boolean fadeInToo);

    void previewClipCrossfadeMove(PlaceholderItem clip, double delta);

    void applyClipCrossfadeMove(PlaceholderItem clip, double delta);

    void previewFadeIn(OrderedMarker note, double length, boolean adjacentToo);

    void applyFadeIn(OrderedMarker note, double length, boolean adjacentToo);

    void previewFadeOut(OrderedMarker note, double length, boolean adjacentToo);

    void applyFadeOut(OrderedMarker note, double length, boolean adjacentToo);

    void previewFadeInCurve(OrderedMarker note, double curve);

    void applyFadeInCurve(OrderedMarker note, double curve);

    void previewFadeOutCurve(OrderedMarker note, double curve, boolean fadeInToo);

    void applyFadeOutCurve(OrderedMarker note, double curve, boolean fadeInToo);

    void previewNoteCrossfadeMove(OrderedMarker note, double delta);

    void applyNoteCrossfadeMove(OrderedMarker note, double delta);
}
