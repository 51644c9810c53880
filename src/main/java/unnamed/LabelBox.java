/*
 * Wraps one Label in an EditorState and records whether the label should fill the width and the
 * height. The flags are only stored and read back.
 */
package unnamed;

/**
 * A label in a box that may stretch it across and down.
 */
public class LabelBox extends com.drarovan.flt.widget.core.timeline.EditorState {
    private Label label;
    private boolean fillWidth;
    private boolean fillHeight;

    public static LabelBox wrap(Label label, boolean fillWidth, boolean fillHeight) {
        final LabelBox box = new LabelBox();
        box.label = label;
        box.fillWidth = fillWidth;
        box.fillHeight = fillHeight;
        // The fields are set before setContent, so they are in place once the label becomes the
        // content.
        box.setContent(label);
        return box;
    }

    protected LabelBox() {
    }

    public Label getLabel() {
        return label;
    }

    public boolean isFillWidth() {
        return fillWidth;
    }

    public boolean isFillHeight() {
        return fillHeight;
    }
}
