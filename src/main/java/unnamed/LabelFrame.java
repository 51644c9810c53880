package unnamed;

/**
 * Frames a label (such as a placeholder text): the label can fill the frame's width and height.
 */
public class LabelFrame extends FramedView {

    protected LabelFrame(final Component label, final boolean fillWidth, final boolean fillHeight) {
        super(label);
        setFillWidth(fillWidth);
        setFillHeight(fillHeight);
    }

    public static LabelFrame wrap(final Component label, final boolean fillWidth, final boolean fillHeight) {
        return new LabelFrame(label, fillWidth, fillHeight);
    }
}
