package unnamed;

/**
 * A slider that follows a model: the slider control shows the model's value, and is moved again
 * whenever the model changes. Setting another model stops following the previous one.
 */
public abstract class ModelSlider extends BasicSlider {

    private SliderModel model;
    private final EventListener modelListener = event -> showModelValue();

    protected ModelSlider() {
    }

    public void setModel(final SliderModel model) {
        if (this.model != null)
            this.model.removeValueListener(modelListener);
        this.model = model;
        if (model != null) {
            model.addValueListener(modelListener);
            showModelValue();
        }
    }

    public SliderModel getModel() {
        return model;
    }

    /** Sets the model's value, as a drag of the slider does. */
    public void setValue(final double normalizedValue) {
        if (model != null)
            model.setNormalizedValue(normalizedValue);
    }

    private void showModelValue() {
        getDomSlider().setValue(model.getNormalizedValue());
    }
}
