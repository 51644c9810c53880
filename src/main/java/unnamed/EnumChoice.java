package unnamed;

/**
 * A choice of a setting's value among the constants of its kind: it shows the label of the value,
 * and a click opens the menu of the constants, where the one clicked becomes the setting's value.
 */
public class EnumChoice extends Component {
    private LabelProvider labelProvider;
    private Sizing sizePolicy;
    private AbstractSetting setting;

    /** A choice that shows the setting's value and sets it to the value chosen. */
    public static EnumChoice create(AbstractSetting setting) {
        final EnumChoice choice = new EnumChoice();
        choice.setting = setting;
        setting.addListener(event -> choice.repaint());
        return choice;
    }


    public String getLabel(Object value) {
        return MenuPopup.label(labelProvider, value);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return MenuPopup.measureChoices(this, MenuPopup.enumChoices(setting.getValue()), setting.getValue(), this::getLabel);
    }

    /** Draws the label of the setting's value in the choice's frame, as a choice widget does. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, getLabel(setting.getValue()), false);
    }

    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            return MenuPopup.chooser(this, MenuPopup.enumChoices(setting.getValue()), this::getLabel, setting::setValue);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }
}
