/*
 * A text label with wrapping and selectable flags, both false until set, and a style override that
 * getStyle returns in place of the inherited style.
 */
package unnamed;

/**
 * A block of descriptive text shown under a title; it can wrap and its text can be selected.
 */
public class Description extends TextLabel {

    public Description(final String text) {
        super(text);
    }

    public static Description create(final String text) {
        // Null text becomes the empty string; the constructor itself passes text through
        // unchanged.
        return new Description(text != null ? text : "");
    }

    public boolean isWrapping() {
        return wrapping;
    }

    public void setWrapping(final boolean wrapping) {
        this.wrapping = wrapping;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(final boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public Style getStyle() {
        return descriptionStyle != null ? descriptionStyle : super.getStyle();
    }

    /**
     * Passing null clears the override, so getStyle falls back to the inherited style.
     */
    public void setStyle(final Style style) {
        this.descriptionStyle = style;
    }

    private boolean wrapping;
    private boolean selectable;
    private Style descriptionStyle;
}
