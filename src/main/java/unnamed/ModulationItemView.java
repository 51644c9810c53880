package unnamed;

import java.util.Locale;

/**
 * One route of a modulation source as a row: the route and its signed amount with two decimals,
 * such as "[+0.25]". The routings menu asks for its rows with true, a source section with false.
 */
public class ModulationItemView extends TextLabel {
  private final boolean inMenu;

  protected ModulationItemView(ModulationClipboardSource item, boolean inMenu) {
    super(item + " [" + String.format(Locale.ENGLISH, "%+.2f", item.getAmount()) + "]");
    this.inMenu = inMenu;
  }

  public static ModulationItemView create(ModulationClipboardSource item, boolean inMenu) {
    return new ModulationItemView(item, inMenu);
  }
}
