package unnamed;

import com.drarovan.ramona.core.ChoiceItem;

/**
 * How a popup chooser shows its choices.
 */
public enum PopupChooserOption implements ChoiceItem {
    LIST("list"),
    MENU("menu");

    private final String label;
    private ParameterRef owner;

    PopupChooserOption(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * Binds the constant to its reference; enum constants are shared, so this happens once.
     */
    public void apply(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
