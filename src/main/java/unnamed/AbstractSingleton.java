/*
 * Singleton base that only passes its context on to SingletonBase.
 */
package unnamed;

public abstract class AbstractSingleton extends SingletonBase
{
    public AbstractSingleton(SingletonContext ramona)
    {
        super(ramona);
    }
}
