package unnamed;

/**
 * The state a project keeps beside its tracks: the settings value synced gains are scaled by, the
 * rate its notes are played at, the signal whose value enables editing, the package section of its
 * sync settings, its groove and its selection.
 */
public class ProjectState
{
	/** A setting of the project that holds a number; a flag is kept as 1 or 0. */
	public static final class Setting
	{
		private double value;

		public double getValue()
		{
			return value;
		}

		public void setValue(final double value)
		{
			this.value = value;
		}

		public void setValue(final boolean flag)
		{
			setValue(flag ? 1.0 : 0.0);
		}
	}

	private final Setting settings = new Setting();
	private final BooleanSetting2 changeSignal = new BooleanSetting2(true);
	private final PackageSection packageSection = new PackageSection();
	private double rate = 1.0;
	private GrooveSettings groove;
	private SelectionModel selectionModel = SelectionModel.create();

	public Setting getSettings()
	{
		return settings;
	}

	/** The rate the project's notes are played at (1 = as written). */
	public double getRate()
	{
		return rate;
	}

	public void setRate(final double rate)
	{
		this.rate = rate;
	}

	/** True while the project may be changed; views bind their enabled state to it. */
	public Listenable getChangeSignal()
	{
		return changeSignal;
	}

	/** True while the project may be changed: the value of the change signal. */
	public boolean isEnabled()
	{
		return changeSignal.getBoolValue();
	}

	public PackageSection getPackageSection()
	{
		return packageSection;
	}

	public GrooveSettings getGroove()
	{
		return groove;
	}

	public void setGroove(final GrooveSettings groove)
	{
		this.groove = groove;
	}

	public SelectionModel getSelectionModel()
	{
		return selectionModel;
	}

	public void setSelectionModel(final SelectionModel selectionModel)
	{
		this.selectionModel = selectionModel;
	}
}
