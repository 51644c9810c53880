package com.drarovan.flt.widget.core.timeline;

import unnamed.ControlWidget;
import unnamed.MenuContent;
import unnamed.NoteTrack;

/** The chooser of the note lane shown for a track: the instances that NoteLaneChooserWidget describes. */
public class NoteSequenceContext extends ControlWidget
{
  NoteTrack track;

  public NoteSequenceContext()
  {
  }

  public NoteTrack getTrack()
  {
    return track;
  }

  /** The items of one MIDI channel's submenu: the track, its current channel and the channel the submenu stands for. */
  public static MenuContent createChannelItems(NoteTrack track, int currentChannel, int channel)
  {
    return new ChannelItems(track, currentChannel, channel);
  }

  /** A channel submenu's content; it is the current one when the track plays on that channel. */
  public static final class ChannelItems implements MenuContent
  {
    private final NoteTrack track;
    private final int currentChannel;
    private final int channel;

    public ChannelItems(NoteTrack track, int currentChannel, int channel)
    {
      this.track = track;
      this.currentChannel = currentChannel;
      this.channel = channel;
    }

    public NoteTrack getTrack()
    {
      return track;
    }

    public int getChannel()
    {
      return channel;
    }

    public boolean isCurrent()
    {
      return currentChannel == channel;
    }
  }
}
