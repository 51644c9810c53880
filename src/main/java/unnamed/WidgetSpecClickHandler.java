package unnamed;

/**
 * Click handling of a widget-spec control: a click opens the widget of the spec in the clicked
 * control, made by the factory that made the control.
 */
public class WidgetSpecClickHandler implements ClickHandler {

    private final ComponentModel factory;
    private final Object spec;

    public WidgetSpecClickHandler(final ComponentModel factory, final Object spec) {
        this.factory = factory;
        this.spec = spec;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(final Component button) {
        final Component widget = factory.createWidget(spec);
        if (widget != null) {
            widget.setParent(button);
            button.setContent(widget);
            button.requestLayout();
        }
    }
}
