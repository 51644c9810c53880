package unnamed;

/**
 * Level toggle widget, as its callers build and set it up.
 */
public class LevelToggle extends Component {
    private NestedDeviceChain object;
    private boolean flag;
    private boolean flag1;

    public LevelToggle(boolean flag, boolean flag1) {
        this.flag = flag;
        this.flag1 = flag1;
    }

    public static LevelToggle create(boolean flag, boolean flag1) {
        return new LevelToggle(flag, flag1);
    }

    public void setObject(NestedDeviceChain object) {
        this.object = object;
        repaint();
    }

    /** A square toggle of the size given. */
    public void setSize(int size) {
        setSize(new com.drarovan.base.geom.LongSize(size, size));
    }

    /** The object the toggle shows the level state of; null shows none. */
    public void setSource(ObjectSource source) {
        this.source = source;
        if (source == null) {
            this.object = null;
        }
        repaint();
    }

    public ObjectSource getSource() {
        return source;
    }

    private ObjectSource source;
}
