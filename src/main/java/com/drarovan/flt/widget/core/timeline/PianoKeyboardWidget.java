/*
 * Draws a vertical piano keyboard beside a note timeline and plays notes on it. It follows the
 * slot's selected track: a track change retargets the widget. Each target's note content gets a
 * content listener, plus an activity observer while the widget is shown. Painting walks only the
 * keys under the dirty rectangle and lights each key whose keyActivity entry is above zero. Mouse
 * interactions hand this widget to a KeyboardPlayInteraction, and highlightKey and clearHighlight
 * send note on and note off to the target's note input when auditioning is enabled.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractSlotContainer;
import unnamed.SessionContext;
import unnamed.Color3;
import unnamed.ContentListener;
import unnamed.EventHandler;
import unnamed.NoteInput;
import unnamed.MidiNoteTarget;
import unnamed.NoteTrackBase;
import unnamed.EditorOptions;
import unnamed.AbstractDragInteraction;
import unnamed.SelectionInteraction;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.ValuePair3;
import unnamed.Interaction;
import unnamed.Palette;
import unnamed.Palettes;

public class PianoKeyboardWidget extends AbstractKeyEditorWidget
{
   /**
    * Callers should use create, which also runs initialize and completeInit; a bare instance skips
    * both.
    */
   protected PianoKeyboardWidget()
   {
      super();
   }


   /**
    * Order matters: initialize binds the slot and layout, and completeInit runs only after that,
    * so the final assertion can see a fully initialized widget.
    */
   public static PianoKeyboardWidget create(final AbstractSlotContainer container,
                                            final SessionContext context,
                                            final EditorOptions options)
   {
      final PianoKeyboardWidget widget = new PianoKeyboardWidget();

      widget.initialize(container, context, options);
      widget.completeInit();
      assert Assertions3.check(widget.isInitialized());
      return widget;
   }


   /**
    * Requires a non-null slot. The editor base is set up first, then coreInit binds the slot, and
    * only then is the layout built from the slot's timeline model.
    */
   protected final void initialize(final AbstractSlotContainer clipSlot,
                                   final SessionContext session, final EditorOptions options)
   {
      assert Assertions3.check(clipSlot != null);
      super.editorInit(session, options, clipSlot, false);
      coreInit(clipSlot);
      initLayout(getLayoutModel(), clipSlot.getTimelineModel());
   }


   @Override
   protected void bindSource(final AbstractSlotContainer slot)
   {
      super.bindSource(slot);
      // Registered after the base binding and removed before the base unbinding, so the listener's
      // lifetime nests inside the slot binding.
      slot.selectedTrackProperty().addListener(trackSelectionListener);
   }


   @Override
   protected void unbindSource(final AbstractSlotContainer slot)
   {
      slot.selectedTrackProperty().removeListener(trackSelectionListener);
      super.unbindSource(slot);
   }


   @Override
   protected void attachTarget(final unnamed.ClipEditTarget target)
   {
      super.attachTarget(target);
      // Clears lights left by the previous target before listening to the new one.
      clearKeyActivity();
      target.getNoteContent().addContentListener(contentListener);
      // If hidden now, onShow adds the observer later, so each shown and attached period adds it
      // exactly once.
      if(isShown())
         target.getNoteContent().getActivityMonitor().addObserver();
   }


   @Override
   protected void detachTarget(final unnamed.ClipEditTarget target)
   {
      // Mirrors attachTarget in reverse: the observer goes only if it was added, then the
      // listener, then the lights, and the base detach comes last.
      if(isShown())
         target.getNoteContent().getActivityMonitor().removeObserver();
      target.getNoteContent().removeContentListener(contentListener);
      clearKeyActivity();
      super.detachTarget(target);
   }


   @Override
   protected void onShow()
   {
      super.onShow();
      // With no target, attachTarget adds the observer when one arrives, so counts stay balanced
      // with onHide.
      if(attachedTarget != null)
         attachedTarget.getNoteContent().getActivityMonitor().addObserver();
   }


   @Override
   protected void onHide()
   {
      super.onHide();
      if(attachedTarget != null)
         attachedTarget.getNoteContent().getActivityMonitor().removeObserver();
   }


   private void clearKeyActivity()
   {
      // 127 - 0 + 1 = 128 pitches, so the loop zeroes indices 0 to 127 before the repaint.
      final int pitchCount = 127 - 0 + 1;
      for(int i = 0; i <= pitchCount - 1; ++i)
      {
         keyActivity[i] = 0.0f;
      }
      repaint();
   }


   @Override
   protected void paintContent(final GraphicsContext gc)
   {
      paintKeys(gc);
   }


   @Override
   protected com.drarovan.base.geom.LongSize getPreferredSize()
   {
      final com.drarovan.base.geom.LongSize longSize = super.getPreferredSize();
      // Height comes from the base class; only the width is forced to the fixed content length of
      // 39.
      longSize.setWidth(getContentLength());
      return longSize;
   }


   @Override
   protected long getContentLength()
   {
      return 39L;
   }


   @Override
   public Palette getPalette()
   {
      return Palettes.getDefault();
   }


   @Override
   protected AbstractDragInteraction createDragInteraction(
      final MouseButton button, final double x, final double y,
      final InputModifiers modifiers, final int quantizeWidthUnits)
   {
      // The selection button plays keys; all other buttons keep the base drag behaviour.
      if(button == MouseButton.SELECTION)
         return new KeyboardPlayInteraction(this);
      return super.createDragInteraction(button, x, y, modifiers,
         quantizeWidthUnits);
   }


   @Override
   public Interaction createInteraction(final double x, final double y,
                                        final InputModifiers modifiers, final DoubleRectangle bounds,
                                        final int quantizeWidthUnits)
   {
      // Position and modifiers are passed on, but bounds and quantizeWidthUnits are ignored here.
      return new SelectionInteraction(this,
         new KeyboardPlayInteraction(this), x, y, modifiers);
   }


   @Override
   public boolean isFocusable()
   {
      return true;
   }


   @Override
   protected void paintForeground(final GraphicsContext gc)
   {
      // DO nothing
   }


   @Override
   protected void paintKeys(final GraphicsContext gc)
   {
      final Color3 cRegularKey = new Color3(0.7f, 0.7f, 0.7f);
      final Color3 cRegularKeyPressed = new Color3(0.9f, 0.9f, 0.9f);
      final Color3 cRegularKeyEdge = new Color3(0.1f, 0.1f, 0.1f);
      final Color3 cRegularKeyEdgeShadow = cRegularKey;
      final Color3 cRegularKeyEdgeHighlight = new Color3(1f, 1f, 1f);
      final Color3 cBlackKeyEdge = cRegularKey;
      final Color3 cBlackKeyEdgePressed = new Color3(0.8f, 0.8f, 0.8f);
      final Color3 cBlackKeyEdgeShadow = new Color3(0.3f, 0.3f, 0.3f);
      final Color3 cBlackKeyEdgeHighlight = new Color3(0.2f, 0.2f, 0.2f);
      final int keyHeight = (int) getKeyHeight();
      // Key width is 70% of the key height, rounded down; for a key height of 12 this gives
      // floor(8.4) = 8.
      final float keyWidth = (float) Math.floor(keyHeight * 0.7f);
      final DoubleRectangle dirtyRect = gc.getDirtyRect();
      // Keys rise upward on screen, so the dirty rectangle's bottom Y2 maps to the lowest key. Its
      // top Y1 maps to the highest key, plus one so that a partly covered top key is drawn too.
      double dScreenY = dirtyRect.getY2();
      final double dScreenYFrom = screenToKey((float) dScreenY);
      double dScreenYTo = dirtyRect.getY1();
      dScreenYTo = screenToKey((float) dScreenYTo) + 1;
      // One key's height in screen pixels, rounded to nearest by adding 0.5 before truncating.
      final int halfKeyEdge = (int) (keyToScreen(0.0) - keyToScreen(1.0) + 0.5);
      for(dScreenY = dScreenYFrom; dScreenY <= dScreenYTo; dScreenY += 1.0)
      {
         final int key = (int) Math.floor(dScreenY);
         drawKey(gc, key, keyHeight, keyWidth, halfKeyEdge,
            cRegularKey, cRegularKeyPressed, cRegularKeyEdgeShadow,
            cRegularKeyEdgeHighlight, cBlackKeyEdge,
            cBlackKeyEdgePressed, cRegularKeyEdge,
            cBlackKeyEdgeShadow, cBlackKeyEdgeHighlight);
      }
   }


   /**
    * Key k spans from keyToScreen(k + 1) at the top to keyToScreen(k) at the bottom, both
    * pixel-snapped. A black key is drawn as its body, then as the white-key halves above and below
    * its centre, each lit when the neighbouring key is pressed. A white key is drawn whole by
    * drawKeyEdge.
    */
   private void drawKey(final GraphicsContext gc, final int key,
                        final float keyHeight, final float keyWidth,
                        final int halfKeyEdge, final Color3 cRegularKey,
                        final Color3 cRegularKeyPressed,
                        final Color3 cRegularKeyEdge,
                        final Color3 cRegularKeyEdgeHighlight,
                        final Color3 cBlackKeyEdge,
                        final Color3 cBlackKeyEdgePressed,
                        final Color3 cRegularKeyEdgeShadow,
                        final Color3 cBlackKeyEdgeShadow,
                        final Color3 cBlackKeyEdgeHighlight)
   {
      final float keyTop = (float) PixelSnap.snap(keyToScreen(key + 1));
      final float keyBottom = (float) PixelSnap.snap(keyToScreen(key));
      // When zoomed out, top and bottom can snap to the same pixel; such keys get no drawing at
      // all.
      if(keyBottom <= keyTop)
         return;
      final int scaleKey = toPitch(key);
      final boolean keyPressed = isKeyPressed(key);
      final Color3 cKey = keyPressed ? cRegularKeyPressed
         : cRegularKey;
      final Color3 cKeyEdge = keyPressed ? cRegularKeyEdgeHighlight
         : cRegularKeyEdge;
      final boolean isBlackKey = isBlackKey(scaleKey);
      if(isBlackKey)
      {
         drawKeyBody(gc, scaleKey, keyPressed, keyWidth, keyBottom,
            keyTop, halfKeyEdge, cRegularKeyEdgeShadow,
            cBlackKeyEdgeShadow, cBlackKeyEdgeHighlight);
         final boolean upperKeyPressed = isKeyPressed(key + 1);
         // isKeyPressed returns false outside 0 to 127, so the neighbours of keys 0 and 127 are
         // safe to query.
         final boolean lowerKeyPressed = isKeyPressed(key - 1);
         // Puts the split on a half pixel so one-pixel lines land crisply; for top 10 and bottom
         // 22, floor(16 - 0.5) + 0.5 = 15.5.
         final float keyCenter = (float) Math
            .floor((keyTop + keyBottom) * 0.5f - 0.5f)
            + 0.5f;
         gc.setColor(upperKeyPressed ? cRegularKeyPressed
            : cRegularKey);
         gc.drawRect(keyWidth, keyTop - 0.5f, keyHeight - 1,
            keyCenter - keyTop - 1);
         gc.fillPath();
         gc.setColor(lowerKeyPressed ? cRegularKeyPressed
            : cRegularKey);
         gc.drawRect(keyWidth, keyCenter + 1.5f, keyHeight - 1,
            keyBottom - keyCenter);
         gc.fillPath();
         gc.moveTo(keyHeight - 0.5f, keyTop - 0.5f);
         gc.lineTo(keyHeight - 0.5f, keyCenter);
         gc.setColor(upperKeyPressed ? cRegularKeyEdgeHighlight
            : cRegularKeyEdge);
         gc.restoreClip();
         gc.moveTo(keyHeight - 0.5f, keyCenter);
         gc.lineTo(keyHeight - 0.5f, keyBottom + 1.5f);
         gc.setColor(lowerKeyPressed ? cRegularKeyEdgeHighlight
            : cRegularKeyEdge);
         gc.restoreClip();
         gc.moveTo(keyWidth, keyCenter);
         gc.lineTo(keyHeight, keyCenter);
         gc.setColor(cRegularKeyEdgeShadow);
         gc.restoreClip();
         gc.moveTo(keyWidth, keyCenter - 1);
         gc.lineTo(keyHeight, keyCenter - 1);
         gc.setColor(cBlackKeyEdge);
         gc.restoreClip();
         gc.moveTo(keyWidth, keyCenter + 1);
         gc.lineTo(keyHeight, keyCenter + 1);
         gc.setColor(lowerKeyPressed ? cRegularKeyEdgeHighlight
            : cRegularKeyEdge);
         gc.restoreClip();
      }
      else
      {
         // White keys reuse the pressed-dependent fill and edge colours chosen above.
         drawKeyEdge(gc, scaleKey, keyPressed, keyHeight, keyWidth,
            keyBottom, keyTop, halfKeyEdge, cKeyEdge,
            cBlackKeyEdge, cRegularKeyEdgeShadow, cKey);
      }
   }


   /**
    * Fills the key rectangle in cKey, then adds a right-hand edge in cKeyEdge and a top edge line.
    * The top line has edgeHighlight on it, edgeShadow one pixel above and cKeyEdge one pixel
    * below. h truncates the snapped height to whole pixels.
    */
   private void drawKeyEdge(final GraphicsContext gc,
                            final int scaleKey, final boolean keyPressed,
                            final float keyHeight, final float keyWidth,
                            final float keyBottom, final float keyTop,
                            final int halfKeyEdge, final Color3 cKeyEdge,
                            final Color3 edgeShadow,
                            final Color3 edgeHighlight, final Color3 cKey)
   {
      final int h = (int) (keyBottom - keyTop);
      gc.setColor(cKey);
      gc.drawRect(0, keyTop + 0.5f, keyHeight - 1, h - 1);
      gc.fillPath();
      gc.moveTo(keyHeight - 0.5f, keyTop - 0.5f);
      gc.lineTo(keyHeight - 0.5f, keyBottom - 0.5f);
      gc.setColor(cKeyEdge);
      gc.restoreClip();
      gc.moveTo(0, keyTop);
      gc.lineTo(keyHeight, keyTop);
      gc.setColor(edgeHighlight);
      gc.setStrokeWidth(1.0);
      gc.restoreClip();
      gc.moveTo(0, keyTop - 1);
      gc.lineTo(keyHeight, keyTop - 1);
      gc.setColor(edgeShadow);
      gc.restoreClip();
      gc.moveTo(0, keyTop + 1);
      gc.lineTo(keyHeight, keyTop + 1);
      gc.setColor(cKeyEdge);
      gc.restoreClip();
   }


   /**
    * When pressed, the shading colours shift toward Color3.HIGHLIGHT: the shadow is blended with
    * it at 0.65 and the highlight is replaced outright. A vertical gradient fills the body, the
    * outer edge is traced, and a horizontal gradient is laid across the face. Each gradient is
    * disposed once its fill is done.
    */
   private void drawKeyBody(final GraphicsContext gc,
                            final int scaleKey, final boolean keyPressed,
                            final float keyHeight, final float keyBottom,
                            final float keyTop, final int halfKeyEdge,
                            final Color3 cKeyEdgeShadow,
                            final Color3 cKeyEdgeHighlight,
                            final Color3 cKeyEdge)
   {
      final Color3 col = keyPressed ? cKeyEdgeShadow
         .blend(Color3.HIGHLIGHT, 0.65f) : cKeyEdgeShadow;
      final Color3 col2 = keyPressed ? Color3.HIGHLIGHT
         : cKeyEdgeHighlight;
      gc.setStrokeWidth(1.0);
      gc.drawRect(0, keyTop + 0.5f, keyHeight,
         keyBottom - keyTop - 1);
      final com.drarovan.graphics.LinearGradient pf = gc.createLinearGradient(
         keyHeight, keyTop, keyHeight, keyBottom);
      pf.addStop(0.5, cKeyEdgeShadow);
      pf.addStop(1.0, cKeyEdgeHighlight);
      gc.setPattern(pf);
      gc.fillPath();
      pf.dispose();
      gc.setColor(cKeyEdge);
      // outer edge
      gc.drawRect(0, keyTop, keyHeight - 2.5f, keyBottom
         - keyTop - 1);
      gc.restoreClip();
      final com.drarovan.graphics.LinearGradient pf2 = gc.createLinearGradient(0,
         keyTop, keyHeight, keyTop);
      pf2.addStop(0.1, col);
      pf2.addStop(0.15, col2);
      pf2.addStop(0.9, col);
      gc.setPattern(pf2);
      gc.drawRect(0, keyTop + 0.5f, keyHeight - 1,
         keyBottom - keyTop - 2);
      gc.fillPath();
      pf2.dispose();
   }


   /**
    * The same instance is added in attachTarget and removed in detachTarget, so the reference must
    * stay stable.
    */
   private unnamed.EventListener contentListener = new KeyboardContentListener(this);

   /**
    * Fired on selected-track changes; the event is cast to ValuePair3 to read the new track.
    */
   private EventHandler trackSelectionListener = event -> onTrackChanged((ValuePair3) event);


   /**
    * Accepts only pitches 0 to 127. Repeating the current key does nothing, so dragging within one
    * key does not retrigger it. Otherwise the previous note is released at velocity 0.8 before the
    * new one starts at 100/127.
    */
   void highlightKey(final int scaleKey)
   {
      assert Assertions3.check(scaleKey >= 0 && scaleKey <= 127);
      if(highlightedKey != scaleKey)
      {
         final float defaultVelocity = 0.78740156f; // 100
         if(highlightedKey != -1)
            stopNote(highlightedKey, 0.8f);
         highlightedKey = scaleKey;
         startNote(scaleKey, defaultVelocity);
      }
   }


   /**
    * Must be called only while a key is highlighted. The note is released with velocity 0 and the
    * marker goes back to -1.
    */
   final void clearHighlight()
   {
      assert Assertions3.check(highlightedKey != -1);
      stopNote(highlightedKey, 0);
      highlightedKey = -1;
      repaint();
   }


   private boolean isKeyPressed(final int key)
   {
      // A key counts as pressed when its activity is above zero; keys out of range count as not
      // pressed.
      if(key >= 0 && key <= 127)
      {
         final boolean z = keyActivity[key] > 0;
         return z;
      }
      return false;
   }


   /**
    * Sends nothing unless a target has a note input and auditioning is enabled in the preferences.
    * The sink and id in use are stored so that stopNote reaches the same receiver even if the
    * target changes in between.
    */
   private void startNote(final int scaleKey, final float velocity)
   {
      final NoteInput sink = getNoteSink();
      if(sink != null)
      {
         if(isArmed())
         {
            noteSinkId = getNoteSinkId();
            sink.noteOn(noteSinkId, scaleKey,
               velocity);
            noteSink = sink;
         }
      }
   }


   private void stopNote(final int scaleKey, final float velocity)
   {
      // A no-op until a note has first been started.
      if(noteSink != null)
         noteSink.noteOff(noteSinkId, scaleKey, velocity);
   }


   private boolean isArmed()
   {
      return getApplication().getPreferences().isAuditionEnabled();
   }


   /**
    * Null when no target is attached, which makes startNote send nothing.
    */
   NoteInput getNoteSink()
   {
      final unnamed.ClipEditTarget target = getTarget();
      if(target != null)
         return target.getNoteInput();
      return null;
   }


   /**
    * Uses the id of the target's owner, or 0 when there is no target.
    */
   int getNoteSinkId()
   {
      final unnamed.ClipEditTarget target = getTarget();
      if(target != null)
         return target.getOwner().getId();
      return 0;
   }


   private void onTrackChanged(final ValuePair3 tuple)
   {
      // A null new track clears the target, which detaches the old one.
      final NoteTrackBase track = (NoteTrackBase) tuple.getNewValue();
      if(track != null)
         setTarget(track.getNoteTarget());
      else
         setTarget((unnamed.ClipEditTarget) null);
   }


   /**
    * One activity level per pitch, 0 to 127; a value above zero lights the key.
    */
   float[] keyActivity = new float[128];
   /**
    * -1 means no key is highlighted.
    */
   private int highlightedKey = -1;
   /**
    * Sink and id captured at the last noteOn, reused by noteOff.
    */
   private NoteInput noteSink;
   private int noteSinkId;

   /** The application the keyboard plays in (D63: the application singleton). */
   protected com.drarovan.flt.app.StudioApplication getApplication()
   {
      return com.drarovan.flt.app.StudioApplication.getInstance();
   }
}
