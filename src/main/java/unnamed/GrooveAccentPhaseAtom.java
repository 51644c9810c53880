/*
 * Singleton type descriptor for GrooveAccentPhaseValue, with SpecialDecimalAtom as its supertype
 * and "master" as its path, and it reports itself as not live. createAtom and createGroup each
 * return a new GrooveAccentPhaseValue built by createInstance.
 */
package unnamed;

import java.util.List;

public class GrooveAccentPhaseAtom extends SpecialDecimalAtom {

    public static final GrooveAccentPhaseAtom INSTANCE = new GrooveAccentPhaseAtom();

    private GrooveAccentPhaseAtom()
    {
        super("groove_accent_phase_value_atom", 1223);
    }

    @Override
    public void init()
    {
        // Links this type under SpecialDecimalAtom's singleton.
        addSuperType(SpecialDecimalAtom.INSTANCE);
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
        return GrooveAccentPhaseValue.class;
    }

    protected GrooveAccentPhaseValue createInstance()
    {
        return new GrooveAccentPhaseValue();
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public String getPath() {
        return "master";
    }

    @Override
    protected DecimalAtom createAtom() {
        return createInstance();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return createInstance();
    }
}
