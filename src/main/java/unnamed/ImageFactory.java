package unnamed;

/**
 * Widget registry factory (type id 9423, from the range 9401-9449 taken for the registry's
 * written factories): builds the image of the item's body value, at its own size.
 */
public class ImageFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9423;
    }

    @Override
    public String getName() {
        return "Image";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ImageWidget.create(value.getBodyValue(), 0, 0, true);
    }
}
