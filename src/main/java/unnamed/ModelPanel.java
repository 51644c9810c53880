package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.theme.Theme;

/**
 * Base of the panels that show a model: the target they show, rebuilt when the model changes.
 */
public abstract class ModelPanel extends Component
{
  /** The model the panel shows. */
  protected Object target;
  private boolean initialized;

  protected ModelPanel()
  {
  }

  protected void initPanel()
  {
    target = null;
  }

  protected void initPanelFields()
  {
    setVisible(true);
  }

  protected void finishInit()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public StudioApplication getApplication()
  {
    return StudioApplication.getInstance();
  }

  public Theme getSkin()
  {
    return getTheme();
  }

  /** Shows a new model. */
  public void setModel(final Object model)
  {
    target = model;
    onModelChanged(model);
  }

  protected void onModelChanged(final Object model)
  {
    repaint();
  }
}
