package unnamed;

/**
 * The plain text a text descriptor makes for a named item: the name itself, made with one of the
 * descriptor's flags.
 */
public class TextDefault implements TextNode
{
    private final TextDescriptor descriptor;
    private final TextFlag flag;
    private final String text;

    public TextDefault(final TextDescriptor descriptor, final TextFlag flag, final String text) {
        this.descriptor = descriptor;
        this.flag = flag;
        this.text = text;
    }

    public TextDescriptor getDescriptor() {
        return descriptor;
    }

    public TextFlag getFlag() {
        return flag;
    }

    @Override
    public String getText() {
        return text;
    }
}
