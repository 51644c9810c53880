package unnamed;

/**
 * Widget registry factory (type id 9421, from the range 9401-9449 taken for the registry's
 * written factories): builds a slider showing the progress.
 */
public class ProgressBarFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9421;
    }

    @Override
    public String getName() {
        return "Progress bar";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return Slider.create();
    }
}
