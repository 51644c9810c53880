package unnamed;

/**
 * A preset in the library tree: its id and name, the root it belongs to and its data.
 */
public interface PresetNode extends Item
{
  int getId();

  String getName();

  RootNode getRoot();

  PresetData getData();
}
