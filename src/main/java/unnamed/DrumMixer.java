package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;

/**
 * The mixer of a drum machine: one channel (track) per pad.
 */
public interface DrumMixer {

  ProjectDocument getDocument();

  int size();

  DrumMixerChannel getTrack(int index);

  DrumPad getDrumPad(int index);

  /** Puts devices onto the channel at index. */
  void setDevicesAt(int index, List devices);
}
