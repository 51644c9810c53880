package unnamed;

/**
 * The content of a popup: what its owner shows in it.
 */
public class PopupContent {
    private final PopupOwner owner;

    protected PopupContent(final PopupOwner owner) {
        this.owner = owner;
    }

    public static PopupContent forOwner(final PopupOwner owner) {
        return new PopupContent(owner);
    }

    public PopupOwner getOwner() {
        return owner;
    }
}
