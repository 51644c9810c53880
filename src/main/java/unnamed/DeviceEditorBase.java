/*
 * Abstract base that ties an editor view to DeviceEditorKind. Every kind accessor returns the same
 * DeviceEditorKind.INSTANCE. The "as" conversions and clone resolve this object's DeviceEditor
 * through that kind, so they return the resolved editor, not a new object. getDocument narrows the
 * inherited document to DocModel. buildContent creates the main panel and then calls the
 * addExtraContent hook, which subclasses such as DeviceEditor override to fill it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class DeviceEditorBase extends EditorView implements EditorPart
{


	protected DeviceEditorBase()
	{
		super();
	}

    protected final void setup()
	{
	}


	
    public DeviceEditorKind getType()
    {
        return DeviceEditorKind.INSTANCE;
    }
    
    public DeviceEditor getDeviceEditor()
    {
        // The kind looks up the editor for this object as a Context2; the cast to DeviceEditor
        // assumes the kind resolves to one.
        return (DeviceEditor)DeviceEditorKind.INSTANCE.resolve( (Context2)this );
    }
    
	public DocModel getDocument4() {
		 // Throws ClassCastException if the inherited document is not a DocModel.
		 return (DocModel)super.getDocument();
	}


	@Override
	public void validateState() throws InvariantFailedException {

		super.validateState();
        
	}


	@Override
	public Doc getDocument() {
		 return getDocument4();
		
	}

	@Override
	public EditorViewKind getEditorViewKind() {
		return getType();
		
	}

	@Override
	public EditorView asEditorView() {
		return getDeviceEditor();
		
	}

	@Override
	public Device2 getDevice2() {
		 return getType();
	}

	@Override
	public Context2 asContext2() {
		 return getDeviceEditor();
	}

	@Override
	public ContainerViewKind getContainerViewKind() {
		 return getType();
		
	}

	@Override
	public EditorView asContainerView() {
		 return getDeviceEditor();
		
	}

	@Override
	public PanelViewKind getPanelViewKind() {
		 return getType();
	}

	@Override
	public PanelView asPanelView() {
		 return getDeviceEditor();
	}

	@Override
	public WidgetKind getWidgetKind() {
		 return getType();
	}

	@Override
	public Widget asWidget() {
		 return getDeviceEditor();
	}

	@Override
	public ElementViewKind getElementViewKind() {
		return getType();
		
	}

	@Override
	public ElementView asElementView() {
		 return getDeviceEditor();
		
	}

	@Override
	public Group asGroup() {
		return getDeviceEditor();
		
	}

	@Override
	public Clip2 getClip2() {
		 return getType();
	}

	@Override
	public Object clone() {
		 // Returns the resolved editor itself rather than a copy.
		 return getDeviceEditor();
		
	}

	private Box mainPanel;

	/** Builds the editor's main panel; subclasses add their sections to it in addExtraContent. */
	protected void buildContent()
	{
		// Each call replaces the previous panel, and the hook then fills the new one.
		mainPanel = new Box();
		addExtraContent( mainPanel );
	}

	/** Adds what this kind of editor shows to the main panel; the base adds nothing. */
	protected void addExtraContent( final Box mainPanel )
	{
	}

	/** The panel buildContent made, or null before it ran. */
	public Box getMainPanel()
	{
		return mainPanel;
	}
}
