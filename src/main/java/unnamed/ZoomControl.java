package unnamed;

/**
 * The control that shows and changes a view's zoom.
 */
public class ZoomControl extends Component {
    private Object zoom;

    public static ZoomControl create(Object zoom) {
        final ZoomControl control = new ZoomControl();
        control.zoom = zoom;
        return control;
    }

    protected ZoomControl() {
    }

    /** The zoom it controls. */
    public Object getZoom() {
        return zoom;
    }
}
