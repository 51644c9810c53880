package unnamed;

/**
 * An index setting as a choice widget binds to it: the index value, whether the selection it
 * stands for holds differing indices (mixed), and whether it can be edited.
 */
public class IndexSetting {
    private final Listenable enabled;
    private final Listenable mixed;
    private final Listenable value;

    public IndexSetting(final Listenable value, final Listenable mixed, final Listenable enabled) {
        this.value = value;
        this.mixed = mixed;
        this.enabled = enabled;
    }

    public Listenable getEnabled() {
        return enabled;
    }

    public Listenable getMixed() {
        return mixed;
    }

    public Listenable getValue() {
        return value;
    }
}
