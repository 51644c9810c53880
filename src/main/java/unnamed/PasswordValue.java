package unnamed;

/**
 * Password value, as its callers use it.
 */
public class PasswordValue extends PanelModel {
    private LabelValue labelValue;

    public PasswordValue(LabelValue labelValue) {
        this.labelValue = labelValue;
    }

}
