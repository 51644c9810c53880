package unnamed;

import com.drarovan.graphics.FontProvider;

/**
 * Layout helpers for widgets: alignment, and texts cut to a width.
 */
public final class WidgetLayout {
    private WidgetLayout() {
    }

    /**
     * Sets where the widget sits in the space it is given, from 0 (left, top) to 1.
     */
    public static void align(Component widget, float x, float y) {
        widget.setAlignmentX(x);
        widget.setAlignmentY(y);
    }

    /**
     * The text cut so that it fits the width with the ellipsis added; right-aligned texts lose
     * their start, others their end.
     */
    public static String truncate(String text, TextAlignment alignment, FontProvider font, double width,
            String ellipsis) {
        if (font.measureText(text).getWidth() <= width) {
            return text;
        }
        final boolean keepEnd = alignment == TextAlignment.RIGHT;
        for (int n = text.length() - 1; n > 0; n--) {
            final String cut = keepEnd ? ellipsis + text.substring(text.length() - n) : text.substring(0, n) + ellipsis;
            if (font.measureText(cut).getWidth() <= width) {
                return cut;
            }
        }
        return ellipsis;
    }
}
