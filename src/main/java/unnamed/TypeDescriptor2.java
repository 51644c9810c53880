/*
 * TypeDescriptor that reports itself supported, with type code 0x31 and a fixed UUID as its id;
 * getInstance returns one instance created at class load, though the public constructor allows
 * others.
 */
package unnamed;

import com.drarovan.ramona.core.TypeDescriptor;
import java.util.UUID;

public class TypeDescriptor2 extends TypeDescriptor
{

    public TypeDescriptor2()
    {
    }

    @Override
    public boolean isSupported()
    {
        return true;
    }

    @Override
    public int getTypeCode()
    {
        return 0x31;
    }

    @Override
    public UUID getId()
    {
        return TYPE_ID;
    }

    public static TypeDescriptor2 getInstance()
    {
        return INSTANCE;
    }

    private static final UUID TYPE_ID = UUID.fromString("360d96b0-0210-11e4-9191-0800200c9a66");
    private static TypeDescriptor2 INSTANCE = new TypeDescriptor2();

}
