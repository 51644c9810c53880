/*
 * Builds the default set of named font styles: a fixed list of faces at set point sizes, each of
 * which then gets a chain of script-specific fallback styles keyed by predicates that test a code
 * point's Unicode block. create() is the entry point; it registers the styles, then calls init(),
 * then checks the schema. After that, findFont looks styles up by name, and the named getters are
 * thin wrappers over it that return null when no style has that name.
 */
package unnamed;

import java.util.List;

public class DefaultFontStyles extends AbstractFontTheme
{

    /**
     * Order matters here: styles and their fallbacks must exist before init() runs, and the schema
     * check sees the finished object. The check sits in an assert, so it runs only when the JVM
     * has assertions enabled; with them off a bad schema passes silently.
     */
    public static DefaultFontStyles create() {
        final DefaultFontStyles defaultFontStyles = new DefaultFontStyles();
        defaultFontStyles.registerDefaultFonts();
        defaultFontStyles.init();
        assert Checks2.isValid(defaultFontStyles.getSchema());
        return defaultFontStyles;
    }

    /**
     * Protected and empty, so instances normally come from create(); a subclass calling it
     * directly must run registerDefaultFonts and init itself, since nothing here does.
     */
    protected DefaultFontStyles() {
    }

    protected final void registerDefaultFonts() {
        // Runs before any FontStyle is built, so every style below is created after the
        // application context is set up.
        AppContext.initialize();
        final float n = 12.0f;
        final float n2 = 11.0f;
        final float n3 = 10.25f;
        final float n4 = 9.0f;
        final String s = "Lato-Light.ttf";
        final String s2 = "Lato-Regular.ttf";
        final String s3 = "Lato-Medium.ttf";
        final String s4 = "Lato-Semibold.ttf";
        final String s5 = "Lato-Italic.ttf";
        final String s6 = "CPMono_v07_Plain.otf";
        final String s7 = "NotoSansCJKjp-Regular.otf";
        final String s8 = "NotoSansArabic-Regular.ttf";
        final String s9 = "NotoSansArmenian-Regular.ttf";
        final String s10 = "NotoSansBengali-Regular.ttf";
        final String s11 = "NotoSansCherokee-Regular.ttf";
        final String s12 = "NotoSansDevanagari-Regular.ttf";
        final String s13 = "NotoSansGeorgian-Regular.ttf";
        final String s14 = "NotoSansGurmukhi-Regular.ttf";
        final String s15 = "NotoSansHebrew-Regular.ttf";
        final String s16 = "NotoSansLao-Regular.ttf";
        final String s17 = "NotoSansRunic-Regular.ttf";
        final String s18 = "NotoSansTamil-Regular.ttf";
        final String s19 = "NotoSansTelugu-Regular.ttf";
        final String s20 = "NotoSansThai-Regular.ttf";
        final String s21 = "SourceCodePro-Regular.ttf";
        // n5 is n2, so the "Default" style is the regular face at 11.0 points. Unlike the styles
        // added through addFont, it is also installed as the theme's own font style before being
        // added as a child.
        final float n5 = n2;
        final FontStyle font = FontStyle.create("Default", s2, n5);
        this.setFontStyle(font);
        this.addItem(font);
        this.addFont("Small", s2, n4);
        this.addFont("Bold", s4, n5);
        this.addFont("Italic", s5, n5);
        this.addFont("Bold Smaller", s3, n3);
        this.addFont("Uppercase header", s4, n3);
        this.addFont("Title", s2, n);
        this.addFont("Title large", s, 24.0f);
        this.addFont("Popup overlay", s, 19.0f);
        this.addFont("Menu", s2, 13.0f);
        this.addFont("Transport", s4, 19.0f);
        this.addFont("Transport Small", s4, 15.0f);
        this.addFont("Tree", s2, 11.0f);
        this.addFont("Tiny", s3, 9.0f);
        this.addFont("Mapping Overlay", s4, 9.0f);
        this.addFont("Console", s21, 12.0f);
        this.addFont("Number display", s2, 11.0f);
        this.addFont("Section Header", s4, 9.0f);
        this.addFont("Beat Grid", s6, 30.0f);
        // These fallback styles come from FontStyle.create and are not passed to addItem before
        // the loop, so the loop below does not visit them as children and they get no fallbacks of
        // their own.
        final FontStyle create = FontStyle.create("CJK Fallback", s7, 10.526316f);
        final FontStyle create2 = FontStyle.create("Arabic Fallback", s8, 9.6f);
        final FontStyle create3 = FontStyle.create("Armenian Fallback", s9, 10.200001f);
        final FontStyle create4 = FontStyle.create("Bengali Fallback", s10, 10.799999f);
        final FontStyle create5 = FontStyle.create("Cherokee Fallback", s11, 10.200001f);
        final FontStyle create6 = FontStyle.create("Devanagari Fallback", s12, 12.0f);
        final FontStyle create7 = FontStyle.create("Georgian Fallback", s13, 10.200001f);
        final FontStyle create8 = FontStyle.create("Gurmukhi Fallback", s14, 10.799999f);
        final FontStyle create9 = FontStyle.create("Hebrew Fallback", s15, 10.799999f);
        final FontStyle create10 = FontStyle.create("Lao Fallback", s16, 10.799999f);
        final FontStyle create11 = FontStyle.create("Runic Fallback", s17, 10.799999f);
        final FontStyle create12 = FontStyle.create("Tamil Fallback", s18, 10.799999f);
        final FontStyle create13 = FontStyle.create("Telegu Fallback", s19, 12.0f);
        final FontStyle create14 = FontStyle.create("Thai Fallback", s20, 10.799999f);
        // Walks the children that exist at this moment, which are "Default" plus every addFont
        // style above. Each gets the same fourteen fallbacks, each paired with a predicate that
        // takes an int code point. A style added after this loop would carry none of them.
        for (final FontStyle fontStyle : this.<FontStyle>getChildList()) {
            fontStyle.addFallback(create, DefaultFontStyles::isCjk);
            fontStyle.addFallback(create2, DefaultFontStyles::isArabic);
            fontStyle.addFallback(create3, DefaultFontStyles::isArmenian);
            fontStyle.addFallback(create4, DefaultFontStyles::isBengali);
            fontStyle.addFallback(create5, DefaultFontStyles::isCherokee);
            fontStyle.addFallback(create6, DefaultFontStyles::isDevanagari);
            fontStyle.addFallback(create7, DefaultFontStyles::isGeorgian);
            fontStyle.addFallback(create8, DefaultFontStyles::isGurmukhi);
            fontStyle.addFallback(create9, DefaultFontStyles::isHebrew);
            fontStyle.addFallback(create10, DefaultFontStyles::isLao);
            fontStyle.addFallback(create11, DefaultFontStyles::isRunic);
            fontStyle.addFallback(create12, DefaultFontStyles::isTamil);
            fontStyle.addFallback(create13, DefaultFontStyles::isTelugu);
            fontStyle.addFallback(create14, DefaultFontStyles::isThai);
        }
        // Only the CJK fallback becomes a child, and only after the loop, so it is reachable by
        // findFont("CJK Fallback") but did not receive fallbacks from the loop.
        this.addItem(create);
        // Registration comes last, once all styles and their fallbacks are attached.
        StyleRegistry.register(this);
    }

    /**
     * The block-test predicates all follow this pattern. UnicodeBlock.of returns null for a code
     * point outside any block, so equals yields false, and it throws IllegalArgumentException for
     * an invalid code point such as a negative value. Example: U+0627 lies in ARABIC, so the
     * result is true; 'A' lies in BASIC_LATIN, so it is false.
     */
    public static boolean isArabic(final int n) {
        final Character.UnicodeBlock of = Character.UnicodeBlock.of(n);
        return Character.UnicodeBlock.ARABIC.equals(of) || Character.UnicodeBlock.ARABIC_EXTENDED_A.equals(of);
    }

    public static boolean isArmenian(final int n) {
        return Character.UnicodeBlock.ARMENIAN.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isBengali(final int n) {
        return Character.UnicodeBlock.BENGALI.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isCherokee(final int n) {
        return Character.UnicodeBlock.CHEROKEE.equals(Character.UnicodeBlock.of(n));
    }

    /**
     * Accepts two blocks, so both the main Georgian letters and the supplement go to the same
     * fallback.
     */
    public static boolean isGeorgian(final int n) {
        final Character.UnicodeBlock of = Character.UnicodeBlock.of(n);
        return Character.UnicodeBlock.GEORGIAN.equals(of) || Character.UnicodeBlock.GEORGIAN_SUPPLEMENT.equals(of);
    }

    public static boolean isGurmukhi(final int n) {
        return Character.UnicodeBlock.GURMUKHI.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isHebrew(final int n) {
        return Character.UnicodeBlock.HEBREW.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isLao(final int n) {
        return Character.UnicodeBlock.LAO.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isRunic(final int n) {
        return Character.UnicodeBlock.RUNIC.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isTamil(final int n) {
        return Character.UnicodeBlock.TAMIL.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isTelugu(final int n) {
        return Character.UnicodeBlock.TELUGU.equals(Character.UnicodeBlock.of(n));
    }

    public static boolean isThai(final int n) {
        return Character.UnicodeBlock.THAI.equals(Character.UnicodeBlock.of(n));
    }

    /**
     * An ideographic code point returns true at once without the block lookup. Otherwise the code
     * point must fall in one of the listed blocks. Example: U+3042 is not ideographic but lies in
     * HIRAGANA, so it is true; U+AC00 lies in HANGUL_SYLLABLES, so it is true as well.
     */
    public static boolean isCjk(final int n) {
        if (Character.isIdeographic(n)) {
            return true;
        }
        final Character.UnicodeBlock of = Character.UnicodeBlock.of(n);
        // The list includes kana and Hangul blocks, not just Han ideographs, so Japanese syllabic
        // and Korean text also route to the CJK fallback.
        return Character.UnicodeBlock.HANGUL_JAMO.equals((Object) of) || Character.UnicodeBlock.HIRAGANA.equals((Object) of) || Character.UnicodeBlock.KATAKANA.equals((Object) of) || Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS.equals((Object) of) || Character.UnicodeBlock.KANGXI_RADICALS.equals((Object) of) || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT.equals((Object) of) || Character.UnicodeBlock.CJK_COMPATIBILITY.equals((Object) of) || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS.equals((Object) of) || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS.equals((Object) of) || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT.equals((Object) of) || Character.UnicodeBlock.CJK_STROKES.equals((Object) of) || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals((Object) of) || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A.equals((Object) of) || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B.equals((Object) of) || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C.equals((Object) of) || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D.equals((Object) of) || Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS.equals((Object) of) || Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_A.equals((Object) of) || Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_B.equals((Object) of) || Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals((Object) of) || Character.UnicodeBlock.HANGUL_SYLLABLES.equals(of);
    }

    /**
     * Accepts both the base Devanagari block and its extended block.
     */
    public static boolean isDevanagari(final int n) {
        final Character.UnicodeBlock of = Character.UnicodeBlock.of(n);
        return Character.UnicodeBlock.DEVANAGARI.equals(of) || Character.UnicodeBlock.DEVANAGARI_EXTENDED.equals(of);
    }

    /**
     * Creates a style and adds it as a child in one step, and returns it so the caller can adjust
     * it further. A duplicate name is not rejected; findFont then returns whichever matching style
     * comes first in getChildList.
     */
    public FontStyle addFont(final String s, final String s2, final float n) {
        final FontStyle create = FontStyle.create(s, s2, n);
        this.addItem(create);
        return create;
    }

    /**
     * Linear scan with a case-insensitive comparison of the whole name. Example: findFont("title")
     * matches "Title" but not "Title large", because equalsIgnoreCase needs the full string to
     * match. It returns null when nothing matches, and a null argument also ends in null because
     * equalsIgnoreCase(null) is false.
     */
    public FontStyle findFont(final String s) {
        for (final FontStyle fontStyle : this.<FontStyle>getChildList()) {
            if (fontStyle.getName().equalsIgnoreCase(s)) {
                return fontStyle;
            }
        }
        return null;
    }

    /**
     * Each named getter below looks up one fixed name on each call, so a caller must handle null
     * if that style was never added.
     */
    public FontStyle getSmallFont() {
        return this.findFont("Small");
    }

    public FontStyle getBoldFont() {
        return this.findFont("Bold");
    }

    public FontStyle getItalicFont() {
        return this.findFont("Italic");
    }

    public FontStyle getBoldSmallerFont() {
        return this.findFont("Bold Smaller");
    }

    public FontStyle getTitleFont() {
        return this.findFont("Title");
    }

    public FontStyle getTitleLargeFont() {
        return this.findFont("Title large");
    }

    public FontStyle getPopupOverlayFont() {
        return this.findFont("Popup overlay");
    }

    public FontStyle getTransportFont() {
        return this.findFont("Transport");
    }

    public FontStyle getConsoleFont() {
        return this.findFont("Console");
    }

    public FontStyle getNumberDisplayFont() {
        return this.findFont("Number display");
    }

    public FontStyle getTransportSmallFont() {
        return this.findFont("Transport Small");
    }

    public FontStyle getTreeFont() {
        return this.findFont("Tree");
    }

    public FontStyle getMenuFont() {
        return this.findFont("Menu");
    }

    public FontStyle getTinyFont() {
        return this.findFont("Tiny");
    }

    public FontStyle getMappingOverlayFont() {
        return this.findFont("Mapping Overlay");
    }

    public FontStyle getSectionHeaderFont() {
        return this.findFont("Section Header");
    }
}
