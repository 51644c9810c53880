/*
 * Gives each browser tab's icon key to the toolbar as a string label.
 */
package unnamed;

class PanelIconProvider implements IconNameResolver {
  final BrowserPanel panel;
  
  PanelIconProvider(BrowserPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public LabelValue getIconName(Object o) {
    return new StringLabel(((BrowserTab) o).getIconKey());
  }
}
