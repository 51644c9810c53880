package unnamed;

/**
 * A filter section of a device target: a header row above and a footer row below its content.
 */
public class SectionPanel extends LayoutBuilder {
    private final LayoutBuilder header = LayoutBuilder.createRow(3);
    private final LayoutBuilder footer = LayoutBuilder.createRow(3);
    private final DeviceTarget2 target;

    protected SectionPanel(final DeviceTarget2 target) {
        super(COLUMN, 0);
        this.target = target;
        add(header, 0.0f);
        add(footer, 0.0f);
    }

    public static SectionPanel create(final DeviceTarget2 target) {
        return new SectionPanel(target);
    }

    public LayoutBuilder getHeader() {
        return header;
    }

    public LayoutBuilder getFooter() {
        return footer;
    }

    /** The device target whose filter the section shows. */
    public DeviceTarget2 getContent() {
        return target;
    }
}
