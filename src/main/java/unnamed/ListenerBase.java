package unnamed;

/**
 * The base of the model's listener and chain interfaces, which menus also act on: besides the
 * menu model, it can refresh its state.
 */
public interface ListenerBase extends MenuModel {

    /** Brings the object's state up to date, e.g. after its modulator changed. */
    void updateState();
}
