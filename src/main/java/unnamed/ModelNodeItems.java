package unnamed;

/**
 * The items that a model node hands out: the item of its model and the item of its layout.
 */
public interface ModelNodeItems {

    ItemFilter getModelItem();

    ViewLayoutItem getLayoutItem();
}
