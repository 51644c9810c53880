/*
 * An annotation that pairs a name with a type name string. write prints the name followed by the
 * type name as formatted by TypeNameFormatter. copy and clone both build a new instance with the
 * same name, type name and location.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

public class TypedDeclaration extends Annotation {

    private final String typeName;

    TypedDeclaration(String name, String type) {
        super(name);
        this.typeName = type;
    }

    @Override
    public void write(CodeWriter out) throws IOException {
        // The stored type name is kept as given; only the written output is formatted.
        out.println(getName() + " " + TypeNameFormatter.format(typeName));
    }

    @Override
    public AbstractNode copy() {
        final TypedDeclaration n = new TypedDeclaration(getName(), typeName);
        n.setLocation(getLocation());
        return n;
    }

    
    public String getTypeName() {
        return typeName;
    }

    @Override
    public Object clone() {
      return copy();
    }

}
