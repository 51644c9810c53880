package unnamed;

/**
 * An on/off control of a generator atom, with its name and the text that explains it.
 */
public class BooleanBox extends ValueModel {
    private String description;

    protected BooleanBox() {
    }

    public static BooleanBox create(final String text) {
        final BooleanBox box = new BooleanBox();
        box.initType(false, ParameterType.SCALAR);
        box.initDefaults();
        box.setValue(Boolean.FALSE);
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
