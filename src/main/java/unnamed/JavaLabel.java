package unnamed;

/**
 * A plain text label; the same widget as TextLabel under the name some sections use.
 */
public class JavaLabel extends TextLabel {
    public JavaLabel(final String text) {
        super(text);
    }
}
