package unnamed;

/**
 * What is known about a module type: its name and a description of what it does.
 */
public interface ModuleInfo {
  String getName();

  String getDescription();
}
