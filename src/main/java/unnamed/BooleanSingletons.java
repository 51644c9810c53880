/*
 * Holds one shared BooleanSingleton, created when this class is first loaded.
 */
package unnamed;

public final class BooleanSingletons {
  public static final BooleanSingleton INSTANCE = new BooleanSingleton();
}
