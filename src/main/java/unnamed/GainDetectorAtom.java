/*
 * Singleton type descriptor for GainDetector, registered with the name and number passed to super
 * and with DetectorBase as its supertype. createGroup builds a fresh GainDetector each time, while
 * getDefaultGroup returns the shared GainDetector.getDefault(). The type reports itself as enabled
 * and not live, under the path "dynamics".
 */
package unnamed;

import java.util.List;

public class GainDetectorAtom extends DetectorBase {

    /**
     * Built once when the class loads; the constructor is private, so this is the only instance.
     */
    public static final GainDetectorAtom INSTANCE = new GainDetectorAtom();

    private GainDetectorAtom()
    {
        super("gain_detector_atom", 545);
    }

    @Override
    public void init()
    {
        // Links this type under DetectorBase's singleton.
        addSuperType(DetectorBase.INSTANCE);
    }

    @Override
    protected void addItems(List list) {
        super.addItems(list);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public Class getDataClass() {
        return GainDetector.class;
    }

    protected GainDetector createDetector()
    {
        return new GainDetector();
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    public GainDetector getDetector()
    {
        return GainDetector.getDefault();
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public String getPath() {
        return "dynamics";
    }

    @Override
    public com.drarovan.ramona.core.Group getDefaultGroup() {
        return getDetector();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return createDetector();
    }
}
