package unnamed;

/**
 * A request to adjust one element of a clip: where it is and where it goes.
 */
public interface AdjustRequest {
    ClipEditorBase getEditor();

    ClipElement getElement();

    boolean isForward();

    int getLaneIndex();

    int getTrackIndex();

    double getOffset();

    double getLength();
}
