/*
 * Icon widget that shows "multiply.svg" with the text "MUL". create applies defaults and sets up
 * children, then builds, and the assertion checks that the build finished.
 */
package unnamed;

public class MultiplyGlyph extends IconWidget {
    public static MultiplyGlyph create() {
        MultiplyGlyph glyph = new MultiplyGlyph();
        glyph.configure();
        glyph.build();

        assert Asserts.check(glyph.isBuilt());

        return glyph;
    }

    protected void configure() {
        this.applyDefaults();
        this.setupChildren();
    }

    protected MultiplyGlyph() {
    }

    @Override
    public void build() {
        super.build();
        this.setText("MUL");
    }

    @Override
    public String getIconFile() {
        return "multiply.svg";
    }
}
