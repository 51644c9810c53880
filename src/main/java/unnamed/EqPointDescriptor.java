/*
 * Builds an EqPointView for a ClipLaneRenderer. It copies the renderer's label and binds the root
 * and the output, input and gain slots to keys read from the renderer. It then adds an amount
 * binding that depends on the modulator's type, and extra bindings only when the renderer is
 * optional.
 */
package unnamed;

public class EqPointDescriptor extends BaseDescriptor {
    @Override
    public String name() {
        return "EqPoint";
    }

    @Override
    public int typeId() {
        return 1855;
    }

    public ModelView create(ClipLaneRenderer clipLaneRenderer, WidgetListener widgetListener) {
        EqPointView eqPointView = EqPointView.create(clipLaneRenderer);
        eqPointView.setLabel(clipLaneRenderer.getLabelSource().getLabel());
        bindRoot(eqPointView, eqPointView.getRoot(), clipLaneRenderer, clipLaneRenderer.getRootKey());
        bindSlot(eqPointView.getOutput(), clipLaneRenderer, clipLaneRenderer.getOutputKey());
        bindSlot(eqPointView.getInput(), clipLaneRenderer, clipLaneRenderer.getInputKey());
        bindSlot(eqPointView.getGain(), clipLaneRenderer, clipLaneRenderer.getGainKey());
        // The amount slot is bound only when the modulator is a ModulatedSource, since its key
        // comes from that type's getAmountKey; otherwise the amount view stays unbound.
        if (clipLaneRenderer.getModulator() instanceof ModulatedSource) {
            bindSlot(eqPointView.getAmountView(), clipLaneRenderer, ((ModulatedSource)clipLaneRenderer.getModulator()).getAmountKey());
        }
        if (clipLaneRenderer.isOptional()) {
            bindOptional(eqPointView.getInputExtra(), clipLaneRenderer, clipLaneRenderer.getOutputKey());
            bindOptional(eqPointView.getGainExtra(), clipLaneRenderer, clipLaneRenderer.getInputKey());
        }
        return eqPointView;
    }

    @Override
    public ModelView create(ModelObject modelObject, WidgetListener widgetListener) {
        // Anything other than a ClipLaneRenderer throws ClassCastException here.
        return create((ClipLaneRenderer) modelObject, widgetListener);
    }
}
