package unnamed;

/**
 * A decoration of a widget: a style, a tooltip, or a colour mark placed at one side of a cell.
 */
public interface Decoration {

    /** A colour mark placed at alignment. */
    static Decoration create(final Alignment alignment, final Color3 color) {
        return new ColorMark(alignment, color);
    }

    /** A colour mark at one side of a cell. */
    final class ColorMark implements Decoration, CellElement {

        private final Alignment alignment;
        private final Color3 color;

        ColorMark(final Alignment alignment, final Color3 color) {
            this.alignment = alignment;
            this.color = color;
        }

        public Alignment getAlignment() {
            return alignment;
        }

        public Color3 getColor() {
            return color;
        }
    }
}
