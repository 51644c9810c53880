package unnamed;

/**
 * Enum choice widget, as its callers build and set it up.
 */
public class EnumChoice extends Component {
    private LabelProvider labelProvider;
    private Sizing sizePolicy;
    private AbstractSetting setting;

    /** A choice that shows the setting's value and sets it to the value chosen. */
    public static EnumChoice create(AbstractSetting setting) {
        final EnumChoice choice = new EnumChoice();
        choice.setting = setting;
        return choice;
    }


    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }
}
