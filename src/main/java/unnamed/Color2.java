package unnamed;

/**
 * A colour of the theme, named by its number in the theme's colour table. Widgets take it as a
 * fill, text or background colour, and the theme resolves it when painting. It is its own
 * (unchanging) colour value.
 */
public class Color2 extends ColorValue {

    private final long id;

    public Color2(long id) {
        this.id = id;
    }

    /** The colour's number in the theme's colour table. */
    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color2 && ((Color2) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "Color2[" + id + "]";
    }
}
