package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.Collection;

import com.drarovan.ramona.core.Context2;

/**
 * A widget that shows the content of one track. Two bound widgets are compatible when they show
 * the same track; each kind of widget overrides one of the comparisons below, and the others pass
 * the question on to it, down to a plain comparison of the widget classes.
 */
public interface TrackBound extends ItemHolder {

   default boolean isCompatibleWith(TrackBound other) {
      return isSameTrack(other);
   }

   default boolean isSameTrack(TrackBound other) {
      return isSameType(other);
   }

   default boolean isSameType(TrackBound other) {
      return matches(other);
   }

   default boolean matches(TrackBound other) {
      return isBoundTo(other);
   }

   default boolean isBoundTo(TrackBound other) {
      return getClass() == other.getClass();
   }

   /**
    * The items of this widget inside the area, in the widget's coordinates.
    */
   Collection findItemsIn(DoubleRectangle area);

   /** The selection the widget's notes are shown and edited in; its renderers paint against it. */
   unnamed.NoteSelection getSelection();

   /**
    * The object that items assigned to this widget go to; none by default.
    */
   default Context2 getBoundObject() {
      return null;
   }

   /** The item the widget holds, as the item cursor takes it: the object bound to it. */
   @Override
   default Context2 getItem() {
      return getBoundObject();
   }

   /**
    * The item that assigned items are copied from; none by default.
    */
   default Object getSourceItem() {
      return null;
   }

   default Object getTrack() {
      return null;
   }

   default Object getTrackKey() {
      return null;
   }

   default Object getTrackRef() {
      return null;
   }

   default Object getTrackContext() {
      return null;
   }

   default Object getLayout() {
      return null;
   }

   /** The clips the widget shows; none by default. */
   default Collection getClips() {
      return java.util.Collections.emptyList();
   }

   /** The clip the widget shows, or null. */
   default Object getClip() {
      return null;
   }

   /** The clips as the widget hands them on; as they are by default. */
   default java.util.List wrapClips(java.util.List clips) {
      return clips;
   }

   /** The items of this widget inside the area, in the widget's coordinates (findItemsIn). */
   default Collection collectItems(DoubleRectangle area) {
      return findItemsIn(area);
   }
}
