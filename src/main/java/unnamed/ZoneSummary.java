package unnamed;

/**
 * A one-line summary of a multisample group: its zone count, shown in a label style.
 */
public class ZoneSummary extends EditorStyle
{
	private final MultisampleZoneGroup group;
	private final ZoneProvider selected;
	private Fonts labelStyle = Fonts.defaultFont();

	protected ZoneSummary(final MultisampleZoneGroup group, final ZoneProvider selected)
	{
		this.group = group;
		this.selected = selected;
	}

	/** selected may be null: the summary then covers the whole group. */
	public static ZoneSummary create(final MultisampleZoneGroup group, final ZoneProvider selected)
	{
		return new ZoneSummary(group, selected);
	}

	public void setLabelStyle(final Fonts labelStyle)
	{
		this.labelStyle = labelStyle;
		repaint();
	}

	public Fonts getLabelStyle()
	{
		return this.labelStyle;
	}

	/** The text shown: "n zones", or the selected zone's number of n. */
	public String getText()
	{
		final int count = this.group != null ? this.group.getZoneCount() : 0;
		if (this.selected != null && this.group != null)
		{
			return "Zone " + (this.group.getZoneIndex(this.selected) + 1) + " of " + count;
		}
		return count == 1 ? "1 zone" : count + " zones";
	}
}
