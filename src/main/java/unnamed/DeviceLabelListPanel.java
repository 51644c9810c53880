package unnamed;

/**
 * A device panel whose content is a list of device labels; a subclass chooses how the labels
 * show (text, icons or both) through the list's label mode and providers.
 */
public abstract class DeviceLabelListPanel extends DevicePanel
{
    /** The list that shows the labels; made by setupLayout. */
    protected DeviceList labelHolder;

    protected DeviceLabelListPanel() {
        super();
    }

    /** Makes the label list, sized to its content, and shows it as the panel's content. */
    protected void setupLayout() {
        labelHolder = DeviceList.create();
        labelHolder.setHeight(AutoSize.get());
        setContent(labelHolder);
    }
}
