package unnamed;

/**
 * TODO
 */
public interface PopupOwner {
}
