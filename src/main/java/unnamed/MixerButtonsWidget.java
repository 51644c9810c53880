/*
 * Describes the mixer buttons widget type, in the core/track category, whose instances are
 * MixerButtonsElement. The private constructor builds the single INSTANCE with its fixed name and
 * id. The protected constructor lets subclasses register their own name and id.
 */
package unnamed;

import java.util.List;

public class MixerButtonsWidget extends WidgetDescriptor
{
  private MixerButtonsWidget()
  {
    super("mixer_buttons_widget", 2853);
  }

  protected MixerButtonsWidget(String name, int id)
  {
    super(name, id);
  }

  @Override
  public void initSuperclass()
  {
    setSuperclass(WidgetDescriptor.INSTANCE);
  }

  @Override
  protected void collectProperties(List paramList)
  {
    super.collectProperties(paramList);
  }

  @Override
  public void completeSetup()
  {
    super.completeSetup();
  }

  @Override
  public Class getInstanceClass()
  {
    return MixerButtonsElement.class;
  }

  @Override
  public String getCategory()
  {
    return "core/track";
  }

  public static final MixerButtonsWidget INSTANCE = new MixerButtonsWidget();
}
