package unnamed;

/**
 * The view of an equaliser point: its label above a row of the output, input and gain values and
 * the modulation amount, plus the extra input and gain values of an optional point. The row is
 * the root, which EqPointDescriptor binds with the view.
 */
public class EqPointView extends Box implements ModelView {
    private final ClipLaneRenderer model;
    private final TextLabel label = TextLabel.create();
    private final Box root = new Box();
    private final TextLabel output = TextLabel.create();
    private final TextLabel input = TextLabel.create();
    private final TextLabel gain = TextLabel.create();
    private final TextLabel amount = TextLabel.create();
    private final TextLabel inputExtra;
    private final TextLabel gainExtra;

    protected EqPointView(final ClipLaneRenderer model) {
        this.model = model;
        add(label);
        root.add(output);
        root.add(input);
        root.add(gain);
        root.add(amount);
        if (model.isOptional()) {
            inputExtra = TextLabel.create();
            gainExtra = TextLabel.create();
            root.add(inputExtra);
            root.add(gainExtra);
        } else {
            inputExtra = null;
            gainExtra = null;
        }
        add(root);
    }

    public static EqPointView create(final ClipLaneRenderer model) {
        return new EqPointView(model);
    }

    public ClipLaneRenderer getModel() {
        return model;
    }

    public void setLabel(final String text) {
        label.setText(text);
    }

    public Component getRoot() {
        return root;
    }

    public TextLabel getOutput() {
        return output;
    }

    public TextLabel getInput() {
        return input;
    }

    public TextLabel getGain() {
        return gain;
    }

    public TextLabel getAmountView() {
        return amount;
    }

    /** The extra input value, or null when the point is not optional. */
    public TextLabel getInputExtra() {
        return inputExtra;
    }

    /** The extra gain value, or null when the point is not optional. */
    public TextLabel getGainExtra() {
        return gainExtra;
    }
}
