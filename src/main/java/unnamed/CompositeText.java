package unnamed;

/**
 * Text made of several parts (texts and values) appended one after the other; it follows the
 * parts that change.
 */
public class CompositeText extends SvgIcon {
    public CompositeText() {
        super("");
    }
}
