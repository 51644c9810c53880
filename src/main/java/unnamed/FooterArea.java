package unnamed;

/**
 * The footer of a window: shows the window's status message (its status model) and whether the
 * application is busy (its source, bound to the application's busy state); it repaints when
 * either changes.
 */
public class FooterArea extends Component {
    private final ValueCell statusModel;
    private final BooleanSetting2 source = new BooleanSetting2(false);

    protected FooterArea(final ValueCell statusModel) {
        this.statusModel = statusModel;
        statusModel.addListener(event -> repaint());
        source.addListener(event -> repaint());
    }

    public static FooterArea create(final ValueCell statusModel) {
        return new FooterArea(statusModel);
    }

    /** Whether the application is busy, as the footer shows it. */
    public BooleanSetting2 getSource() {
        return source;
    }
}
