/*
 * Builds a FunctionView for a ChainContainer by binding the root and each slot view to one input
 * or output key of the container. Thirteen keys are bound as slots. When the container is
 * extended, eleven of those same keys are bound a second time to optional extra views: every key
 * except the primary and secondary inputs.
 */
package unnamed;

public class FunctionDescriptor extends BaseDescriptor {
    @Override
    public int typeId() {
        return 3402;
    }

    @Override
    public String name() {
        return "Function";
    }

    public ModelView create(ChainContainer chainContainer, WidgetListener widgetListener) {
        FunctionView functionView = FunctionView.create(chainContainer);

        // The root is bound first, to the primary input; the two row views take the secondary and
        // tertiary inputs.
        bindRoot(functionView, functionView.getRoot(), chainContainer, chainContainer.getPrimaryInput());
        bindSlot(functionView.getRowA(), chainContainer, chainContainer.getSecondaryInput());
        bindSlot(functionView.getRowB(), chainContainer, chainContainer.getTertiaryInput());

        bindSlot(functionView.getOutputLeftView(), chainContainer, chainContainer.getOutputLeft());
        bindSlot(functionView.getOutputRightView(), chainContainer, chainContainer.getOutputRight());

        bindSlot(functionView.getGainView(), chainContainer, chainContainer.getGainInput());
        bindSlot(functionView.getPanView(), chainContainer, chainContainer.getPanInput());
        bindSlot(functionView.getModeView(), chainContainer, chainContainer.getModeInput());
        bindSlot(functionView.getEnabledView(), chainContainer, chainContainer.getEnabledInput());

        bindSlot(functionView.getPhaseView(), chainContainer, chainContainer.getPhaseInput());
        bindSlot(functionView.getShapeView(), chainContainer, chainContainer.getShapeInput());
        bindSlot(functionView.getRateView(), chainContainer, chainContainer.getRateInput());
        bindSlot(functionView.getDepthView(), chainContainer, chainContainer.getDepthInput());

        // In the extended case each optional binding reuses a key already bound as a slot above,
        // so one input drives two views; a container that is not extended gets none of these
        // extras.
        if (chainContainer.isExtended()) {
            bindOptional(functionView.getPrimaryExtra(), chainContainer, chainContainer.getPhaseInput());
            bindOptional(functionView.getShapeExtra(), chainContainer, chainContainer.getShapeInput());
            bindOptional(functionView.getRateExtra(), chainContainer, chainContainer.getRateInput());
            bindOptional(functionView.getDepthExtra(), chainContainer, chainContainer.getDepthInput());

            bindOptional(functionView.getTertiaryExtra(), chainContainer, chainContainer.getTertiaryInput());
            bindOptional(functionView.getOutputExtra(), chainContainer, chainContainer.getOutputLeft());
            bindOptional(functionView.getOutputRightExtra(), chainContainer, chainContainer.getOutputRight());

            bindOptional(functionView.getGainExtra(), chainContainer, chainContainer.getGainInput());
            bindOptional(functionView.getPanExtra(), chainContainer, chainContainer.getPanInput());
            bindOptional(functionView.getModeExtra(), chainContainer, chainContainer.getModeInput());
            bindOptional(functionView.getEnabledExtra(), chainContainer, chainContainer.getEnabledInput());
        }


        return functionView;
    }

    @Override
    public ModelView create(ModelObject modelObject, WidgetListener widgetListener) {
        // The generic create casts to ChainContainer, so any other model object throws
        // ClassCastException.
        return create((ChainContainer) modelObject, widgetListener);
    }
}
