package unnamed;

/**
 * A control that fires a trigger, such as re-starting a generator's clock, with its name and
 * the text that explains it.
 */
public class TriggerBox extends ValueModel {
    private String description;

    protected TriggerBox() {
    }

    public static TriggerBox create(final String text) {
        final TriggerBox box = new TriggerBox();
        box.initType(false, ParameterType.SCALAR);
        box.initDefaults();
        box.setValue(0);
        box.setText(text);
        box.finishInit();
        return box;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }
}
