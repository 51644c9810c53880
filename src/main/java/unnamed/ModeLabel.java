package unnamed;

/**
 * A descriptive text of a preferences panel that can be marked as the one that applies (the
 * description of the selected mode is shown selected).
 */
public class ModeLabel extends TextLabel {

    public ModeLabel(final String text) {
        super(text);
        setStyleClass("Description");
    }

    /** Marks the text as the one that applies now. */
    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
    }
}
