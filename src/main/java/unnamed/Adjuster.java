package unnamed;

/**
 * Changes the clip element of an adjust request.
 */
public abstract class Adjuster {

    protected Adjuster() {
    }

    public abstract void apply(AdjustRequest adjustRequest);
}
