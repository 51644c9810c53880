package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

/**
 * A named font of the theme: the font file it is drawn with, its size in points, and the fallback
 * styles used for the code points it lacks. Displays cache a font built from it and rebuild it
 * once the style is invalidated by a change.
 */
public class FontStyle extends BaseItem implements FontSpec, Font {

    String name;
    String fontName;
    float size;

    private final List<FontEntry> fallbacks = new ArrayList<>();
    private boolean invalidated = true;
    private final ChangeSupport nameListeners = new ChangeSupport();
    private final ChangeSupport fontNameListeners = new ChangeSupport();
    private final ChangeSupport sizeListeners = new ChangeSupport();

    public FontStyle() {
    }

    public static FontStyle create(final String name, final String fontName, final float size) {
        final FontStyle style = new FontStyle();
        style.name = name;
        style.fontName = fontName;
        style.size = size;
        return style;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        record(7944, value);
        storeName(value);
    }

    /** Sets the name without recording the change; listeners are told. */
    public void storeName(final String value) {
        final String old = name;
        if (value == null ? old != null : !value.equals(old)) {
            name = value;
            nameListeners.fireValueChanged(new Reference(this, "name"), value, old);
        }
    }

    /** The font file the style is drawn with. */
    public String getFontName() {
        return fontName;
    }

    /** The colour the style's text is drawn in; none (null) until the theme gives one. */
    private Color3 color;

    public Color3 getColor() {
        return color;
    }

    public String getFamily() {
        return fontName;
    }

    public void setFontName(final String value) {
        record(8044, value);
        storeFontName(value);
    }

    public void storeFontName(final String value) {
        final String old = fontName;
        if (value == null ? old != null : !value.equals(old)) {
            fontName = value;
            invalidated = true;
            fontNameListeners.fireValueChanged(new Reference(this, "font_name"), value, old);
        }
    }

    public float getSize() {
        return size;
    }

    public void setSize(final float value) {
        record(8045, Float.valueOf(value));
        storeSize(value);
    }

    public void storeSize(final float value) {
        final float old = size;
        if (value != old) {
            size = value;
            invalidated = true;
            sizeListeners.fireValueChanged(new Reference(this, "font_size"), Float.valueOf(value), Float.valueOf(old));
        }
    }

    private void record(final int fieldId, final Object value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null) {
            recorder.record(new Reference(this, Integer.valueOf(fieldId)), value);
            recorder.commit();
        }
    }

    public void addNameListener(final EventListener listener) {
        nameListeners.addListener(listener);
    }

    public void removeNameListener(final EventListener listener) {
        nameListeners.removeListener(listener);
    }

    public void addFontNameListener(final EventListener listener) {
        fontNameListeners.addListener(listener);
    }

    public void removeFontNameListener(final EventListener listener) {
        fontNameListeners.removeListener(listener);
    }

    public void addSizeListener(final EventListener listener) {
        sizeListeners.addListener(listener);
    }

    public void removeSizeListener(final EventListener listener) {
        sizeListeners.removeListener(listener);
    }

    /**
     * Adds a style to draw the code points that the predicate accepts with; fallbacks are tried in
     * the order they were added.
     */
    public void addFallback(final FontStyle style, final IntPredicate covers) {
        fallbacks.add(new FontEntry(style, covers));
        invalidated = true;
    }

    public List<FontEntry> getFallbacks() {
        return fallbacks;
    }

    /** Whether the style changed since the font built from it was last made. */
    public boolean isInvalidated() {
        return invalidated;
    }

    public void clearInvalidated() {
        invalidated = false;
    }

    @Override
    public String toString() {
        return name + " (" + fontName + ", " + size + ")";
    }

    /** The face the default theme draws italic text with. */
    private static final String ITALIC_FACE = "Lato-Italic.ttf";

    /** This style in italics: the same size, drawn with the italic face. */
    public FontStyle italic() {
        return create(name + " Italic", ITALIC_FACE, size);
    }
}
