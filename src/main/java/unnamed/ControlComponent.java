/*
 * A component node whose setup installs a theme-coloured LabelledContainer, built by
 * createController, as its paintable. create() runs setUp and then finishSetUp. onAttach points
 * the view's icon or label at the parent, and onDetach undoes the label binding. Both crossing
 * getters return ClipUtils.defaultInstance whatever time is passed.
 */
package unnamed;

public class ControlComponent extends ComponentNode
{
	/**
	 * Returns false only when the runtime class is exactly ControlComponent or
	 * DerivedControlComponent, and true for any other subclass.
	 */
	public boolean isBaseInstance()
	{
		if (this.getClass() == ControlComponent.class)
		{
			return false;
		}
		if (this.getClass() == DerivedControlComponent.class)
		{
			return false;
		}
		return true;
	}
	
	protected ControlComponent()
	{
		super();
		return;
	}
	
	/**
	 * The order matters: init runs first, then initDefaults, and createController runs last. Its
	 * returned view becomes the paintable, cast to Paintable.
	 */
	protected final void setUp() 
	{
		super.init();
		this.initDefaults();
		this.setPaintable((Paintable)this.createController());
		return;
		
	}
	
	public static ControlComponent create() 
	{
		ControlComponent s = new ControlComponent();
		s.setUp();
		s.finishSetUp();
		assert Assertions3.check(s.isSetUp());
		return s;
	}
	

	/**
	 * Stays null until createController runs, which is why onAttach and onDetach check it before
	 * use.
	 */
	protected LabelledContainer view;

	private boolean initialized;

	public Component createController()
	{
		this.view = LabelledContainer.create();
		
		final ColorValue color = this.getApplication().getTheme().getComponentColor();
		this.view.setBackgroundColor((ColorValue) color);
		this.view.setBorderColor((ColorValue) color);
		this.view.setLayout(Layouts.defaultLayout());
		return this.view;
	}
	
	public void setInitialized(boolean initialized)
	{
		this.initialized = initialized;
	}

	public int getLayer()
	{
		return 0;
	}



	@Override
	public CrossingSource getInputCrossing(final long time)
	{
		return ClipUtils.defaultInstance;
	}

	@Override
	public CrossingSource getOutputCrossing(final long time) 
	{
		return ClipUtils.defaultInstance;
	}
	
	@Override
	protected void onAttach(final ParameterOwner parent) 
	{
		super.onAttach(parent);
		if (this.view != null)
		{
			final String uid = parent.getUid();
			// With a uid the view gets the icon name "component/" plus the uid, so a uid of "abc"
			// gives "component/abc". Without a uid the label is bound to the parent's name
			// instead.
			if (uid != null)
			{
				this.view.setIconName("component/" + uid);
			} else
			{
				bindLabel(this.view.getLabel(), parent.getName(), false, false);
			}
		}
	}



	@Override
	protected void onDetach(final ParameterOwner parent) 
	{
		if (this.view != null)
		{
			// The label is unbound before super.onDetach runs, while the parent is still attached.
			unbindLabel(this.view.getLabel(), false);
		}
		super.onDetach(parent);
	}



}
