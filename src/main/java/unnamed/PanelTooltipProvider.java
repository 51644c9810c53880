/*
 * Gives each browser tab's tooltip text to the toolbar as its tooltip.
 */
package unnamed;

class PanelTooltipProvider implements TooltipProvider {
  final BrowserPanel panel;
  
  PanelTooltipProvider(BrowserPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public String getTooltip(Object o) {
    return ((BrowserTab) o).getTooltipText();
  }
}
