package unnamed;

/**
 * Owns slots: the nodes put into them, by index, and the color theme they are drawn in.
 */
public interface SlotOwner {

    Object getNode(int index);

    ColorTheme getColorTheme();
}
