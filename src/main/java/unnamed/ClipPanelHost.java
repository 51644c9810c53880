package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds the clip panels of a document view, each under its panel type. */
public class ClipPanelHost
{
  private final Map<PanelType, Object> panels = new HashMap<>();

  /** The panel shown under the type, or null when the host holds none. */
  public Object getPanel(final PanelType type)
  {
    return panels.get(type);
  }
}
