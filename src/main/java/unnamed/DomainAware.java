package unnamed;

/**
 * The domain a note target lives in: its resolver, the chain edits go to and the selected device.
 */
public interface DomainAware extends DomainProvider, ClipItem {

    /** The device chain that edits in this domain go to, or null while none is chosen. */
    ParamSet getEditTarget();

    void setEditTarget(ParamSet target);

    /** The device selected in this domain, or null. */
    TrackContainer getSelectedDevice();
}
