package unnamed;

/**
 * What a value mapping colours: it names the palette whose theme gives its colour.
 */
public interface MappingContext {

    Palette getPalette();

    /** The colours a mapping context is drawn with. */
    interface Palette {
        Theme getTheme();
    }

    /** Gives each mapping context its colour. */
    interface Theme {
        Color3 colorOf(MappingContext context);
    }
}
