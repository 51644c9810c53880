package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The host of a window's floating panels and tasks: a panel added to it is shown above the
 * window's content, a task runs on the user interface's next turn; it holds the clip panels of
 * the window, each under its panel type, and the panel model their parts register with.
 */
public class ClipPanelHost
{
  private final AbstractWindow window;
  private final Map<PanelType, Object> panels = new HashMap<>();
  /** The panels and tasks the host holds, each with the layout it was added with. */
  private final Map<Object, Object> tasks = new LinkedHashMap<>();
  private final PanelModel panelModel = new DefaultPanelModel();

  public ClipPanelHost(final AbstractWindow window)
  {
    this.window = window;
  }

  /**
   * Adds a panel (shown above the window's content) or a task (run on the next turn while the
   * host still holds it); the layout gives how the host lays it out.
   */
  public void addTask(final Object task, final Function layout)
  {
    tasks.put(task, layout.apply(task));
    if (task instanceof Component) {
      window.addNotify((Component) task);
    } else if (task instanceof Runnable) {
      AppContext.current().runLater(() -> {
        if (tasks.containsKey(task)) {
          ((Runnable) task).run();
        }
      });
    }
  }

  /** Takes the panel or task off the host: a panel is hidden, a task that has not run yet will not. */
  public void removeTask(final Object task)
  {
    if (tasks.containsKey(task)) {
      tasks.remove(task);
      if (task instanceof Component) {
        ((Component) task).setVisible(false);
      }
    }
  }

  /** The theme of the window the host belongs to. */
  public com.drarovan.flt.widget.theme.Theme getTheme()
  {
    return window.getTheme();
  }

  /** The graphics the window renders with. */
  public AppContext.DisplayGraphics getRenderer()
  {
    return window.getRenderer();
  }

  /** The model the parts of the host's panels register their visibility handlers with. */
  public PanelModel getPanelModel()
  {
    return panelModel;
  }

  /** The panel shown under the type, or null when the host holds none. */
  public Object getPanel(final PanelType type)
  {
    return panels.get(type);
  }
}
