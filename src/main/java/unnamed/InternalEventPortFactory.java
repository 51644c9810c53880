/*
 * Builds the struct declaration for an internal event port, with its fields in this order: a byte
 * pointer named events, a pointer to a void function taking a byte pointer named grow, a private
 * buffer pointer, and signed 32-bit count, capacity and data-size fields. The struct name gets an
 * underscore and the port's name as a suffix, or no suffix when the port is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InternalEventPortFactory{

    private static ArrayList buildFields(){
        ArrayList fields = new ArrayList();
        fields.add(new VarDecl(new PointerType2(new Int8Type()), "events", null));
        List params = new ArrayList();
        params.add(new PointerType2(new Int8Type()));
        fields.add(new VarDecl(new PointerType3(new FunctionType(new VoidType(), params)), "grow", null));
        fields.add(new VarDecl(new PointerType2(new Int8Type()), "eventBufferPriv", null));
        fields.add(new VarDecl(new Int32Type(),"eventCount", null));
        fields.add(new VarDecl(new Int32Type(), "eventCapacity", null));
        fields.add(new VarDecl(new Int32Type(), "eventDataSize", null));
        return fields;
    }

    public static StructDecl createInternalPort(Port port){
        return new StructDecl("InternalEventPort"+(port==null?"":"_"+port.getName()), buildFields());
    }
}
