package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Group;

/**
 * Where a track takes its input from: an audio or note source, and whether that source can be
 * used now. Listeners hear when the source or its availability changes.
 */
public class InputRouting extends Group implements InputRoutingInfo, StateEvent
{
  private final List<MonitoringListener> listeners = new ArrayList<>();
  private InputSource source;
  private boolean available = true;

  protected InputRouting()
  {
  }

  public static InputRouting create()
  {
    return new InputRouting();
  }

  public InputSource getSource()
  {
    return source;
  }

  public void setSource(final InputSource source)
  {
    this.source = source;
    fire();
  }

  public void clear()
  {
    setSource(null);
  }

  public boolean isAudioSource()
  {
    return source instanceof AudioInputSource;
  }

  public boolean isNoteSource()
  {
    return source != null && !isAudioSource();
  }

  public boolean isAvailable()
  {
    return source != null && available;
  }

  public void setAvailable(final boolean available)
  {
    this.available = available;
    fire();
  }

  public void addListener(final MonitoringListener listener)
  {
    listeners.add(listener);
  }

  public void removeListener(final MonitoringListener listener)
  {
    listeners.remove(listener);
  }

  private void fire()
  {
    for (final MonitoringListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(this);
    }
  }

  private NoteInputPort notePort;
  private AudioInputPort audioPort;

  /** The track's note input that the source's notes go to. */
  public void connectNotes(final NoteInputPort port)
  {
    this.notePort = port;
  }

  /** The track's audio input that the source's audio goes to. */
  public void connectAudio(final AudioInputPort port)
  {
    this.audioPort = port;
  }
}
