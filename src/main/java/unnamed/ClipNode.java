package unnamed;

/**
 * A clip as the name editor of its header sees it: its name, colour and cell.
 */
public interface ClipNode {

    /** The value that holds the clip's name. */
    Object getNameValue();

    Color3 getColor();

    SelectableCell getCell();
}
