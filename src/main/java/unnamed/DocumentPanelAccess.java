package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.expression.eval.ExpressionContext;

/**
 * The accessors that DocumentPanelBase answers besides being a document host: the panel itself at
 * each level of its widget chain, and its factory at the levels of its type.
 */
public interface DocumentPanelAccess extends DocumentHost
{
  boolean isSaveable();

  ExpressionContext getExpressionContext();

  SettingsHost getSettingsHost();

  PanelBase getPanelView();

  Device2 getTextContext();

  HostInfo getHostInfo();

  HostPanel getHostPanel();

  PeerLayout getLayout();

  PaddedBox getPaddedBox();

  PeerStyle getStyle();

  Group getGroup();

  Clip2 getClipContext();
}
