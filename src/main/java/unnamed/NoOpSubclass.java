/*
 * BaseObject subclass with only a protected empty constructor and no behavior.
 */
package unnamed;

public class NoOpSubclass extends BaseObject {

    protected NoOpSubclass()
    {
    }
}
