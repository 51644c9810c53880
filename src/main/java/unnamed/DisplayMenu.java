/*
 * Shows the current value of a selectable setting as text, cut to at most maxChars characters, and
 * passes each selection on to the setting. The constructor fills the text once and then refreshes
 * it on every setting change, while the visible setting drives setVisible. Changing the format or
 * maxChars refreshes the text. Hints, width ratio and minChars are only stored.
 */
package unnamed;

/**
 * A display-styled drop-down menu for a setting: it shows the chosen option as text, limited to
 * a number of characters, and chooses another from the setting's options.
 */
public class DisplayMenu extends EditorStyle {
    private final SelectableSetting setting;
    private final ValueCell text = new ValueCell("");
    private final BooleanSetting2 visible = new BooleanSetting2(true);
    private String styleName = "";
    private Object layoutHint;
    private Object secondaryHint;
    private Object format;
    private float widthRatio = 1.0f;
    private int minChars;
    /**
     * Integer.MAX_VALUE means no cut, because updateText cuts only text that is longer.
     */
    private int maxChars = Integer.MAX_VALUE;

    protected DisplayMenu(final SelectableSetting setting) {
        this.setting = setting;
        // Fills the text before listening, so the menu shows the current value at once.
        updateText();
        setting.addListener(event -> updateText());
        // Runs only on later changes, so setVisible is not called here for the initial true.
        visible.addListener(event -> setVisible(visible.getBoolValue()));
    }

    public static DisplayMenu create(final SelectableSetting setting) {
        return new DisplayMenu(setting);
    }

    private void updateText() {
        String s = String.valueOf(setting.getValue());
        if (s.length() > maxChars) {
            // For example, with maxChars 3, "yellow" becomes "yel". A negative maxChars makes
            // substring throw.
            s = s.substring(0, maxChars);
        }
        text.setValue(s);
        repaint();
    }

    /** The text shown, which a binding may replace. */
    public ValueCell textProperty() {
        return text;
    }

    public BooleanSetting2 visibleProperty() {
        return visible;
    }

    public void select(final Object option) {
        setting.select(option);
    }

    public void setStyleName(final String styleName) {
        this.styleName = styleName;
        repaint();
    }

    public void setLayoutHint(final Object hint) {
        layoutHint = hint;
    }

    public void setSecondaryHint(final Object hint) {
        secondaryHint = hint;
    }

    public void setFormat(final Object format) {
        this.format = format;
        updateText();
    }

    public void setWidthRatio(final float ratio) {
        widthRatio = ratio;
    }

    public void setMinChars(final int minChars) {
        this.minChars = minChars;
    }

    public void setMaxChars(final int maxChars) {
        this.maxChars = maxChars;
        // Cuts the current value again at once, so a lower limit applies without waiting for a
        // setting change.
        updateText();
    }
}
