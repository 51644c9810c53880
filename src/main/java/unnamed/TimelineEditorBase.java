/*
 * Serves as the abstract base of a timeline editor for one clip. init stores the model and lane
 * editor context and sets up the base editor. It then creates an EditorController whose item
 * factory is an EditorItemFactoryAdapter over this editor, so the controller's item requests come
 * back to the create methods here. It registers one content listener on the clip's slot state and
 * on the document event bus, and dispose removes both. Subclasses supply the grid model and lane
 * items and may override configureItem. The class also provides hit testing and drag sessions
 * through the clip's buildFilter.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.InsertChannelWidget;
import com.drarovan.flt.widget.core.timeline.NamedTrackWidget;
import com.drarovan.flt.widget.core.timeline.NoteEditTool;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.NoteVelocityLane;
import com.drarovan.flt.widget.core.timeline.ParameterNodeWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetBase5;
import com.drarovan.flt.widget.core.timeline.TrackBound;
import com.drarovan.ramona.core.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class TimelineEditorBase extends AbstractTimelineEditor
{
   /**
    * Set once in init; supplies the layout to the base editor and is passed to every default item.
    */
   private NoteLaneEditor context;
   private TimelineModel model;
   /**
    * One instance per editor, so dispose can remove the exact object init registered.
    */
   private EventHandler contentListener = new ContentChangeListener(this);
   
   private EditorController controller;

   protected TimelineEditorBase()
   {
   }

   /**
    * Final, so subclasses cannot reorder setup. model, context and clip are asserted non-null; the
    * clip becomes the layout host that getClip and dispose read back.
    */
   protected final void init (TimelineModel model, AbstractSlotContainer clip, Lane lane, TimelineEditor parentPanel,
      ViewConfig viewConfig, NoteLaneEditor context, boolean editTool)
   {
      assert Assertions3.codeGenAssert (model != null);
      assert Assertions3.codeGenAssert (context != null);
      this.model = model;
      this.context = context;
      super.init (null, clip, parentPanel, viewConfig, editTool, context.getLayout());
      this.setLane (lane);
      final Color2 backgroundColor = this.getThemeProvider().getBackgroundColor();
      assert Assertions3.codeGenAssert (clip != null);
      this.setBackgroundColor (backgroundColor);
      // Example: if setting 19 reads 12.0 the grid gets 11 rows. A value of 12.7 is truncated to
      // 12 before the subtraction, also giving 11.
      this.setRowCount ((int) getSettingValue (19L) - 1);
      this.controller = EditorController.create (context, clip, lane, new EditorItemFactoryAdapter (this), true, false);
      // Added as a paintable, so the controller draws as part of this editor.
      this.addPaintable (controller);
      clip.getSlotState().addListener (contentListener);
      this.getDocumentView().getEventBus().addListener(contentListener);
   }

   @Override
   public void dispose()
   {
      // Removal depends on getClip still returning the clip that init registered the listener on.
      getClip().getSlotState().removeListener(contentListener);
      this.getDocumentView().getEventBus().removeListener(contentListener);
      super.dispose();
   };

   @Override
   protected TimelineWidgetBase5 createEditTool()
   {
      return new NoteEditTool (this);
   }

   @Override
   protected Component findNodeAt (double xPos, double yPos)
   {
      // Looks only for ClipTimelineNode components such as those createNoteItem returns, and
      // answers with their wrapped node; anything else is left to the superclass.
      ClipTimelineNode timelineNode2 = (ClipTimelineNode) findAt (xPos, yPos, ClipTimelineNode.class);
      if (timelineNode2 != null)
         return timelineNode2.getNode();
      return super.findNodeAt (xPos, yPos);
   }

   /**
    * The condition that the editor's notes can be edited: its value is isEditable(), and its
    * listeners hear of the changes of the editor track.
    */
   public Listenable getEditableCondition()
   {
      return new Listenable()
      {
         @Override
         public void addListener(final EventListener listener)
         {
            // Add and remove each look up the track anew, so a pair only matches while the clip
            // shows the same track; with no track both do nothing.
            final NoteTrackBase track = getEditorTrack();
            if (track != null)
               track.addListener(listener);
         }

         @Override
         public void removeListener(final EventListener listener)
         {
            final NoteTrackBase track = getEditorTrack();
            if (track != null)
               track.removeListener(listener);
         }

         @Override
         public Object getValue()
         {
            return Boolean.valueOf(isEditable());
         }
      };
   }

   @Override
   public boolean isEditable()
   {
      // The track's editability wins whenever one exists; the superclass decides only when there
      // is none.
      if (getEditorTrack() != null)
         return getEditorTrack().isEditable();
      return super.isEditable();
   }

   public Collection getItemsInRectangle (DoubleRectangle rect)
   {
      // Each TrackBound in the rectangle collects its own items through a HitTester built for that
      // bound, so the result can mix items from several tracks.
      List trackBounds = findAll (rect.getBounds(), TrackBound.class, false, true);
      if (!trackBounds.isEmpty())
      {
         Collection items = new ArrayList();
         for (TrackBound bound : (List<TrackBound>) trackBounds)
            items.addAll (bound.collectItems (HitTester.create (this, rect, (Component) bound)));
         return items;
      }
      // Immutable, unlike the ArrayList above, so callers must not add to the result.
      return Collections.emptySet();
   }

   @Override
   protected boolean hasRenderer()
   {
      return true;
   }

   @Override
   protected double getHitTolerance()
   {
      return 0.007;
   }
   
   protected Component createNoteItem (ClipTimelineView clip)
   {
      // The grid is bound to the clip's parent lane, while the wrapping node is bound to the
      // clip's editor handler. The node is disabled, focusable and not draggable, with a duration
      // of Millis(100L).
      final NoteTimelineWidget note = createGridModel();
      note.setAccentColor (this.getThemeProvider().getAccentColor());
      this.bindLane (note.getLane(), clip.getParentLane());
      configureItem (note, clip);
      ClipTimelineNode timelineNode = ClipTimelineNode.create();
      timelineNode.setEnabled(false);
      timelineNode.setFocusable(true);
      timelineNode.setDraggable(false);
      timelineNode.addPaintable(note);
      this.bindLane(timelineNode.getLayout().getLane(), clip.getEditorHandler());
      timelineNode.setDuration(new Millis(100L));
      return timelineNode;
   }
   
   protected abstract Component createLaneItem (Lane lane);

   protected Component createEventItem (ParameterNode node)
   {
      ParameterNodeWidget parameterNodeWidget = ParameterNodeWidget.create (node, this.getParentPanel());
      parameterNodeWidget.setAccentColor (this.getThemeProvider().getAccentColor());
      this.configureItem (parameterNodeWidget, node.getView());
      return parameterNodeWidget;
   }
   
   /**
    * Empty hook that subclasses can override; note, event and parameter items all pass through it
    * before being returned.
    */
   protected void configureItem (AbstractNoteTimeline item, ClipTimelineView timeline)
   {
      
   }

   protected abstract NoteTimelineWidget createGridModel();

   protected Component createParameterItem (AbstractSlotContainer clip, String id)
   {
      AbstractNoteTimeline timeline;
      // The name value is cast to String and equals is called on it, so a null name throws. A clip
      // named "velocity" gets a NoteVelocityLane; every other name gets a NamedTrackWidget
      // labelled with id.
      if (((String) clip.getNameProperty().getValue()).equals ("velocity"))
         timeline = NoteVelocityLane.create (clip, this.getParentPanel());
      else
      {
         NamedTrackWidget namedTrackWidget = NamedTrackWidget.create (clip, this.getParentPanel());
         namedTrackWidget.setLabel (id);
         timeline = namedTrackWidget;
      }
      configureItem (timeline, clip);
      return timeline;
   }

   protected Component createDefaultItem (AbstractSlotContainer item)
   {
      // Uses the context stored by init, which is still null before init runs.
      return NoteSequenceLane.create (item, context);
   }

   @Override
   public Session createFilter (Context item, double factor)
   {
      // item must be an OrderedMarker; factor goes in the same slot as the time in sessionFor.
      return getClip().buildFilter ((OrderedMarker) item, factor);
   }

   @Override
   protected boolean acceptsPoint (double xPos, double yPos, InputModifiers modifier)
   {
      return true;
   }

   @Override
   protected void buildContent (ContentBuilder builder, TimelineWidget2 model, WarpMode2 warp)
   {
      super.buildContent (builder, model, warp);
      AbstractSlotContainer clip = getClip();
      // The play state is unboxed, so a null value throws. The channel grid and note colour list
      // are built only when the clip is not playing.
      if (!(Boolean) clip.getPlayState().getValue())
      {
         InsertChannelWidget.buildChannelGrid (builder, clip.getTrackView().getCurrentItem().getChannelSource());
         builder.addSeparator();
         MeterSource keyMap = clip.getKeyMap();
         // Lists every NoteColorMode; the label provider returns null for any mode its switch does
         // not name.
         com.drarovan.ramona.core.ItemList colorModes = new com.drarovan.ramona.core.ItemList((Object[]) NoteColorMode.values());
         ListBuilder listBuilder = ListBuilder.create();
         listBuilder.setLabelProvider (value -> {
            switch ((NoteColorMode) value)
            {
               case CLIP:
                  return new TextLabel ("Clip");
               case NOTE_CHANNEL:
                  return new TextLabel ("Note Channel");
               case PITCH_CLASS:
                  return new TextLabel ("Pitch Class");
               case VELOCITY:
                  return new TextLabel ("Velocity");
            }
            return null;
         });
         listBuilder.setItems (colorModes);
         ListBuilder.bind (listBuilder.build(), keyMap);
         builder.addLabel ("Note Colors");
         builder.addContent (listBuilder);
         builder.addSeparator();
      }
   }

   @Override
   public TrackContext getTrackContext()
   {
      return this.getClip().getTrackContext();
   }

   public AbstractSlotContainer getClip()
   {
      // Must call super.getLayoutHost, because this class's getLayoutHost override calls getClip
      // and would otherwise recurse forever; getClipTrack and getTrackBase follow the same
      // pattern.
      return (AbstractSlotContainer) super.getLayoutHost();
   }

   public TrackBase getClipTrack()
   {
      return (TrackBase) super.getTrackBase();
   }

   public TimelineModel getEditorTimelineModel()
   {
      return model;
   }
   
   @Override
   public TimelineLayoutHost getLayoutHost()
   {
      return getClip();
   }
   
   @Override
   public TrackBase getTrackBase()
   {
      return getClipTrack();
   }

   /**
    * The clip whose node lies under the point, or null when there is none there; nodes of one
    * editor do not overlap, so the hit holds that one clip.
    */
   public com.drarovan.flt.widget.core.timeline.ClipHit findClipAt (double x, double y)
   {
      final ClipTimelineNode node = (ClipTimelineNode) findAt (x, y, ClipTimelineNode.class);
      if (node == null)
         return null;
      final Component clip = node.getNode();
      // Immutable single-element list, so getClips always reports exactly the one hit clip.
      final List clips = Collections.singletonList (clip);
      return new com.drarovan.flt.widget.core.timeline.ClipHit()
      {
         public Object getClip()
         {
            return clip;
         }

         public List getClips()
         {
            return clips;
         }
      };
   }

   /** The content that a drag of the note, pressed at time, carries (see createFilter). */
   public Session sessionFor (OrderedMarker note, double time)
   {
      // A note's marker belongs to the clip's track note editor, as a copy's anchor does.
      if (note instanceof InstrumentNoteMarker)
         ((InstrumentNoteMarker) note).setTrack (getClip().getTrack());
      // The track assignment above has to happen before buildFilter reads the marker.
      return getClip().buildFilter (note, time);
   }

   /**
    * Each editor gets its own default style; the background and accent colours of all items come
    * from it.
    */
   private final Style themeProvider = Style.defaultStyle();
   /**
    * Stored here only; setRowCount repaints after each change so the grid redraws.
    */
   private int rowCount;

   /** The style the editor takes its background and accent colours from. */
   public Style getThemeProvider()
   {
      return themeProvider;
   }

   /** The setting with that id, in this editor's scale (as Component.getFloatSetting). */
   protected double getSettingValue (long id)
   {
      return getFloatSetting (id);
   }

   /** The number of rows the editor's grid shows. */
   protected void setRowCount (int rowCount)
   {
      this.rowCount = rowCount;
      repaint();
   }

   /** The track the edited clip shows, or null before the clip is set. */
   public NoteTrackBase getEditorTrack()
   {
      final AbstractSlotContainer clip = getClip();
      // Returns null when getClip returns null, so callers such as isEditable and the editable
      // condition never dereference a missing clip.
      return clip != null ? clip.getTrack() : null;
   }

   /** The state of the edited track: the clip model that holds the track and its slots, or null. */
   public AbstractSlotContainer getTrackState()
   {
      // The same object as getClip, under the name callers use for the track's state.
      return getClip();
   }
}
