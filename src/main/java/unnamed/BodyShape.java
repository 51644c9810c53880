package unnamed;

/**
 * An item shape drawn as a note body with a border.
 */
public interface BodyShape extends ItemShape {
    Color3 getColor();
}
