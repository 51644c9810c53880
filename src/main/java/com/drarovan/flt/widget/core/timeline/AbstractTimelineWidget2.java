/*
 * Timeline widget holding the model and context passed to attach. attach initializes the widget
 * and stores both values, then sets defaults, the theme background colour and flags. For a
 * multi-channel note track, the context menu adds sixteen channel submenus and a separator before
 * the inherited items.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.sound.ChannelNames;
import com.drarovan.flt.widget.theme.WidgetTheme;

import unnamed.TimelineModel;
import unnamed.NoteTrack;
import unnamed.WidgetFlags;
import unnamed.MenuContent;
import unnamed.ContextMenu;
import unnamed.Checks;
import unnamed.ModifierKeys;
import unnamed.Theme;
import unnamed.ColorModifier;
import unnamed.WidgetContext;

public abstract class AbstractTimelineWidget2 extends TimelineWidget
{
  private TimelineModel model;
  private WidgetContext context;

  protected AbstractTimelineWidget2()
  {
  }

  protected final void attach(TimelineModel timelineModel, WidgetContext widgetContext)
  {
    super.initWidget();

    // Only checked when assertions are enabled. addContextMenuItems dereferences model without a
    // null check.
    assert Checks.argument(timelineModel != null);

    this.model = timelineModel;
    this.context = widgetContext;

    // Runs after the fields are stored, so defaults can read getModel and getContext. The theme
    // colour is read only after this step.
    initDefaults();

    setColorModifier((ColorModifier) getTheme().getPalette().getTimelineColors().getBackground());
    // The flag value is fixed here for every instance.
    setFlags(new WidgetFlags(111L));
  }

  @Override
  protected boolean isInteractive()
  {
    return true;
  }

  @Override
  protected void addContextMenuItems(ContextMenu rb, double xv, double yv, ModifierKeys keys)
  {
    final NoteTrack track = model.getNoteTrack();
    if (track.isMultiChannel())
    {
      // One sub menu for each of the 16 MIDI channels
      for (int channel = 0; channel <= 15; channel++)
      {
        final ContextMenu crb = ContextMenu.createSubMenu(rb);
        // Each submenu lays its items out in six columns.
        crb.setColumnCount(6);

        // Each channel's items are built from both the track's current channel and the loop
        // channel. For example, with current channel 3, the item set for channel 0 still receives
        // 3.
        final MenuContent ics = (MenuContent) NoteSequenceContext.createChannelItems(track, track.getCurrentChannel(), channel);
        crb.addItems(ics);

        final String name = "Channel " + ChannelNames.format(channel);
        rb.addSubMenu(name, crb);
      }
      
      // Added once after all sixteen submenus, which separates them from the items super adds
      // next.
      rb.addSeparator();
    }

    super.addContextMenuItems(rb, xv, yv, keys);
  }

  @Override
  protected boolean isSelectable()
  {
    return super.isSelectable();
  }

  @Override
  protected void addMenuItems(ContextMenu rb, ModifierKeys keys)
  {
    super.addMenuItems(rb, keys);
  }

  public TimelineModel getModel()
  {
    return model;
  }

  public WidgetContext getContext()
  {
    return context;
  }

  public WidgetTheme getTheme()
  {
    // Calls super.getBaseTheme, not the override below, which would recurse. Throws
    // ClassCastException if the base theme is not a WidgetTheme.
    return (WidgetTheme) super.getBaseTheme();
  }

  @Override
  public Theme getBaseTheme()
  {
    return getTheme();
  }

}
