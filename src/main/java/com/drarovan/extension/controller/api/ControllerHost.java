package com.drarovan.extension.controller.api;

import com.drarovan.extension.api.PlatformType;

/**
 * What the host offers a controller driver: its definition calls while the driver is set up,
 * then the objects of the document it can create during init, its MIDI ports, timers and
 * notifications.
 */
public interface ControllerHost
{
   int getHostApiVersion();

   /** Script drivers only: the version of the API the script uses, 1 to getHostApiVersion(). */
   void loadAPI(int version);

   void useBetaApi();

   /** Script drivers only: loads another script file. */
   void load(String path);

   boolean shouldFailOnDeprecatedUse();

   void setShouldFailOnDeprecatedUse(boolean value);

   void defineController(String vendor, String product, String version, String id);

   void defineController(String vendor, String product, String version, String id, String category);

   void defineMidiPorts(int numMidiIn, int numMidiOut);

   void defineSysexIdentityReply(String reply);

   void defineSysexDiscovery(String request, String reply);

   void addDeviceNameBasedDiscoveryPair(String[] inputNames, String[] outputNames);

   void setErrorReportingEMail(String address);

   PlatformType getPlatformType();

   boolean platformIsWindows();

   boolean platformIsMac();

   boolean platformIsLinux();

   MidiIn getMidiInPort(int index);

   MidiOut getMidiOutPort(int index);

   /** Runs the callback on the driver's thread once delay milliseconds have passed. */
   void scheduleTask(Runnable callback, long delay);

   void showPopupNotification(String text);

   BeatTimeFormatter defaultBeatTimeFormatter();

   void setDefaultBeatTimeFormatter(BeatTimeFormatter formatter);

   BeatTimeFormatter createBeatTimeFormatter(String separator, int barsLen, int beatsLen, int subdivisionLen, int ticksLen);

   Transport createTransport();

   Groove createGroove();

   Application createApplication();

   Arranger createArranger(int screenIndex);

   Mixer createMixer(String panelLayout, int screenIndex);

   TrackBank createTrackBank(int numTracks, int numSends, int numScenes);

   TrackBank createMainTrackBank(int numTracks, int numSends, int numScenes);

   TrackBank createEffectTrackBank(int numTracks, int numScenes);

   CursorTrack createCursorTrack(int numSends, int numScenes);

   MasterTrack createMasterTrack(int numScenes);

   Clip createCursorClip(int gridWidth, int gridHeight);

   CursorDevice createCursorDevice();

   UserControlBank createUserControls(int numControllers);

   PopupBrowser createPopupBrowser();

   Transport createTransportSection();

   Groove createGrooveSection();

   Application createApplicationSection();

   Arranger createArrangerSection(int screenIndex);

   Mixer createMixerSection(String panelLayout, int screenIndex);

   TrackBank createTrackBankSection(int numTracks, int numSends, int numScenes);

   TrackBank createMainTrackBankSection(int numTracks, int numSends, int numScenes);

   TrackBank createEffectTrackBankSection(int numTracks, int numScenes);

   CursorTrack createCursorTrackSection(int numSends, int numScenes);

   Track createMasterTrackSection(int numScenes);

   Clip createCursorClipSection(int gridWidth, int gridHeight);

   CursorDevice createCursorDeviceSection(int numControls);

   UserControlBank createUserControlsSection(int numControls);
}
