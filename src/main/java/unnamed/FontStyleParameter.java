/*
 * Describes the font_style item type to a generic parameter framework. One shared INSTANCE states
 * the class it builds (FontStyle), marks it as not modulatable, and adds two settings, font name
 * and font size, after the base settings. Framework calls come in through overloads that take a
 * BaseItem or a Context2, cast it to FontStyle and forward to typed methods. Those methods switch
 * on a numeric setting id. They handle 8044 (font name), 8045 (font size) and 7944 (the style's
 * name), and pass every other id to the superclass. Each id has separate paths: a direct field
 * write, a getter read, a setter, a store call, and listener add and remove.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class FontStyleParameter extends ParameterBase
{

    /**
     * Single shared instance; the constructor is private, so this is the only one.
     */
    public static final FontStyleParameter INSTANCE = new FontStyleParameter();

    /**
     * Created lazily by getFontNameSetting and shared through the static field.
     */
    private static StringParameter fontName;

    private static FloatParameter fontSize;

    private FontStyleParameter()
    {
        // Passes the parameter key and numeric id to the base class; the id is used by the base
        // class and is not read here.
        super("font_style", 2230);
    }

    @Override
    public void registerSettings() {
        // Adds this type's settings to the shared ParameterBase.SETTINGS list, not to a private
        // one.
        addSettings(ParameterBase.SETTINGS);
    }

    @Override
    protected void addSettings(final List list)
    {
        // The superclass goes first, so the base settings come before font name, and font name
        // before font size, in the list.
        super.addSettings(list);
        this.addSetting(this.getFontNameSetting(), list);
        this.addSetting(this.getFontSizeSetting(), list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getItemClass() {
        return FontStyle.class;
    }

    /**
     * Each call returns a fresh, empty FontStyle; createEntry uses it when the framework needs a
     * new entry.
     */
    protected FontStyle createItem() {
        return new FontStyle();
    }

    @Override
    public boolean isModulatable() {
        return false;
    }

    /**
     * Built on the first call with id 8044, the same id the string switches below route to the
     * font-name field; later calls return that same object. The assertion runs only with
     * assertions enabled.
     */
    public StringParameter getFontNameSetting() {
        if (FontStyleParameter.fontName == null) {
            FontStyleParameter.fontName = new StringParameter("font_name", 8044, FontStyleParameter.INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert AssertUtil3.check(FontStyleParameter.fontName != null);
        return FontStyleParameter.fontName;
    }

    /**
     * Built lazily like the name setting, with id 8045, which the float switches below route to
     * the size field.
     */
    public FloatParameter getFontSizeSetting() {
        if (FontStyleParameter.fontSize == null) {
            FontStyleParameter.fontSize = new FloatParameter("font_size", 8045, FontStyleParameter.INSTANCE, null, 394, null, null);
        }
        assert AssertUtil3.check(FontStyleParameter.fontSize != null);
        return FontStyleParameter.fontSize;
    }

    /**
     * Assigns the field directly, unlike setString, which calls setFontName or setName. The
     * asserts reject a null item and id 0 only when assertions are enabled; otherwise a null item
     * fails on first use. Ids other than 8044 and 7944 go to the superclass.
     */
    protected void writeString(final FontStyle fontStyle, final int n, final String value) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8044: {
                fontStyle.fontName = value;
                break;
            }
            case 7944: {
                fontStyle.name = value;
                break;
            }
            default: {
                super.writeString(fontStyle, n, value);
                break;
            }
        }
    }

    /**
     * Reads through the getters for the two string ids and defers every other id to the
     * superclass.
     */
    public String readString(final FontStyle fontStyle, final int n) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8044: {
                return fontStyle.getFontName();
            }
            case 7944: {
                return fontStyle.getName();
            }
            default: {
                return super.readString(fontStyle, n);
            }
        }
    }

    /**
     * Goes through the setter methods, so any logic inside them runs, which writeString skips.
     */
    public void setString(final FontStyle fontStyle, final int n, final String value) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8044: {
                fontStyle.setFontName(value);
                break;
            }
            case 7944: {
                fontStyle.setName(value);
                break;
            }
            default: {
                super.setString(fontStyle, n, value);
                break;
            }
        }
    }

    /**
     * Routes to the store methods for the two string ids; other ids are handled by the superclass.
     */
    public void storeString(final FontStyle fontStyle, final int n, final String value) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8044: {
                fontStyle.storeFontName(value);
                break;
            }
            case 7944: {
                fontStyle.storeName(value);
                break;
            }
            default: {
                super.storeString(fontStyle, n, value);
                break;
            }
        }
    }

    /**
     * Despite the name, this attaches the listener to the font-name or name property; setObject is
     * its removal counterpart for the same ids.
     */
    public void writeObject(final FontStyle fontStyle, final int n, final EventListener eventListener) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8044: {
                fontStyle.addFontNameListener(eventListener);
                break;
            }
            case 7944: {
                fontStyle.addNameListener(eventListener);
                break;
            }
            default: {
                super.writeObject(fontStyle, n, eventListener);
                break;
            }
        }
    }

    /**
     * Detaches the listener that writeObject attached for the same id.
     */
    public void setObject(final FontStyle fontStyle, final int n, final EventListener eventListener) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8044: {
                fontStyle.removeFontNameListener(eventListener);
                break;
            }
            case 7944: {
                fontStyle.removeNameListener(eventListener);
                break;
            }
            default: {
                super.setObject(fontStyle, n, eventListener);
                break;
            }
        }
    }

    /**
     * Only id 8045 is handled, so 8044 and 7944 fall through to the superclass on the float paths.
     * The size field is assigned directly, without setSize.
     */
    protected void writeFloat(final FontStyle fontStyle, final int n, final float size) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8045: {
                fontStyle.size = size;
                break;
            }
            default: {
                super.writeFloat(fontStyle, n, size);
                break;
            }
        }
    }

    /**
     * Returns the size through getSize for id 8045 and asks the superclass for every other id.
     */
    public float readFloat(final FontStyle fontStyle, final int n) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8045: {
                return fontStyle.getSize();
            }
            default: {
                return super.readFloat(fontStyle, n);
            }
        }
    }

    /**
     * Goes through setSize, the setter path, unlike writeFloat's direct assignment.
     */
    public void setFloat(final FontStyle fontStyle, final int n, final float size) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8045: {
                fontStyle.setSize(size);
                break;
            }
            default: {
                super.setFloat(fontStyle, n, size);
                break;
            }
        }
    }

    /**
     * Uses storeSize for id 8045.
     */
    public void storeFloat(final FontStyle fontStyle, final int n, final float size) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8045: {
                fontStyle.storeSize(size);
                break;
            }
            default: {
                super.storeFloat(fontStyle, n, size);
                break;
            }
        }
    }

    /**
     * Attaches a size listener. Listeners for the two string properties are attached through
     * writeObject instead, so each property has its listener path on a different method pair.
     */
    public void storeObject(final FontStyle fontStyle, final int n, final EventListener eventListener) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8045: {
                fontStyle.addSizeListener(eventListener);
                break;
            }
            default: {
                super.storeObject(fontStyle, n, eventListener);
                break;
            }
        }
    }

    /**
     * Detaches the size listener attached by storeObject.
     */
    public void storeObjectValue(final FontStyle fontStyle, final int n, final EventListener eventListener) {
        assert AssertUtil3.check(fontStyle != null);
        assert AssertUtil3.check(0 != n);
        switch (n) {
            case 8045: {
                fontStyle.removeSizeListener(eventListener);
                break;
            }
            default: {
                super.storeObjectValue(fontStyle, n, eventListener);
                break;
            }
        }
    }

    /**
     * These BaseItem overloads only cast and forward to the typed methods above; an argument that
     * is not a FontStyle throws ClassCastException before any switch runs.
     */
    @Override
    public void setObject(final BaseItem baseItem, final int n, final EventListener eventListener) {
        this.setObject((FontStyle) baseItem, n, eventListener);
    }

    @Override
    public void writeObject(final BaseItem baseItem, final int n, final EventListener eventListener) {
        this.writeObject((FontStyle) baseItem, n, eventListener);
    }

    @Override
    public void storeString(final BaseItem baseItem, final int n, final String s) {
        this.storeString((FontStyle) baseItem, n, s);
    }

    @Override
    public void setString(final BaseItem baseItem, final int n, final String s) {
        this.setString((FontStyle) baseItem, n, s);
    }

    @Override
    public String readString(final BaseItem baseItem, final int n) {
        return this.readString((FontStyle) baseItem, n);
    }

    @Override
    protected void writeString(final BaseItem baseItem, final int n, final String s) {
        this.writeString((FontStyle) baseItem, n, s);
    }

    /**
     * The Context2 overloads follow the same cast-and-forward pattern, so the typed methods hold
     * all of the id routing.
     */
    @Override
    public void setObject(final Context2 context2, final int n, final EventListener eventListener) {
        this.setObject((FontStyle) context2, n, eventListener);
    }

    @Override
    public void writeObject(final Context2 context2, final int n, final EventListener eventListener) {
        this.writeObject((FontStyle) context2, n, eventListener);
    }

    @Override
    public void storeString(final Context2 context2, final int n, final String s) {
        this.storeString((FontStyle) context2, n, s);
    }

    @Override
    public void setString(final Context2 context2, final int n, final String s) {
        this.setString((FontStyle) context2, n, s);
    }

    @Override
    protected void writeString(final Context2 context2, final int n, final String s) {
        this.writeString((FontStyle) context2, n, s);
    }

    @Override
    public String readString(final Context2 context2, final int n) {
        return this.readString((FontStyle) context2, n);
    }

    @Override
    public void storeObjectValue(final Context2 context2, final int n, final EventListener eventListener) {
        this.storeObjectValue((FontStyle) context2, n, eventListener);
    }

    @Override
    public void storeObject(final Context2 context2, final int n, final EventListener eventListener) {
        this.storeObject((FontStyle) context2, n, eventListener);
    }

    @Override
    public void storeFloat(final Context2 context2, final int n, final float size) {
        this.storeFloat((FontStyle) context2, n, size);
    }

    @Override
    public void setFloat(final Context2 context2, final int n, final float size) {
        this.setFloat((FontStyle) context2, n, size);
    }

    @Override
    protected void writeFloat(final Context2 context2, final int n, final float size) {
        this.writeFloat((FontStyle) context2, n, size);
    }

    @Override
    public float readFloat(final Context2 context2, final int n) {
        return this.readFloat((FontStyle) context2, n);
    }

    /**
     * Gives the framework a new FontStyle, the same class getItemClass reports.
     */
    @Override
    protected Group createEntry() {
        return this.createItem();
    }

    static {
        // Static initializers run in textual order, so this runs after INSTANCE has been
        // constructed; anything stored in these fields before this point is cleared, and the lazy
        // getters rebuild them on their next call.
        FontStyleParameter.fontName = null;
        FontStyleParameter.fontSize = null;
    }
}
