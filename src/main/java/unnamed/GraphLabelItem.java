package unnamed;

/**
 * An item of a module graph that a label panel names: the id its texts are looked up under, and
 * the side of the graph its label sits on (NONE for an item without a label).
 */
public interface GraphLabelItem
{
    /** The key of the item's texts: its title is id + ".title", its description id + ".desc". */
    String getId();

    LabelSide getSide();
}
