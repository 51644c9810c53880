package com.drarovan.flt.widget.theme;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Map;

import unnamed.ColorProvider;
import unnamed.ColorScheme;
import unnamed.ColorSource;
import unnamed.Component;
import unnamed.HiddenFilesSetting;
import unnamed.ThemeRoot;

/**
 * The theme a component is drawn with: a table of named values (colours, palettes, styles, fonts)
 * that a theme fills and widgets read, through lookup or the named accessors below. A theme that
 * holds no table of its own names nothing.
 */
public interface Theme extends ThemeRoot, unnamed.ThemeSet, unnamed.ThemeContext, unnamed.Theme, ClipTheme {

   /** The preferences the look follows: the application's. */
   default com.drarovan.flt.prefs.Preferences getPreferences() {
      return com.drarovan.flt.app.StudioApplication.getInstance().getPreferences();
   }

   /** The value the theme holds under name, or null. */
   default Object lookup(String name) {
      return null;
   }

   default Object getColor(String name) {
      return lookup(name);
   }

   /** The theme's main colour, as it holds it under "Color", or null. */
   default Object getColor() {
      return lookup("Color");
   }

   /** The font of popups and tooltips that the theme holds under "Popup font", or null for the display's default font. */
   default unnamed.FontInfo getFontInfo() {
      final Object font = lookup("Popup font");
      return font instanceof unnamed.FontInfo ? (unnamed.FontInfo) font : null;
   }

   /** The theme's font styles, under "Font styles"; a theme that holds none takes the built-in ones. */
   default unnamed.DefaultFontStyles getFontStyles() {
      final Object styles = lookup("Font styles");
      return styles instanceof unnamed.DefaultFontStyles ? (unnamed.DefaultFontStyles) styles : BuiltInFonts.STYLES;
   }

   /**
    * The built-in font styles: made once (the style registry keeps them) and held at the root of the
    * items, where a theme document would hold its font theme.
    */
   final class BuiltInFonts {
      static final unnamed.DefaultFontStyles STYLES = unnamed.DefaultFontStyles.create();

      static {
         STYLES.attach("Font styles", unnamed.BaseItem.ROOT);
      }
   }

   default Object getNotificationColor() {
      return lookup("Notification color");
   }

   default Object getBorderColor() {
      return lookup("Border color");
   }

   /** The thickness of separators that the theme holds under "Separator size"; one unit when it holds none. */
   default unnamed.SeparatorSize getSeparatorSize() {
      final Object size = lookup("Separator size");
      return size instanceof unnamed.SeparatorSize ? (unnamed.SeparatorSize) size : new unnamed.SeparatorSize(1L);
   }

   /** The background of an editor's header and body rows, as the theme holds it under "Editor background", or null. */
   default Object getEditorState() {
      return lookup("Editor background");
   }

   /** The spacing sizes of the theme, as it holds them under "Spacing"; the default gap when it holds none. */
   default unnamed.SpacingSizes getSpacing() {
      final Object spacing = lookup("Spacing");
      return spacing instanceof unnamed.SpacingSizes ? (unnamed.SpacingSizes) spacing : new unnamed.SpacingSizes(unnamed.Spacings.DEFAULT);
   }

   /** The border of panels, as the theme holds its size under "Border size"; one unit when it holds none. */
   default unnamed.SeparatorSize getBorder() {
      final Object size = lookup("Border size");
      return size instanceof unnamed.SeparatorSize ? (unnamed.SeparatorSize) size : new unnamed.SeparatorSize(1L);
   }

   /** The registry that named views (such as a selector's "Default" filter view) are found in: the theme's own entries. */
   default Theme getViewRegistry() {
      return this;
   }

   /** The registry that styles are found in by name; a theme with a registry of its own names it. */
   default unnamed.StyleRegistry getStyles() {
      return unnamed.StyleRegistry.DEFAULT;
   }

   default ThemeStyle getStyle(String name) {
      return (ThemeStyle) lookup(name);
   }

   default ThemeStyle getStyle() {
      return getStyle("Style");
   }

   default ThemeStyle getDefaultStyle() {
      return getStyle("Default style");
   }

   default unnamed.ThemeColors getColors() {
      return (unnamed.ThemeColors) lookup("Colors");
   }

   /** The theme's own colours (border, background and the like), as a style context hands them on. */
   default unnamed.ThemeColors getTheme() {
      return getColors();
   }

   default ThemePalette getPalette() {
      return (ThemePalette) lookup("Palette");
   }

   default ThemePalette getDarkPalette() {
      return (ThemePalette) lookup("Dark palette");
   }

   default ThemePalette getAltPalette() {
      return (ThemePalette) lookup("Alt palette");
   }

   default ThemePalette getBlockColors() {
      return (ThemePalette) lookup("Block colors");
   }

   default ThemeStyles getChannelStyles() {
      return (ThemeStyles) lookup("Channel styles");
   }

   default ThemeSource defaultChannelStyle() {
      return (ThemeSource) lookup("Default channel style");
   }

   default ClipRegion getClipRegion() {
      return (ClipRegion) lookup("Clip region");
   }

   default HiddenFilesSetting getHiddenFilesSetting() {
      return (HiddenFilesSetting) lookup("Hidden files");
   }

   default ColorScheme getColorScheme() {
      return (ColorScheme) lookup("Color scheme");
   }

   // Colours resolved for the widget that paints with them.

   /** The colour controllers' containers are filled and outlined with: the theme's "Component" colour. */
   default unnamed.ColorValue getComponentColor() {
      return (unnamed.ColorValue) lookup("Component");
   }

   default ColorProvider getFrameColor() {
      return (ColorProvider) lookup("Frame");
   }

   /** The colours of polyphonic and monophonic modulation sources, and of a selected one. */
   default ColorProvider getPolyColors() {
      return (ColorProvider) lookup("Poly modulation");
   }

   default ColorProvider getMonoColors() {
      return (ColorProvider) lookup("Mono modulation");
   }

   default ColorProvider getSelectedColors() {
      return (ColorProvider) lookup("Selected modulation");
   }

   default Object getActiveTextColor() {
      return lookup("Active text");
   }

   default Object getInactiveTextColor() {
      return lookup("Inactive text");
   }

   default ColorProvider getCellColor() {
      return (ColorProvider) lookup("Cell");
   }

   default ColorProvider getFilledCellColor() {
      return (ColorProvider) lookup("Filled cell");
   }

   default ColorProvider getGridLineColor() {
      return (ColorProvider) lookup("Grid line");
   }

   default ColorProvider getDragHandleColor() {
      return (ColorProvider) lookup("Drag handle");
   }

   default ColorProvider getSeparatorColor() {
      return (ColorProvider) lookup("Separator");
   }

   default ColorProvider getLabelColor() {
      return (ColorProvider) lookup("Label");
   }

   // Colour sets, each giving a colour for a component.

   default ColorSource getSelectionColors() {
      return (ColorSource) lookup("Selection colors");
   }

   default ColorSource getIndicatorColors() {
      return (ColorSource) lookup("Indicator colors");
   }

   default ColorSource getKeyColors() {
      return (ColorSource) lookup("Key colors");
   }

   default ColorSource getLineTheme() {
      return (ColorSource) lookup("Line colors");
   }

   default ColorSource getShadeSet() {
      return (ColorSource) lookup("Shades");
   }

   default ColorSource getSelectionPalette() {
      return (ColorSource) lookup("Selection palette");
   }

   default ColorSource getMainPalette() {
      return (ColorSource) lookup("Main palette");
   }

   // Named style tables.

   default unnamed.TextStyleTable getTextStyles() {
      return new unnamed.TextStyleTable((Map<String, Object>) lookup("Text styles"));
   }

   default Map<String, Object> getButtonStyles() {
      return (Map<String, Object>) lookup("Button styles");
   }

   /** The theme's button styles by name; a theme that holds none has the shared ones. */
   default unnamed.StyleTable buttonStyles() {
      final Map<String, Object> styles = getButtonStyles();
      return styles != null ? new unnamed.StyleTable(styles::get) : unnamed.StyleTable.ICON_BUTTON_STYLES;
   }

   /** The theme's toggle styles by name; a theme that holds none has the shared ones. */
   default unnamed.StyleTable toggleStyles() {
      final Map<String, Object> styles = (Map<String, Object>) lookup("Toggle styles");
      return styles != null ? new unnamed.StyleTable(styles::get) : unnamed.StyleTable.TOGGLE_STYLES;
   }

   default Map<String, Object> getChoice() {
      return (Map<String, Object>) lookup("Choice styles");
   }

   default Map<String, Object> getIcons() {
      return (Map<String, Object>) lookup("Icons");
   }

   /** The knob styles that the theme holds under "Knob styles"; the standard knob when it holds none. */
   default unnamed.KnobStyles getKnobStyles() {
      final Object styles = lookup("Knob styles");
      return styles instanceof unnamed.KnobStyles ? (unnamed.KnobStyles) styles : new unnamed.KnobStyles((Map<String, Object>) styles);
   }

   /** The theme's colour schemes by name ("Color schemes"). */
   default unnamed.ColorSchemes getColorSchemes() {
      final Object schemes = lookup("Color schemes");
      return schemes instanceof unnamed.ColorSchemes ? (unnamed.ColorSchemes) schemes : new unnamed.ColorSchemes((Map<String, Object>) schemes);
   }

   /** The style labels are drawn in, as the theme holds it under "Label style". */
   default ThemeTextStyle getLabelStyle() {
      return ThemeTextStyle.of(lookup("Label style"));
   }

   /** The style names (of devices and sources) are drawn in, as the theme holds it under "Name style". */
   default ThemeTextStyle getNameStyle() {
      return ThemeTextStyle.of(lookup("Name style"));
   }

   default unnamed.ThemeFonts getFonts() {
      final Object fonts = lookup("Fonts");
      return fonts instanceof unnamed.ThemeFonts ? (unnamed.ThemeFonts) fonts : new unnamed.ThemeFonts((Map<String, Object>) fonts);
   }

   // Single values, in the form the widget that reads them takes.

   default Object getBackground() {
      return lookup("Background");
   }

   /** The look of tab panes' tabs. */
   default Object getTabStyle() {
      return lookup("Tab style");
   }

   default Object getBackgroundColor() {
      return lookup("Background color");
   }

   default Object getWindowColor() {
      return lookup("Window");
   }

   default Object getPanelColor() {
      return lookup("Panel");
   }

   default Object getOverlayBackground() {
      return lookup("Overlay background");
   }

   default Object getPanelBackground() {
      return lookup("Panel background");
   }

   default Object getSecondaryBackground() {
      return lookup("Secondary background");
   }

   default Object getListBackground() {
      return lookup("List background");
   }

   default Object getTextColor() {
      return lookup("Text");
   }

   /** The colour of secondary texts, as a colour source for the widgets that draw them. */
   default unnamed.ColorSource getSecondaryTextColor() {
      return new unnamed.ColorSource(lookup("Secondary text"));
   }

   default Object getLinkColor() {
      return lookup("Link");
   }

   default Object getDividerColor() {
      return lookup("Divider");
   }

   /** The colour of warnings, as a colour source for the widgets that draw them. */
   default unnamed.ColorSource getWarningColor() {
      return new unnamed.ColorSource(lookup("Warning"));
   }

   default Object getAccentColor() {
      return lookup("Accent");
   }

   default ColorSource getAccentColors() {
      return (ColorSource) lookup("Accent colors");
   }

   /** The colours knobs take (their accent among them). */
   default unnamed.ColorSource getKnobColors() {
      return (unnamed.ColorSource) lookup("Knob colors");
   }

   default Object getPaletteColor() {
      return lookup("Palette color");
   }

   default Object getMaterial() {
      return lookup("Material");
   }

   default Object getDescriptionFont() {
      return lookup("Description font");
   }

   /** The font of the user interface's text, kept under "UI font". */
   default unnamed.FontRef getUiFont() {
      return new unnamed.FontRef("UI font", lookup("UI font"));
   }

   default unnamed.PanelFonts fonts() {
      final Object fonts = lookup("Font sizes");
      return fonts instanceof unnamed.PanelFonts ? (unnamed.PanelFonts) fonts : unnamed.PanelFonts.getInstance();
   }

   default unnamed.PanelFonts headerFonts() {
      final Object fonts = lookup("Header fonts");
      return fonts instanceof unnamed.PanelFonts ? (unnamed.PanelFonts) fonts : unnamed.PanelFonts.getHeaderFonts();
   }

   /** The theme's text colours; a theme that holds none takes them from its palette. */
   default unnamed.ThemeTextColors textColors() {
      final Object colors = lookup("Text colors");
      if (colors instanceof unnamed.ThemeTextColors) {
         return (unnamed.ThemeTextColors) colors;
      }
      final ThemePalette palette = getPalette();
      return new unnamed.ThemeTextColors(palette != null ? palette : unnamed.Palette.standard());
   }

   /** The theme's base colours; a theme that holds none takes them from its own background. */
   default BaseColors colors() {
      final Object colors = lookup("Base colors");
      return colors instanceof BaseColors ? (BaseColors) colors : this::getBackground;
   }

   /** The connector style that the theme holds under "Connector"; lines one unit wide when it holds none. */
   default unnamed.ConnectorStyle getConnectorStyle() {
      final Object style = lookup("Connector");
      return style instanceof unnamed.ConnectorStyle ? (unnamed.ConnectorStyle) style : new unnamed.ConnectorStyle(1.0);
   }

   default unnamed.PaddingProvider getPaddingStyle() {
      return (unnamed.PaddingProvider) lookup("Padding");
   }

   /** The launcher matrix look the theme holds under "Matrix"; slots framed like module panels when it holds none. */
   default MatrixSkin getMatrixSkin() {
      final Object skin = lookup("Matrix");
      return skin instanceof MatrixSkin ? (MatrixSkin) skin : new MatrixSkin(unnamed.FrameStyle.get().getShape());
   }

   /** The metrics that the theme holds under "Metrics"; no slot padding when it holds none. */
   default unnamed.ThemeMetrics getMetrics() {
      final Object metrics = lookup("Metrics");
      return metrics instanceof unnamed.ThemeMetrics ? (unnamed.ThemeMetrics) metrics : new unnamed.ThemeMetrics(0);
   }

   /** The default spacing of a panel's content: the content metrics of the theme's metrics. */
   default unnamed.ThemeMetrics.ContentMetrics getDefaults() {
      return getMetrics().getContentMetrics();
   }

   /** The sizes the theme holds under "Sizes"; the default sizes when it holds none. */
   default unnamed.Sizes getSizes() {
      final Object sizes = lookup("Sizes");
      return sizes instanceof unnamed.Sizes ? (unnamed.Sizes) sizes : unnamed.Sizes.DEFAULT;
   }

   /** The theme's menus by name. */
   default unnamed.ThemeMenus getMenus() {
      return unnamed.ThemeMenus.of(lookup("Menus"));
   }

   default unnamed.ButtonLooks getButtonLooks() {
      final Object looks = lookup("Button looks");
      return looks instanceof unnamed.ButtonLooks ? (unnamed.ButtonLooks) looks : new unnamed.ButtonLooks((Map<String, Object>) looks);
   }

   /** The look of the timeline grid ("Grid step"): its colour scheme and palette. */
   default WidgetTheme getGridStep() {
      return (WidgetTheme) lookup("Grid step");
   }

   default unnamed.ThemeLooks automation() {
      return unnamed.ThemeLooks.of(lookup("Automation"));
   }

   default unnamed.ThemeLooks timeline() {
      return unnamed.ThemeLooks.of(lookup("Timeline"));
   }

   default unnamed.ThemeLooks getTimeline() {
      return timeline();
   }

   /**
    * Paints the highlight of a widget that a drag can be dropped on: the theme's drop colour over
    * shape when it is a rectangle, else over bounds.
    */
   default void paintDropHighlight(final Component widget, final GraphicsContext graphics, final LongRectangle bounds,
                                   final Object shape) {
      final Object color = lookup("Drop highlight");
      if (!(color instanceof ColorProvider)) {
         return;
      }
      graphics.setColor(((ColorProvider) color).resolve(widget));
      graphics.beginPath();
      if (shape instanceof DoubleRectangle) {
         graphics.appendRectangle((DoubleRectangle) shape);
      } else {
         graphics.appendRect(bounds);
      }
      graphics.fill();
      graphics.endPath();
   }

   /** The theme as the sheet its named styles are looked up in. */
   default Theme getStyleSheet() {
      return this;
   }

   /**
    * Paints the marker of a drop position in a component: a bar three pixels wide from top to
    * bottom, filled in the colour.
    */
   default void paintInsertionMarker(Component component, GraphicsContext graphics, long x, long top, long bottom,
         unnamed.Color3 color) {
      graphics.setFill(color);
      graphics.fillRect(x, top, 3, bottom - top);
   }
}
