/*
 * Section titled Mute, built by create through initSection, then buildSection, then reset, which
 * sets the title. Its content is a parameter item and a mute label, with a footer, all made from
 * the attachment.
 */
package unnamed;

public class MuteSection extends AbstractSection {

	public static MuteSection create()
	{
		MuteSection section = new MuteSection();
		section.initialize();
		section.reset();
		assert (Assertions.check(section.isValid()));
		return section;
	}

	protected MuteSection() {}

	protected final void initialize()
  {
      super.initSection();
      buildSection();
  }

	@Override
	public void reset()
	{
		super.reset();
		setTitle("Mute");
	}

	@Override
	protected void buildContent() {
		addItem(ParameterFactory.create(getAttachment()));
		addItem(MuteLabel.create());
		addFooter(ParameterFactory.createFooter(getAttachment()));
	}

}
