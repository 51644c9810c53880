package com.drarovan.flt.widget.theme;

import unnamed.ClipSource3;
import unnamed.cwW;

/**
 * The studio's widget theme: a theme, as the views read it.
 */
public interface bv extends cwW, ClipSource3, Theme, unnamed.CdlProvider {

    /** The theme's named style fragments (such as "small"), by name. */
    java.util.Map<String, Object> getFragments();

    /** The styles of the theme's views, as the theme holds them under "View styles". */
    default unnamed.ViewStyles getViewStyles() {
        final Object styles = lookup("View styles");
        return styles instanceof unnamed.ViewStyles ? (unnamed.ViewStyles) styles
            : new unnamed.ViewStyles((java.util.Map<String, Object>) styles);
    }

    /** The style labels are drawn in, as the theme holds it under "Label style". */
    default ThemeTextStyle getLabelStyle() {
        return ThemeTextStyle.of(lookup("Label style"));
    }

    /** The style plain text is drawn in, as the theme holds it under "Text style". */
    default ThemeTextStyle getTextStyle() {
        return ThemeTextStyle.of(lookup("Text style"));
    }

    /**
     * The application the theme's widgets are drawn in (the current application context); its touch
     * mode decides whether editors are laid out for touch input.
     */
    default unnamed.AppContext getAudioEngine() {
        return unnamed.AppContext.get();
    }

    /** The font widgets are drawn in when they name none, as the theme holds it under "Default font". */
    default Object getDefaultFont() {
        return lookup("Default font");
    }
}
