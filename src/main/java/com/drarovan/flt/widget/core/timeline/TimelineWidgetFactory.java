package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractAudioLane;
import unnamed.EdgeBar;
import unnamed.Component;
import unnamed.ComponentModel;
import unnamed.MidiNoteTarget;
import unnamed.NoteTrackBase;
import unnamed.LaneKind;

/**
 * Component model that holds the arguments for one lane and builds the lane through the owner each
 * time a widget is requested.
 */
public class TimelineWidgetFactory implements ComponentModel {
   final MidiNoteTarget noteTarget;
   final AbstractAudioLane lane;
   final NoteTrackBase track;
   final EdgeBar command;
   final NoteExpressionLanesWidget owner;

   TimelineWidgetFactory(
      final NoteExpressionLanesWidget owner, final MidiNoteTarget noteTarget, final AbstractAudioLane lane, final NoteTrackBase track, final EdgeBar command
   ) {
      this.owner = owner;
      this.noteTarget = noteTarget;
      this.lane = lane;
      this.track = track;
      this.command = command;
   }

   /**
    * The timeline view of a clip editor panel: an arrangement clip widget over the project's root
    * track, laid out by the panel's document host, in the editor view the panel sits in.
    */
   public static AbstractDocumentWidget create(final com.drarovan.flt.document.core.iface.ProjectDocument project,
         final unnamed.ClipNoteEditorPanel type, final unnamed.ClipNoteEditorPanel editor) {
      return ArrangerClipWidget.create(project.getRootTrack(), editor.getDocumentHost(), editor.getOwner().getEditorView());
   }

   /**
    * Every call hands the same stored note target, lane, track and command to the owner, so the
    * lanes built from one factory share them.
    */
   public Component buildWidget(final LaneKind context) {
      return owner.buildLane(context, noteTarget, lane, track, command);
   }

   /**
    * The object must be a LaneKind; any other type throws ClassCastException.
    */
   @Override
   public Component createWidget(final Object o) {
      return buildWidget((LaneKind) o);
   }
}
