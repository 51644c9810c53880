package unnamed;

/**
 * Selection link, as its callers use it.
 */
public class SelectionLink extends Component {
    private Fonts font;
    private final java.util.Map<Object, Boolean> activeTargets = new java.util.IdentityHashMap<Object, Boolean>();
    private Object target;
    private long amount;

    public SelectionLink(long amount) {
        this.amount = amount;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Color3 color3) {
        this.target = color3;
    }

    public static SelectionLink create(long amount) {
        return new SelectionLink(amount);
    }

    /** Marks the target as active or not; the widget shows the targets that are active. */
    public void setActive(Object target, boolean active) {
        if (active) {
            activeTargets.put(target, Boolean.TRUE);
        } else {
            activeTargets.remove(target);
        }
    }

    /** Points the link's target value at the selection target, so the link shows that target. */
    public static void bind(Object target, SelectionTarget selectionTarget) {
        if (target instanceof Listenable) {
            ((Listenable) target).setValue(selectionTarget);
        }
    }

    public void setFont(Fonts font) {
        this.font = font;
    }
}
