package unnamed;

/**
 * The licensed content properties as the preset code reads them: both the licence property and
 * the selection are the activation manager's merged report, so they always show what the
 * activation manager found and nothing else.
 */
public class PresetRegistry {

    private final ActivationManager activation;

    public PresetRegistry(ActivationManager activation) {
        assert Assert.check(activation != null);
        this.activation = activation;
    }

    public ObjectSetting licenseProperty() {
        return activation.getReportProperty();
    }

    public ObjectSetting getSelection() {
        return activation.getReportProperty();
    }
}
