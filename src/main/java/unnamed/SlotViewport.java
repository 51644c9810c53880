package unnamed;

/**
 * The part of a clip slot's timeline that is in view: where it starts and ends, the objects it
 * shows and its bounds as a value.
 */
public interface SlotViewport extends Viewport
{
    ObjectCollectionSource getCollection();

    LabelValue getBounds();
}
