package unnamed;

/**
 * How a view lays out its content. The defaults lay it out with no settings of their own.
 */
public interface LayoutSpec {

    LayoutSpec DEFAULTS = new LayoutSpec() {
        @Override
        public String toString() {
            return "LayoutSpec.defaults";
        }
    };

    static LayoutSpec defaults() {
        return DEFAULTS;
    }
}
