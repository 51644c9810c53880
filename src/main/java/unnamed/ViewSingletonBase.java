package unnamed;

/**
 * A view selection singleton. By default it is exclusive (selecting in it clears other
 * selections) and not sticky (it is dropped when focus moves elsewhere).
 */
public abstract class ViewSingletonBase extends SingletonBase {

    protected ViewSingletonBase(SingletonContext context) {
        super(context);
    }

    protected boolean isExclusive() {
        return true;
    }

    protected boolean isSticky() {
        return false;
    }
}
