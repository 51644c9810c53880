package unnamed;

/** The class of a model object: its name and id in the widget module. */
public interface ModelObjectClass
{
  String getName();

  int getId();
}
