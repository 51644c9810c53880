/*
 * Builds a packed struct with a signed 32-bit sample offset and, unless the data type is void, an
 * event field of that type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SamplePortFactory{

    public static StructDecl createSamplePort(String s, DataType dataType){
        List<VarDecl> fields = new ArrayList<>();
        fields.add(new VarDecl(new Int32Type(), "sampleOffset", null));
        if( !(dataType instanceof VoidType))
            fields.add(new VarDecl(dataType, "event", null));
        StructDecl struct = new StructDecl(s, fields);
        struct.setPacked(true);
        return struct;
    }
}
