/*
 * Text setting built through create, which configures it, sets the text, refreshes it and asserts
 * validity, in that order.
 */
package unnamed;

public class TextSetting extends BaseSetting
{
    public static TextSetting create(final String text, final TextOptions options, final String name) {
        final TextSetting fp = new TextSetting();
        fp.init(text, options, name);
        fp.refresh();
        assert Checks.check(fp.isValid());
        return fp;
    }
    
    protected TextSetting() {
    }
    
    /**
     * The first argument goes to configure, while the third, which is the name from create, is
     * what setText receives.
     */
    protected final void init(final String text, final TextOptions options, final String value) {
        super.configure(text, -1, 0, options);
        this.setText(value);
    }
    
    @Override
    public TextNode getTextRef() {
        return TextRefFactory.create();
    }
}
