package unnamed;

/**
 * What a label panel shows: its items with icons and texts as the label mode says, in a named
 * style and with the colours of a provider.
 */
public interface LabelContent {
    void setLabelMode(LabelMode labelMode);

    void setIconResolver(IconNameResolver resolver);

    void setColorProvider(ColorProvider provider);

    void setStyleName(String styleName);

    /** Content that shows nothing. */
    static DeviceList createEmpty() {
        return DeviceList.create();
    }
}
