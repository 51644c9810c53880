package unnamed;

/**
 * A view that exposes its layout, renderer, model and controller.
 */
public interface LayoutView extends ModelNodeItems {

    /**
     * returns the layout for this view.
     * @return the layout for this view.
     */
    Layout getLayout();

    /**
     * returns the renderer associated with this view.
     * @return the renderer associated with this view.
     */
    ClipContent getRenderer();

    /**
     * returns the model behind this view.
     * @return the model behind this view.
     */
    ParameterHost getModel();

    /**
     * returns the controller behind this view.
     * @return the controller behind this view.
     */
    PlaceholderItem getController();

    /**
     * Lets a layout view act as a model node by handing out its model as the node's model item.
     */
    @Override
    default ItemFilter getModelItem() { 
        return getModel(); 
    }

    /**
     * Hands out this view's layout as the node's layout item.
     */
    @Override
    default ViewLayoutItem getLayoutItem() {
        return getLayout();
    }
}
