/*
 * A module whose activate call enables its state and marks the given track active, while
 * deactivate turns both off. Instances come from create, which runs init, sets the host context
 * and then calls postCreate.
 */
package unnamed;

public class SwitchableModule extends ModuleBase {
  public static SwitchableModule create(HostContext context) {
    SwitchableModule moduleBase = new SwitchableModule();
    moduleBase.initialize(context);
    moduleBase.postCreate();
    assert Asserts.assertTrue(moduleBase.getKey());

    return moduleBase;
  }

  @Override
  public void activate(Track2 track) {
    getState().setEnabled(true);
    track.setActive(true);
  }

  @Override
  public void deactivate(Track2 track) {
    getState().setEnabled(false);
    track.setActive(false);
  }

  protected SwitchableModule() {}

  protected final void initialize(HostContext context) {
    super.init();
    setHostContext(context);
  }
}
