package unnamed;

import java.util.function.Function;

/**
 * Shows one page at a time: its content is the index of the page shown, and the factory builds
 * the widget of each page when it is shown.
 */
public class PagedWidget extends ComponentNode {

    private final IntegerHolder content = new IntegerHolder(-1);
    private Function<Object, Component> factory;

    public static PagedWidget create() {
        final PagedWidget widget = new PagedWidget();
        widget.init();
        widget.initDefaults();
        widget.finishSetUp();
        return widget;
    }

    protected PagedWidget() {
        content.addListener(event -> showPage(content.getValue()));
    }

    public void setFactory(final Function<Object, Component> factory) {
        this.factory = factory;
        showPage(content.getValue());
    }

    /** The index of the page shown; binding it makes the widget follow another value. */
    public IntegerHolder getContent() {
        return content;
    }

    private void showPage(final Object index) {
        setContent(factory != null ? factory.apply(index) : null);
    }
}
