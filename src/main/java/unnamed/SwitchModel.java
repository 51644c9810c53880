package unnamed;

/**
 * Switch model, as its callers use it.
 */
public class SwitchModel extends Component {
    private Themes palette;


    public void setPalette(Themes themes) {
        this.palette = themes;
    }

    private com.drarovan.ramona.core.BooleanValue value;

    /** A switch shown for the flag: on while the flag is set. */
    public static SwitchModel of(final com.drarovan.ramona.core.BooleanValue value) {
        final SwitchModel model = new SwitchModel();
        model.value = value;
        return model;
    }

    /** The flag the switch shows and sets, or null for a switch made without one. */
    public com.drarovan.ramona.core.BooleanValue getValue() {
        return value;
    }
}
