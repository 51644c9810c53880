/*
 * Text descriptor that builds plain TextDefault nodes bound to itself, using the default flags
 * when none are given.
 */
package unnamed;

public abstract class TextDescriptor extends TextBase
{
    protected TextDescriptor(final String name, final TextFlag... options) {
        super(name, options);
    }

    protected TextDescriptor(final String name) {
        this(name, DefaultFlags.DEFAULT);
    }

    /**
     * Port and call context are ignored; only the flag and name reach the two-argument create.
     */
    @Override
    public TextNode create(final TextFlag flag, final String name, final int port, final TextCallContext context) {
        return this.create(flag, name);
    }

    public TextNode create(final TextFlag n, final String s) {
        return new TextDefault(this, n, s);
    }

    public abstract Task create(final TextKey p0, final TextScope p1, final TextFlag p2, final String p3);
}
