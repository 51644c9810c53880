package unnamed;

/**
 * The binder of a button whose content shows itself: the texts, tooltip and font of the button
 * are not handed on to the content.
 */
public class ButtonWidgetBinder implements IconSource {

    @Override
    public void bindText(final Component component, final String text) {
    }

    @Override
    public void bindTooltip(final Component component, final String tooltip) {
    }

    @Override
    public void bindFont(final Component component, final FontStyle font) {
    }
}
