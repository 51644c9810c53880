/*
 * Keeps sixteen boolean layout flags for the mixer panel, each with a current value in a public
 * field and an optional default kept in a map. Every flag has the same five members: a getter, a
 * value setter, a default setter and two bind methods. Value and default listeners share one map
 * of ChangeSupport objects; a value key is the bare property name, and a default key is that name
 * prefixed with "default:", so the two never collide. Both setters store the new value before
 * firing, and they fire only when the value really changes. Writing a public field directly
 * changes it without telling any listener.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the mixer panel layout: which sections are shown, both the current value and the
 * default of each. Value and default listeners are told about changes of their property.
 */
public class MixerPanelState extends com.drarovan.ramona.core.Group {
    /**
     * Map from property key to the support that fires its listeners. Only bind creates entries, so
     * a key that was never bound has none, and changed then fires nothing for it.
     */
    private final Map<String, ChangeSupport> listeners = new HashMap<>();
    /**
     * Map from bare property name to the last default set for it. A missing name means no default
     * was ever set, and setDefault treats that as an old value of false.
     */
    private final Map<String, Boolean> defaults = new HashMap<>();
    /**
     * Like every flag below, this starts false by Java's field default until a setter or a direct
     * write changes it.
     */
    public boolean canShowClipLauncher;
    public boolean canShowBigMeters;
    public boolean metersSectionShown;
    public boolean ioSectionShown;
    public boolean sendsSectionShown;
    public boolean clipLauncherShown;
    public boolean deviceChainShown;
    public boolean clipLauncherBigHeight;
    public boolean emptyPanelArea;
    public boolean arrangerSectionShown;
    public boolean documentSectionShown;
    public boolean mixerSectionShown;
    public boolean browserSectionShown;
    public boolean inspectorSectionShown;
    public boolean headerSectionShown;
    public boolean clocksSectionShown;

    /**
     * Fires only if some listener was bound to this key and the value differs from the old one.
     * For example, setMetersSectionShown(true) called twice on a fresh state fires (true, false)
     * the first time and nothing the second time.
     */
    private void changed(final String key, final boolean value, final boolean old) {
        final ChangeSupport support = listeners.get(key);
        if (support != null && value != old) {
            support.fireValueChanged(this, value, old);
        }
    }

    /**
     * computeIfAbsent builds the support on the first bind of a key. Later binds add to it, so
     * binding before or after any change works the same.
     */
    private void bind(final String key, final EventListener listener) {
        listeners.computeIfAbsent(key, k -> new ChangeSupport()).addListener(listener);
    }

    /**
     * Map.put returns the previous Boolean, or null on the first set. The null is read as false,
     * so a first default of false fires nothing even though it is now stored, while a first
     * default of true fires (true, false).
     */
    private void setDefault(final String property, final boolean value) {
        final Boolean old = defaults.put(property, value);
        // The "default:" prefix here has to match the keys that the bindDefault methods use, or
        // default listeners would never hear anything.
        changed("default:" + property, value, old != null && old);
    }

    public boolean isCanShowClipLauncher() {
        return canShowClipLauncher;
    }

    /**
     * The old value is read before the field is overwritten so changed can compare the two. By the
     * time listeners run, isCanShowClipLauncher already returns the new value.
     */
    public void setCanShowClipLauncher(final boolean value) {
        final boolean old = canShowClipLauncher;
        canShowClipLauncher = value;
        changed("canShowClipLauncher", value, old);
    }

    /**
     * Stores only the default and leaves the canShowClipLauncher field as it is, so value
     * listeners are not told.
     */
    public void setDefaultCanShowClipLauncher(final boolean value) {
        setDefault("canShowClipLauncher", value);
    }

    /**
     * This listener hears only changes made through setCanShowClipLauncher, never changes to the
     * default.
     */
    public void bindValueCanShowClipLauncher(final EventListener listener) {
        bind("canShowClipLauncher", listener);
    }

    /**
     * This listener hears setDefaultCanShowClipLauncher changes under the key
     * "default:canShowClipLauncher".
     */
    public void bindDefaultCanShowClipLauncher(final EventListener listener) {
        bind("default:canShowClipLauncher", listener);
    }

    public boolean isCanShowBigMeters() {
        return canShowBigMeters;
    }

    /**
     * Same pattern as the other value setters: capture the old value, assign the field, then
     * notify. Setting false while the flag is already false fires nothing.
     */
    public void setCanShowBigMeters(final boolean value) {
        final boolean old = canShowBigMeters;
        canShowBigMeters = value;
        changed("canShowBigMeters", value, old);
    }

    /**
     * Example: setDefaultCanShowBigMeters(true) followed by setDefaultCanShowBigMeters(true) fires
     * once, because the second put returns TRUE as the old value.
     */
    public void setDefaultCanShowBigMeters(final boolean value) {
        setDefault("canShowBigMeters", value);
    }

    public void bindValueCanShowBigMeters(final EventListener listener) {
        bind("canShowBigMeters", listener);
    }

    public void bindDefaultCanShowBigMeters(final EventListener listener) {
        bind("default:canShowBigMeters", listener);
    }

    public boolean isMetersSectionShown() {
        return metersSectionShown;
    }

    public void setMetersSectionShown(final boolean value) {
        final boolean old = metersSectionShown;
        metersSectionShown = value;
        changed("metersSectionShown", value, old);
    }

    public void setDefaultMetersSectionShown(final boolean value) {
        setDefault("metersSectionShown", value);
    }

    public void bindValueMetersSectionShown(final EventListener listener) {
        bind("metersSectionShown", listener);
    }

    public void bindDefaultMetersSectionShown(final EventListener listener) {
        bind("default:metersSectionShown", listener);
    }

    public boolean isIoSectionShown() {
        return ioSectionShown;
    }

    /**
     * Fires under the key "ioSectionShown". Its default listeners are kept separately under
     * "default:ioSectionShown".
     */
    public void setIoSectionShown(final boolean value) {
        final boolean old = ioSectionShown;
        ioSectionShown = value;
        changed("ioSectionShown", value, old);
    }

    public void setDefaultIoSectionShown(final boolean value) {
        setDefault("ioSectionShown", value);
    }

    public void bindValueIoSectionShown(final EventListener listener) {
        bind("ioSectionShown", listener);
    }

    public void bindDefaultIoSectionShown(final EventListener listener) {
        bind("default:ioSectionShown", listener);
    }

    public boolean isSendsSectionShown() {
        return sendsSectionShown;
    }

    public void setSendsSectionShown(final boolean value) {
        final boolean old = sendsSectionShown;
        sendsSectionShown = value;
        changed("sendsSectionShown", value, old);
    }

    public void setDefaultSendsSectionShown(final boolean value) {
        setDefault("sendsSectionShown", value);
    }

    public void bindValueSendsSectionShown(final EventListener listener) {
        bind("sendsSectionShown", listener);
    }

    public void bindDefaultSendsSectionShown(final EventListener listener) {
        bind("default:sendsSectionShown", listener);
    }

    public boolean isClipLauncherShown() {
        return clipLauncherShown;
    }

    /**
     * Toggling true then false fires twice, with the pairs (true, false) and then (false, true).
     */
    public void setClipLauncherShown(final boolean value) {
        final boolean old = clipLauncherShown;
        clipLauncherShown = value;
        changed("clipLauncherShown", value, old);
    }

    public void setDefaultClipLauncherShown(final boolean value) {
        setDefault("clipLauncherShown", value);
    }

    public void bindValueClipLauncherShown(final EventListener listener) {
        bind("clipLauncherShown", listener);
    }

    public void bindDefaultClipLauncherShown(final EventListener listener) {
        bind("default:clipLauncherShown", listener);
    }

    public boolean isDeviceChainShown() {
        return deviceChainShown;
    }

    public void setDeviceChainShown(final boolean value) {
        final boolean old = deviceChainShown;
        deviceChainShown = value;
        changed("deviceChainShown", value, old);
    }

    public void setDefaultDeviceChainShown(final boolean value) {
        setDefault("deviceChainShown", value);
    }

    public void bindValueDeviceChainShown(final EventListener listener) {
        bind("deviceChainShown", listener);
    }

    public void bindDefaultDeviceChainShown(final EventListener listener) {
        bind("default:deviceChainShown", listener);
    }

    public boolean isClipLauncherBigHeight() {
        return clipLauncherBigHeight;
    }

    /**
     * Notifies only listeners bound through bindValueClipLauncherBigHeight. It has no link to
     * clipLauncherShown or to any other flag.
     */
    public void setClipLauncherBigHeight(final boolean value) {
        final boolean old = clipLauncherBigHeight;
        clipLauncherBigHeight = value;
        changed("clipLauncherBigHeight", value, old);
    }

    public void setDefaultClipLauncherBigHeight(final boolean value) {
        setDefault("clipLauncherBigHeight", value);
    }

    public void bindValueClipLauncherBigHeight(final EventListener listener) {
        bind("clipLauncherBigHeight", listener);
    }

    public void bindDefaultClipLauncherBigHeight(final EventListener listener) {
        bind("default:clipLauncherBigHeight", listener);
    }

    public boolean isEmptyPanelArea() {
        return emptyPanelArea;
    }

    /**
     * Same change-only notification as the other setters. Repeating the current value fires no
     * event.
     */
    public void setEmptyPanelArea(final boolean value) {
        final boolean old = emptyPanelArea;
        emptyPanelArea = value;
        changed("emptyPanelArea", value, old);
    }

    public void setDefaultEmptyPanelArea(final boolean value) {
        setDefault("emptyPanelArea", value);
    }

    public void bindValueEmptyPanelArea(final EventListener listener) {
        bind("emptyPanelArea", listener);
    }

    public void bindDefaultEmptyPanelArea(final EventListener listener) {
        bind("default:emptyPanelArea", listener);
    }

    public boolean isArrangerSectionShown() {
        return arrangerSectionShown;
    }

    public void setArrangerSectionShown(final boolean value) {
        final boolean old = arrangerSectionShown;
        arrangerSectionShown = value;
        changed("arrangerSectionShown", value, old);
    }

    public void setDefaultArrangerSectionShown(final boolean value) {
        setDefault("arrangerSectionShown", value);
    }

    public void bindValueArrangerSectionShown(final EventListener listener) {
        bind("arrangerSectionShown", listener);
    }

    public void bindDefaultArrangerSectionShown(final EventListener listener) {
        bind("default:arrangerSectionShown", listener);
    }

    public boolean isDocumentSectionShown() {
        return documentSectionShown;
    }

    /**
     * The field is written before changed runs, so a listener that reads isDocumentSectionShown
     * sees the value it was told about.
     */
    public void setDocumentSectionShown(final boolean value) {
        final boolean old = documentSectionShown;
        documentSectionShown = value;
        changed("documentSectionShown", value, old);
    }

    public void setDefaultDocumentSectionShown(final boolean value) {
        setDefault("documentSectionShown", value);
    }

    public void bindValueDocumentSectionShown(final EventListener listener) {
        bind("documentSectionShown", listener);
    }

    public void bindDefaultDocumentSectionShown(final EventListener listener) {
        bind("default:documentSectionShown", listener);
    }

    public boolean isMixerSectionShown() {
        return mixerSectionShown;
    }

    public void setMixerSectionShown(final boolean value) {
        final boolean old = mixerSectionShown;
        mixerSectionShown = value;
        changed("mixerSectionShown", value, old);
    }

    public void setDefaultMixerSectionShown(final boolean value) {
        setDefault("mixerSectionShown", value);
    }

    public void bindValueMixerSectionShown(final EventListener listener) {
        bind("mixerSectionShown", listener);
    }

    public void bindDefaultMixerSectionShown(final EventListener listener) {
        bind("default:mixerSectionShown", listener);
    }

    public boolean isBrowserSectionShown() {
        return browserSectionShown;
    }

    /**
     * No flag setter reads or writes the defaults map, so a value set here does not change what
     * the default setters compare against.
     */
    public void setBrowserSectionShown(final boolean value) {
        final boolean old = browserSectionShown;
        browserSectionShown = value;
        changed("browserSectionShown", value, old);
    }

    public void setDefaultBrowserSectionShown(final boolean value) {
        setDefault("browserSectionShown", value);
    }

    public void bindValueBrowserSectionShown(final EventListener listener) {
        bind("browserSectionShown", listener);
    }

    public void bindDefaultBrowserSectionShown(final EventListener listener) {
        bind("default:browserSectionShown", listener);
    }

    public boolean isInspectorSectionShown() {
        return inspectorSectionShown;
    }

    public void setInspectorSectionShown(final boolean value) {
        final boolean old = inspectorSectionShown;
        inspectorSectionShown = value;
        changed("inspectorSectionShown", value, old);
    }

    public void setDefaultInspectorSectionShown(final boolean value) {
        setDefault("inspectorSectionShown", value);
    }

    public void bindValueInspectorSectionShown(final EventListener listener) {
        bind("inspectorSectionShown", listener);
    }

    public void bindDefaultInspectorSectionShown(final EventListener listener) {
        bind("default:inspectorSectionShown", listener);
    }

    public boolean isHeaderSectionShown() {
        return headerSectionShown;
    }

    public void setHeaderSectionShown(final boolean value) {
        final boolean old = headerSectionShown;
        headerSectionShown = value;
        changed("headerSectionShown", value, old);
    }

    public void setDefaultHeaderSectionShown(final boolean value) {
        setDefault("headerSectionShown", value);
    }

    public void bindValueHeaderSectionShown(final EventListener listener) {
        bind("headerSectionShown", listener);
    }

    public void bindDefaultHeaderSectionShown(final EventListener listener) {
        bind("default:headerSectionShown", listener);
    }

    public boolean isClocksSectionShown() {
        return clocksSectionShown;
    }

    /**
     * Last of the value setters; it follows the same capture, assign and notify order as all the
     * others.
     */
    public void setClocksSectionShown(final boolean value) {
        final boolean old = clocksSectionShown;
        clocksSectionShown = value;
        changed("clocksSectionShown", value, old);
    }

    /**
     * The default is held only in the defaults map under "clocksSectionShown"; nothing here copies
     * it into the clocksSectionShown field.
     */
    public void setDefaultClocksSectionShown(final boolean value) {
        setDefault("clocksSectionShown", value);
    }

    public void bindValueClocksSectionShown(final EventListener listener) {
        bind("clocksSectionShown", listener);
    }

    /**
     * Adds to the support stored under "default:clocksSectionShown", creating it on first use.
     * Only setDefaultClocksSectionShown fires it.
     */
    public void bindDefaultClocksSectionShown(final EventListener listener) {
        bind("default:clocksSectionShown", listener);
    }
}
