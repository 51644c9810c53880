package unnamed;

/**
 * A colour of the theme used as the paint of an area: the fill of a background, border or tool.
 */
public class Paint extends Color2 {

    public Paint(long id) {
        super(id);
    }
}
