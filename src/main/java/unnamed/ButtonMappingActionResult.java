/*
 * Holds one shared INSTANCE whose init loads the ActionBase.SUPPORTED list through addItems and
 * which reports MappingItem as its item class and "mappings" as its key name. The protected
 * constructor lets subclasses pick their own name and id.
 */
package unnamed;

import java.util.List;

public class ButtonMappingActionResult extends ActionBase {

  public static final ButtonMappingActionResult INSTANCE = new ButtonMappingActionResult();

  private ButtonMappingActionResult() {
    super("button_mapping_action", 1597);
  }

  protected ButtonMappingActionResult(String name, int id) {
    super(name, id);
  }

  @Override
  public void init() {
    this.addItems(ActionBase.SUPPORTED);
  }

  @Override
  protected void addItems(List items) {
    super.addItems(items);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getItemClass() {
    return MappingItem.class;
  }

  @Override
  public String getKeyName() {
    return "mappings";
  }

}
