/*
 * Builds a box of text labels for a chain container: twelve labels always, and eleven more only
 * when the container reports itself extended while the view is built. The constructor creates
 * every label and adds it to the box in a fixed order. The getters only hand out these labels, and
 * an extra getter returns null for a container that was not extended.
 */
package unnamed;

/**
 * The view of a function module: a row of a label for each input and output of the chain
 * container that FunctionDescriptor binds to them; an extended container also shows the extra
 * labels, which are null for any other. The view itself is the root.
 */
public class FunctionView extends Box implements ModelView {
    private final TextLabel rowA = TextLabel.create();
    private final TextLabel rowB = TextLabel.create();
    private final TextLabel outputLeftView = TextLabel.create();
    private final TextLabel outputRightView = TextLabel.create();
    private final TextLabel gainView = TextLabel.create();
    private final TextLabel panView = TextLabel.create();
    private final TextLabel modeView = TextLabel.create();
    private final TextLabel enabledView = TextLabel.create();
    private final TextLabel phaseView = TextLabel.create();
    private final TextLabel shapeView = TextLabel.create();
    private final TextLabel rateView = TextLabel.create();
    private final TextLabel depthView = TextLabel.create();
    /**
     * Each extra stays null unless the model was extended at construction, so any caller must
     * check for null before using it.
     */
    private final TextLabel primaryExtra;
    private final TextLabel shapeExtra;
    private final TextLabel rateExtra;
    private final TextLabel depthExtra;
    private final TextLabel tertiaryExtra;
    private final TextLabel outputExtra;
    private final TextLabel outputRightExtra;
    private final TextLabel gainExtra;
    private final TextLabel panExtra;
    private final TextLabel modeExtra;
    private final TextLabel enabledExtra;
    private final ChainContainer model;

    protected FunctionView(final ChainContainer model) {
        this.model = model;
        // Read once: the label fields are final, so a later change of the flag neither adds nor
        // removes labels.
        final boolean extended = model.isExtended();
        primaryExtra = extended ? TextLabel.create() : null;
        shapeExtra = extended ? TextLabel.create() : null;
        rateExtra = extended ? TextLabel.create() : null;
        depthExtra = extended ? TextLabel.create() : null;
        tertiaryExtra = extended ? TextLabel.create() : null;
        outputExtra = extended ? TextLabel.create() : null;
        outputRightExtra = extended ? TextLabel.create() : null;
        gainExtra = extended ? TextLabel.create() : null;
        panExtra = extended ? TextLabel.create() : null;
        modeExtra = extended ? TextLabel.create() : null;
        enabledExtra = extended ? TextLabel.create() : null;
        // Adding order decides the order of the box's children: the twelve base labels come first,
        // in this order, and any extras follow them.
        add(rowA);
        add(rowB);
        add(outputLeftView);
        add(outputRightView);
        add(gainView);
        add(panView);
        add(modeView);
        add(enabledView);
        add(phaseView);
        add(shapeView);
        add(rateView);
        add(depthView);
        // Tests the same flag that chose the field values, so add is never handed a null label.
        if (extended) {
            add(primaryExtra);
            add(shapeExtra);
            add(rateExtra);
            add(depthExtra);
            add(tertiaryExtra);
            add(outputExtra);
            add(outputRightExtra);
            add(gainExtra);
            add(panExtra);
            add(modeExtra);
            add(enabledExtra);
        }
    }

    /** The view of the container's function. */
    public static FunctionView create(final ChainContainer model) {
        // Returns a new view on every call; the protected constructor also lets subclasses build
        // one.
        return new FunctionView(model);
    }

    public ChainContainer getModel() {
        return model;
    }

    /** The row that holds all the labels. */
    public Component getRoot() {
        // The box itself, so the root and the view are the same component, and adding the root
        // elsewhere moves every label with it.
        return this;
    }

    public TextLabel getRowA() {
        return rowA;
    }

    public TextLabel getRowB() {
        return rowB;
    }

    public TextLabel getOutputLeftView() {
        return outputLeftView;
    }

    public TextLabel getOutputRightView() {
        return outputRightView;
    }

    public TextLabel getGainView() {
        return gainView;
    }

    public TextLabel getPanView() {
        return panView;
    }

    public TextLabel getModeView() {
        return modeView;
    }

    public TextLabel getEnabledView() {
        return enabledView;
    }

    public TextLabel getPhaseView() {
        return phaseView;
    }

    public TextLabel getShapeView() {
        return shapeView;
    }

    public TextLabel getRateView() {
        return rateView;
    }

    public TextLabel getDepthView() {
        return depthView;
    }

    /**
     * Null when the container was not extended; the same holds for every extra getter below.
     */
    public TextLabel getPrimaryExtra() {
        return primaryExtra;
    }

    public TextLabel getShapeExtra() {
        return shapeExtra;
    }

    public TextLabel getRateExtra() {
        return rateExtra;
    }

    public TextLabel getDepthExtra() {
        return depthExtra;
    }

    public TextLabel getTertiaryExtra() {
        return tertiaryExtra;
    }

    public TextLabel getOutputExtra() {
        return outputExtra;
    }

    public TextLabel getOutputRightExtra() {
        return outputRightExtra;
    }

    public TextLabel getGainExtra() {
        return gainExtra;
    }

    public TextLabel getPanExtra() {
        return panExtra;
    }

    public TextLabel getModeExtra() {
        return modeExtra;
    }

    public TextLabel getEnabledExtra() {
        return enabledExtra;
    }
}
