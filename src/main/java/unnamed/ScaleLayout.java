package unnamed;

/**
 * Layout with one child that it scales to fill its space, by at most the expansion.
 */
public class ScaleLayout extends Component {
    private Component child;
    private double expansion = 1.0;

    public static ScaleLayout create() {
        return new ScaleLayout();
    }

    public void setChild(Component child) {
        if (this.child != null) {
            this.child.setParent(null);
        }
        this.child = child;
        if (child != null) {
            child.setParent(this);
        }
    }

    public void setExpansion(double expansion) {
        this.expansion = expansion;
    }
}
