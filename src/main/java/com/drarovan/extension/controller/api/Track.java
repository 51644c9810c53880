/*
 * Declares the controller's view of one track: mixer parameters such as volume, pan and mute, clip
 * launcher access, arm and monitor states, note playing and raw MIDI sending, and factories for
 * cursor devices, track banks and insertion points around the track. Many features come in two
 * forms, a getter-prefixed method and a shorter one with the same return type, and several states
 * also offer an observer registration alongside the value object. Being an ObjectProxy, it may
 * stand for no track at a given time.
 */
package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.IndexedStringValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;

/**
 * A track of the document as a controller sees it: its mixer channel, clip launcher slots, input
 * states, notes it can be played, and the devices and tracks it holds.
 */
public interface Track extends ObjectProxy
{
   Parameter volume();

   Parameter pan();

   SettableBooleanValue mute();

   void setName(String name);

   IntegerValue position();

   void addPositionObserver(IntegerValueChangedCallback callback);

   StringValue trackType();

   void addTrackTypeObserver(int maxChars, String textWhenEmpty, StringValueChangedCallback callback);

   BooleanValue isGroup();

   void addIsGroupObserver(BooleanValueChangedCallback callback);

   ClipLauncherSlotBank getClipLauncher();

   ClipLauncherSlotBank getClipLauncherSlots();

   ClipLauncherSlotBank clipLauncherSlotBank();

   SettableBooleanValue getArm();

   SettableBooleanValue arm();

   SettableBooleanValue getMonitor();

   SettableBooleanValue monitor();

   SettableBooleanValue getAutoMonitor();

   SettableBooleanValue autoMonitor();

   SettableEnumValue getCrossFadeMode();

   SettableEnumValue crossFadeMode();

   BooleanValue isStopped();

   BooleanValue getIsMatrixStopped();

   BooleanValue isQueuedForStop();

   BooleanValue getIsMatrixQueuedForStop();

   void addIsQueuedForStopObserver(BooleanValueChangedCallback callback);

   SourceSelector getSourceSelector();

   SourceSelector sourceSelector();

   SettableBooleanValue getCanHoldNoteData();

   SettableBooleanValue canHoldNoteData();

   SettableBooleanValue getCanHoldAudioData();

   SettableBooleanValue canHoldAudioData();

   void addPitchNamesObserver(IndexedStringValueChangedCallback callback);

   void stop();

   void returnToArrangement();

   /**
    * playNote is a single call, whereas startNote and stopNote split a note across two calls, each
    * given the key and velocity.
    */
   void playNote(int key, int velocity);

   void startNote(int key, int velocity);

   void stopNote(int key, int velocity);

   void sendMidi(int status, int data1, int data2);

   CursorDevice createCursorDevice();

   CursorDevice createCursorDevice(String id);

   CursorDevice createCursorDevice(String id, int numSends);

   Device getPrimaryInstrument();

   Device getPrimaryDevice();

   /**
    * Of these factories, the effect bank takes no scene count and the siblings bank takes two
    * extra flags instead of includeMaster.
    */
   TrackBank createTrackBank(int numTracks, int numSends, int numScenes, boolean includeMaster);

   TrackBank createMainTrackBank(int numTracks, int numSends, int numScenes, boolean includeMaster);

   TrackBank createEffectTrackBank(int numTracks, int numSends, boolean includeMaster);

   MasterTrack createMasterTrack(int numSends);

   TrackBank createSiblingsTrackBank(int numTracks, int numSends, int numScenes, boolean hasFlatTrackList, boolean hasTracks);

   /**
    * Insertion points on either side of this track, for copying, moving or pasting content there.
    */
   InsertionPoint afterTrackInsertionPoint();

   InsertionPoint beforeTrackInsertionPoint();
}
