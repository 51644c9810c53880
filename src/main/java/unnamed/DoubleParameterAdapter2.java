/*
 * Exposes an owner's primary integer parameter as a Double store. load widens the int to double,
 * and store truncates with intValue, so 2.9 is stored as 2 and -2.9 as -2.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

class DoubleParameterAdapter2 implements ObjectStore {

  final ParameterHost outer;

  DoubleParameterAdapter2( final ParameterHost parameterHost ) {
    outer = parameterHost;
  }

  public Double readValue( final Group owner ) {
    return (double) ( (OwnerReference) owner ).getPrimaryParam().getIntValue();
  }

  public void writeValue( final Group owner, final Double newValue ) {
    ( (OwnerReference) owner ).getPrimaryParam().setIntValue( newValue.intValue() );
  }

  @Override
  public void store( final Group owner, final Object newValue ) {
    writeValue( owner, (Double) newValue );
  }

  @Override
  public Object load( final Group owner ) {
    return readValue( owner );
  }
}
