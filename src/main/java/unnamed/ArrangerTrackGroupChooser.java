/*
 * Singleton cell widget that exposes two parameters, a document (id 8820) and a track group (id
 * 8821), and moves values between those ids and fields on an ArrangerTrackGroupChooserState. Each
 * parameter object is built on its first getter call and cached in a static field. Each switch
 * method also handles the inherited ids 7598, 7605 and 7661, which map to the primary paintable,
 * the change event and the secondary paintable. Any id a switch does not list goes to the
 * CellWidget implementation. The document id is handled only by initField and getFieldValue, so
 * setting, applying or listening on it falls through to the superclass.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class ArrangerTrackGroupChooser extends CellWidget
{
	/**
	 * The constructor is private, so INSTANCE is the only object of this type.
	 */
	private ArrangerTrackGroupChooser()
    {
    	super("arranger_track_group_chooser_widget", 2644);
    }

    public void registerParams()
    {
        setKind(CellWidget.WIDGET_KIND);
    }

    @SuppressWarnings("unchecked")
    protected void addChildParams(List params)
    {
        super.addChildParams(params);
        // The parent's parameters come first, then document, then track group, and the list keeps
        // that order.
        super.addParam(this.getDocumentParam(), params);
        super.addParam(this.getTrackGroupParam(), params);
    }

    public void releaseParams()
    {
        super.releaseParams();
    }

    public Class getStateClass()
    {
        return ArrangerTrackGroupChooserState.class;
    }

    protected ArrangerTrackGroupChooserState createState()
    {
        return new ArrangerTrackGroupChooserState();
    }

    public String getPath()
    {
        return "core/arranger";
    }

    public Parameter3 getDocumentParam()
    {
        // The field is static, so every caller after the first gets the same cached parameter
        // object.
        if (documentParam == null)
        {
            // The id 8820 given here must equal the case label used for the document in every
            // switch below; a mismatch would route the value to the superclass.
            documentParam = new BasicParameter("document", 8820, INSTANCE, "float_core.float_document", "document", true, 264);
        }
        assert Assertions2.isCodeGenEnabled(documentParam != null);
        return documentParam;
    }

    public Parameter3 getTrackGroupParam()
    {
        if (trackGroupParam == null)
        {
            trackGroupParam = new BasicParameter("track_group", 8821, INSTANCE, "float_core.track_group", "track_group", true, 387);
        }
        assert Assertions2.isCodeGenEnabled(trackGroupParam != null);
        return trackGroupParam;
    }

    /**
     * Writes straight into the state's fields instead of calling setters, so no track-group
     * listener is told about the initial value.
     */
    protected void initField(ArrangerTrackGroupChooserState state, int paramId, Group param)
    {
        assert Assertions2.isCodeGenEnabled(state != null);
        // Zero is ruled out as an id, so a switch never sees it.
        assert Assertions2.isCodeGenEnabled(paramId != 0);
        switch (paramId)
        {
            case 8820:
                // document
                state.document = (ProjectDocument) param;
                break;
            case 8821:
                // track group
                state.trackGroup = (GroupTrack) param;
                break;
            default:
                super.initField(state, paramId, param);
                break;
        }
    }

    /**
     * The three inherited ids are read through state accessors, and the two own parameters are
     * cast back to Group for the caller.
     */
    public Group getFieldValue(ArrangerTrackGroupChooserState state, int paramId)
    {
        assert Assertions2.isCodeGenEnabled(state != null);
        assert Assertions2.isCodeGenEnabled(paramId != 0);
        switch (paramId)
        {
            case 7598:
                return state.getPrimaryPaintable();
            case 7605:
                return state.getChangeEvent();
            case 7661:
                return state.getSecondaryPaintable();
            case 8820:
                // document
                return (Group) state.getDocument();
            case 8821:
                // track group
                return (Group) state.getTrackGroup();
            default:
                return super.getFieldValue(state, paramId);
        }
    }

    /**
     * There is no document case here, so a document id reaches super.setFieldValue.
     */
    public void setFieldValue(ArrangerTrackGroupChooserState state, int paramId, Group param)
    {
        assert Assertions2.isCodeGenEnabled(state != null);
        assert Assertions2.isCodeGenEnabled(paramId != 0);
        switch (paramId)
        {
            case 7598:
                // The value must be both a Component and a Paintable, or one of the two casts
                // throws ClassCastException.
                state.setPrimaryPaintable((Paintable) (Component) param);
                break;
            case 7605:
                state.setChangeEvent((ChangeEvent2) param);
                break;
            case 7661:
                state.setSecondaryPaintable((Paintable) (Component) param);
                break;
            case 8821:
                // track group
                state.setTrackGroup((GroupTrack) param);
                break;
            default:
                super.setFieldValue(state, paramId, param);
                break;
        }
    }

    /**
     * Only the track group has an apply step here; every other id, document included, is applied
     * by the superclass.
     */
    public void applyFieldValue(ArrangerTrackGroupChooserState state, int paramId, Group param)
    {
        assert Assertions2.isCodeGenEnabled(state != null);
        assert Assertions2.isCodeGenEnabled(paramId != 0);
        switch (paramId)
        {
            case 8821:
                // track group
                state.applyTrackGroup((GroupTrack) param);
                break;
            default:
                super.applyFieldValue(state, paramId, param);
                break;
        }
    }

    /**
     * Listeners can be attached to the three inherited ids and to the track group, but not to the
     * document here.
     */
    protected void addListener(ArrangerTrackGroupChooserState state, int paramId, EventListener listener)
    {
        assert Assertions2.isCodeGenEnabled(state != null);
        assert Assertions2.isCodeGenEnabled(paramId != 0);
        switch (paramId)
        {
            case 7598:
                state.addPrimaryPaintableListener(listener);
                break;
            case 7605:
                state.addChangeEventListener(listener);
                break;
            case 7661:
                state.addSecondaryPaintableListener(listener);
                break;
            case 8821:
                // track group
                state.addTrackGroupListener(listener);
                break;
            default:
                super.addListener(state, paramId, listener);
                break;
        }
    }

    /**
     * Mirrors addListener id for id, so a listener added for an id is removed through the same
     * state method family.
     */
    protected void removeListener(ArrangerTrackGroupChooserState state, int paramId, EventListener listener)
    {
        assert Assertions2.isCodeGenEnabled(state != null);
        assert Assertions2.isCodeGenEnabled(paramId != 0);
        switch (paramId)
        {
            case 7598:
                state.removePrimaryPaintableListener(listener);
                break;
            case 7605:
                state.removeChangeEventListener(listener);
                break;
            case 7661:
                state.removeSecondaryPaintableListener(listener);
                break;
            case 8821:
                // track group
                state.removeTrackGroupListener(listener);
                break;
            default:
                super.removeListener(state, paramId, listener);
                break;
        }
    }
    
    public static final ArrangerTrackGroupChooser INSTANCE;
    private static Parameter3 documentParam;
    private static Parameter3 trackGroupParam;

    /**
     * INSTANCE is built before the parameter fields are nulled, so any parameter made while
     * constructing it is dropped and rebuilt on the next getter call.
     */
    static
    {
        INSTANCE = new ArrangerTrackGroupChooser();
        documentParam = null;
        trackGroupParam = null;
    }
}
