package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A part of a track that its header and mixer show (its title, colour, level, pan or mute): it
 * belongs to the track without being one of its children, and shows a text.
 */
public class TrackModelPart extends Group
{
  private String text = "";

  public String getText()
  {
    return text;
  }

  public void setText(final String text)
  {
    this.text = text != null ? text : "";
  }
}
