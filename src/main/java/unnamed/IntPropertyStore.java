/*
 * Stores and loads an IntProperty's value as a Double.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import com.drarovan.ramona.core.PropertyOwner;
class IntPropertyStore implements ObjectStore {
    final PropertyOwner m_owner;

    IntPropertyStore(PropertyOwner owner) {
        m_owner = owner;
    }

    public Double readDouble(Group g) {
        return (double)((IntProperty)g).getValue();
    }

    /**
     * intValue truncates toward zero, so 2.9 stores 2 and -2.9 stores -2; a null Double throws
     * NullPointerException.
     */
    public void writeDouble(Group g, Double val) {
        ((IntProperty)g).setValue(val.intValue());
    }
    @Override
    public void store(Group g, Object value) {
        writeDouble(g, (Double)value);
    }
    @Override
    public Object load(Group g) {
        return readDouble(g);
    }
}
