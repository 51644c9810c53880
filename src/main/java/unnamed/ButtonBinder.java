/*
 * Pushes a button's colors, text, font and tooltip onto its content component, which must be a
 * LabelledContainer. Each bind method casts the component and hands off to the matching apply
 * method, which a subclass can override to drop that property. The apply methods also cast theme
 * colors to Color2 and fonts to FontDescriptor, so other implementations throw ClassCastException.
 * The static attach helper stands apart and only sets the widget's mapping target.
 */
package unnamed;


import com.drarovan.graphics.FontDescriptor;
public class ButtonBinder implements IconSource {
    /**
     * Attaches the model object that the widget shows or runs (a property, an action) as the
     * widget's mapping target, so that a controller mapped through the widget reaches the object.
     */
    public static void attach(final Component widget, final Object target) {
        widget.setMappingTarget(target);
    }

    /**
     * To change one property, a subclass overrides the apply method rather than the bind method;
     * NoOpButtonBinder does this for background and foreground.
     */
    public void applyBackground(final LabelledContainer container, final ThemeColor background) {
        container.setBackground((Color2)background);
    }

    public void applyForeground(final LabelledContainer container, final ThemeColor foreground) {
        container.setForeground((Color2)foreground);
    }

    public void applyBorder(final LabelledContainer container, final ThemeColor border) {
        container.setBorder((Color2)border);
    }

    public void applyText(final LabelledContainer container, final java.lang.String text) {
        // Empty text leaves the container's current text in place, so a style whose text is empty
        // does not wipe text set earlier through setText.
        if (!text.isEmpty()) {
            container.setText(text);
        }
    }

    public void applyFont(final LabelledContainer container, final FontStyle font) {
        container.setFontStyle((FontDescriptor)font);
    }

    public void applyTooltip(final LabelledContainer container, final java.lang.String tooltip) {
        container.setTooltip(tooltip);
    }

    @Override
    public void bindTooltip(final Component component, final java.lang.String tooltip) {
        applyTooltip((LabelledContainer)component, tooltip);
    }

    @Override
    public void bindFont(final Component component, final FontStyle font) {
        applyFont((LabelledContainer)component, font);
    }

    @Override
    public void bindBackground(final Component component, final ThemeColor background) {
        // Background values go to applyBackground, and border values in bindBorder go to
        // applyBorder.
        applyBackground((LabelledContainer)component, background);
    }

    @Override
    public void bindText(final Component component, final java.lang.String text) {
        applyText((LabelledContainer)component, text);
    }

    @Override
    public void bindForeground(final Component component, final ThemeColor foreground) {
        applyForeground((LabelledContainer)component, foreground);
    }

    @Override
    public void bindBorder(final Component component, final ThemeColor border) {
        applyBorder((LabelledContainer)component, border);
    }
}
