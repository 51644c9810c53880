/*
 * Labeled component built by create. init sets the text and then the color, completeInit runs
 * next, and consistency is asserted when assertions are enabled.
 */
package unnamed;

public class NamedComponentFactory extends LabeledComponent {

    public static NamedComponentFactory create(String text, Color3 color) {
        final NamedComponentFactory instance = new NamedComponentFactory();
        instance.init(text, color);
        instance.completeInit();
        assert Invariants.check(instance.isConsistent());
        return instance;
    }

    protected NamedComponentFactory() {
    }

    protected final void init(String text, Color3 color) {
        super.setText(text);
        setColor(color);
    }

}
