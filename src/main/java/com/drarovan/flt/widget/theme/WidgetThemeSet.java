package com.drarovan.flt.widget.theme;

/**
 * The themes a widget theme gives the timeline's parts: the timelines' own, and the automation
 * lanes' for a lane in absolute mode and for a lane in any other mode.
 */
public interface WidgetThemeSet {
   TimelineTheme getTimelineTheme();

   /** The theme of an enabled automation lane in absolute mode. */
   LaneTheme getAbsoluteTheme();

   /** The theme of every other automation lane. */
   LaneTheme getDefaultTheme();

   /** The theme of what is drawn second over a part (such as the dividers between a clip's notes). */
   WidgetTheme getSecondaryTheme();
}
