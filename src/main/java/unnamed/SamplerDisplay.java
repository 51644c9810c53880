package unnamed;

/**
 * The display of a sampler's sample: it shows the sampler model in the given mode and layout,
 * at the zoom and scroll given, and holds the start, end and loop markers.
 */
public class SamplerDisplay extends Component
{
	private final SamplerModel model;
	private final Object mode;
	private final Object layout;
	private final TrackController controller;
	private final Object zoom;
	private final Object scroll;
	private final Object style;
	private final SamplerMarker startMarker = new SamplerMarker("start");
	private final SamplerMarker endMarker = new SamplerMarker("end");
	private final SamplerMarker loopStartMarker = new SamplerMarker("loop_start");
	private final SamplerMarker loopEndMarker = new SamplerMarker("loop_end");

	protected SamplerDisplay(final SamplerModel model, final Object mode, final Object layout,
			final TrackController controller, final Object zoom, final Object scroll, final Object style)
	{
		this.model = model;
		this.mode = mode;
		this.layout = layout;
		this.controller = controller;
		this.zoom = zoom;
		this.scroll = scroll;
		this.style = style;
	}

	/** The controller may be null when the display is not on a track. */
	public static SamplerDisplay create(final SamplerModel model, final Object mode, final Object layout,
			final TrackController controller, final Object zoom, final Object scroll, final Object style)
	{
		return new SamplerDisplay(model, mode, layout, controller, zoom, scroll, style);
	}

	public SamplerModel getModel()
	{
		return model;
	}

	public Object getMode()
	{
		return mode;
	}

	public Object getDisplayLayout()
	{
		return layout;
	}

	public TrackController getController()
	{
		return controller;
	}

	public Object getZoom()
	{
		return zoom;
	}

	public Object getScroll()
	{
		return scroll;
	}

	public Object getDisplayStyle()
	{
		return style;
	}

	public SamplerMarker getStartMarker()
	{
		return startMarker;
	}

	public SamplerMarker getEndMarker()
	{
		return endMarker;
	}

	public SamplerMarker getLoopStartMarker()
	{
		return loopStartMarker;
	}

	public SamplerMarker getLoopEndMarker()
	{
		return loopEndMarker;
	}
}
