/*
 * Singleton detector type of the atom kind whose state class is ImpulseAtom. It adds no parameters
 * beyond its parent's, reports itself atomic and not editable, and gives "event" as its type name.
 * createAtom builds a new ImpulseAtom, while getAtom returns the shared ImpulseAtom.getInstance().
 */
package unnamed;

import java.util.List;

public class ImpulseAtomParam extends DetectorBase
{
    private ImpulseAtomParam()
    {
        super("impulse_atom", 355);
    }

    public void registerParams()
    {
        super.setKind(DetectorBase.ATOM_KIND);
    }

    @SuppressWarnings("unchecked")
    protected void addChildParams(List params)
    {
        super.addChildParams(params);
    }

    public void releaseParams()
    {
        super.releaseParams();
    }

    public Class getStateClass()
    {
        return ImpulseAtom.class;
    }

    protected ImpulseAtom createAtom()
    {
        return new ImpulseAtom();
    }

    public boolean isAtomic()
    {
        return true;
    }
    
    public ImpulseAtom getAtom()
    {
        return ImpulseAtom.getInstance();
    }

    public boolean isEditable()
    {
        return false;
    }

    public String getTypeName()
    {
        return "event";
    }

    public static final ImpulseAtomParam INSTANCE = new ImpulseAtomParam();
}
