/*
 * Updatable with a child, a current value and a default value, plus paired listener add/remove and
 * bind/unbind calls.
 */
package unnamed;

public interface ModulatedParameter2
    extends Updatable
{

    Updatable getChild();


    double getValue();


    void addListener( EventListener listener );


    void removeListener( EventListener listener );


    double getDefault();


    void bindTo( EventListener listener );


    void unbindFrom( EventListener listener );
}
