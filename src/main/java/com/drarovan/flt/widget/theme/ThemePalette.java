package com.drarovan.flt.widget.theme;

/**
 * A palette of a theme: the colour pair an item is drawn with by default and the one it is drawn
 * with while selected.
 */
public class ThemePalette extends unnamed.Palette implements unnamed.PaletteEntry {

   private final ThemeColorPair defaultColors;
   private final ThemeColorPair selectedColors;

   public ThemePalette(final ThemeColorPair defaultColors, final ThemeColorPair selectedColors) {
      this.defaultColors = defaultColors;
      this.selectedColors = selectedColors;
   }

   public ThemeColorPair getDefaultColors() {
      return defaultColors;
   }

   public ThemeColorPair getSelectedColors() {
      return selectedColors;
   }

   /** The colour an item is drawn with by default. */
   public unnamed.ChangeEvent2 getDefaults() {
      return defaultColors.getPrimary();
   }

   /** The lanes' name for the default colours: a track's lane is drawn in them. */
   public unnamed.ChangeEvent2 getTrackColors() {
      return getDefaults();
   }

   /** The clips' name for the default colours: a clip is drawn in them. */
   public unnamed.ChangeEvent2 getClipColors() {
      return getDefaults();
   }

   /** The default colour as the item resolves it. */
   public unnamed.Color3 colorFor(final Object item) {
      return getDefaults().colorFor(item);
   }

   /** The default colour as a component resolves it (the same as for any item). */
   @Override
   public unnamed.Color3 colorFor(final unnamed.Component component) {
      return colorFor((Object) component);
   }

   /** The colour of an item's label: the second colour of the default pair. */
   public unnamed.ChangeEvent2 getTextColors() {
      return defaultColors.getSecondary();
   }

   /** The colour a selected item is drawn with. */
   public unnamed.ChangeEvent2 getSelectionColors() {
      return selectedColors.getPrimary();
   }

   /** The colour the palette names so, taken from the built-in palette's named colours. */
   public unnamed.ChangeEvent2 getColor(final String name) {
      return unnamed.Palette.standard().getNamedColor(name);
   }

   /** The colour behind an automation plot: the palette's sunken ("Sink") colour. */
   public unnamed.ChangeEvent2 getPlotBackground() {
      return getColor("Sink");
   }

   /** The colour behind a lane: the palette's panel colour. */
   public unnamed.ChangeEvent2 getLaneBackground() {
      return getColor("Panel");
   }

   /**
    * The colours a timeline is drawn in: the named colours this palette takes (getColor), so a
    * timeline's background is the panel colour, as behind a lane.
    */
   public unnamed.ColorSource getTimelineColors() {
      return unnamed.Palette.standard();
   }
}
