package unnamed;

/** The base PaddedBox lays its hosted node out on: a widget with margins (see {@link Widget}). */
public abstract class BaseNode3 extends Widget {

    protected BaseNode3() {
    }
}
