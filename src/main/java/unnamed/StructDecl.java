/*
 * Declares a named struct. setScope registers the struct type in the enclosing scope and gives
 * members a child scope; it must come before execute. execute applies the @packed annotation and
 * sorts members into fields, methods, one init block, constants and static assertions. It maps
 * valid members by name, then runs the type, constants, assertions, fields and methods in that
 * order. Finally it builds an implicit constructor. findMember reads the map, and StructType2
 * reads the field list and the packed flag to work out layout and member access.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BufferedTokenStream;
import org.antlr.v4.runtime.CharStream;

import com.drarovan.base.io.CodeWriter;

final class StructDecl extends Declaration {

    private final String name;
    /**
     * Members in source order. After execute, the implicit constructor is appended, so the list
     * must be mutable.
     */
    private final List members;
    boolean packed;
    private final StructType2 type;
    /**
     * Filled only by execute, with valid members and the implicit constructor, keyed by name.
     */
    private final HashMap memberMap;
    /**
     * The single InitCall member, if there is one. A second one throws
     * DuplicateDeclarationException.
     */
    private InitCall constructorDecl;
    final List fieldDecls;
    private final List functions;
    private final List constants;
    private final List staticAsserts;
    /**
     * Stays null until execute, and stays null when the struct has nothing to initialize.
     */
    private Function2 constructorFunc;
    static final boolean assertionsDisabled = !StructDecl.class.desiredAssertionStatus();

    StructDecl(String name, List members) {
        packed = false;
        memberMap = new HashMap();
        fieldDecls = new ArrayList();
        functions = new ArrayList();
        constants = new ArrayList();
        staticAsserts = new ArrayList();
        constructorFunc = null;
        // This loop only checks that each member is non-null, and does so only when assertions are
        // enabled.
        for (Iterator i = members.iterator(); i.hasNext();) {
            Declaration l = (Declaration) i.next();
            if(!assertionsDisabled && !AssertUtil.check(l != null))
                throw new AssertionError();
        }

        this.name = name;
        this.members = members;
        // Each declaration has its own type object, which points back to this declaration.
        type = new StructType2(this);
    }

    @Override
    public Declaration copyDeclaration() {
        // Only the name and copied members carry over. The packed flag, annotations and everything
        // set by execute start fresh in the copy, and so does its type.
        final ArrayList list = new ArrayList();
        for (Iterator iterator = members.iterator(); iterator.hasNext(); list.add(((Declaration) iterator.next()).copyDeclaration()))
            ;
        final StructDecl decl = new StructDecl(name, list);
        return decl;
    }

    @Override
    public void setScope(CodeScope s) throws DuplicateTypeException, DuplicateDeclarationException {
        // The declaration's own scope is a child scope named "struct Name". The type and the type
        // name, however, go into the enclosing scope s, so the struct name is visible outside.
        super.setScope(new CodeScope(s, "struct " + name));
        type.setScope(s);
        final CodeScope scope = s;
        scope.getTable().declareType(name, type);
        Declaration m;
        // Each member is scoped to the child scope set just above.
        for (Iterator iterator = members.iterator(); iterator.hasNext(); m.setScope(getScope()))
            m = (Declaration) iterator.next();

    }

    @Override
    protected void execute() throws LocatedException {
        if (children != null) {
            Annotation attribute;
            for (Iterator i = children.iterator(); i.hasNext();) {
                attribute = (Annotation) i.next();
                // Only an annotation named @packed has an effect here; other annotations are
                // ignored.
                if (attribute.getName().equals("@packed"))
                    setPacked(true);
            }

        }
        // The map must start empty, so execute is meant to run once per instance. A second run
        // would report every valid name as a duplicate.
        if(!assertionsDisabled && !AssertUtil.check(memberMap.isEmpty()))
            throw new AssertionError();
        for (Iterator it = members.iterator(); it.hasNext();) {
            final Declaration d = (Declaration) it.next();
            // Only valid members are mapped, which keeps static assertions out. A repeated name
            // throws DuplicateDeclarationException.
            if (d.isValid()) {
                if(memberMap.containsKey(d.getName()))
                    throw new DuplicateDeclarationException(d);
                memberMap.put(d.getName(), d);
            }
            if (d instanceof Function2) {
                final Function2 func = (Function2) d;
                func.setMethod(true);
                func.addThisParam(getStructType());
                // In a struct Point, a method len gets the symbol name "__Point_len".
                func.setSymbolName(mangleName(func.getName()));
                functions.add(func);
            } else if (d instanceof VarDecl) {
                final VarDecl varDecl = (VarDecl) d;
                fieldDecls.add(varDecl);
                varDecl.setField(true);
            } else if (d instanceof InitCall) {
                InitCall initCall = (InitCall) d;
                if (constructorDecl != null) {
                    throw new DuplicateDeclarationException(d);
                }
                constructorDecl = initCall;
            } else if (d instanceof ConstDeclaration) {
                final ConstDeclaration constDeclaration = (ConstDeclaration) d;
                constants.add(constDeclaration);
            } else if (d instanceof StaticAssertDecl) {
                final StaticAssertDecl staticAssert = (StaticAssertDecl) d;
                staticAsserts.add(staticAssert);
            }
        }

        // The struct type runs before any member, and the methods run after the fields. The
        // implicit constructor is built last, once all of them have run.
        type.run();
        ConstDeclaration cd;
        for (Iterator it = constants.iterator(); it.hasNext(); cd.run())
            cd = (ConstDeclaration) it.next();
        StaticAssertDecl sa;
        for (Iterator i = staticAsserts.iterator(); i.hasNext(); sa.run())
            sa = (StaticAssertDecl) i.next();
        VarDecl d;
        for (Iterator it = fieldDecls.iterator(); it.hasNext(); d.run())
            d = (VarDecl) it.next();
        Function2 f;
        for (Iterator i = functions.iterator(); i.hasNext(); f.run())
            f = (Function2) i.next();

        addImplicitConstructor();
    }

    // builds a constructor from field initializers, nested struct constructors and the init block
    private void addImplicitConstructor() throws LocatedException {
        List params = new ArrayList();
        params.add(new Argument(new PointerType3(getStructType()), "this"));
        List assignments = new ArrayList();
        for (Iterator itf = fieldDecls.iterator(); itf.hasNext();) {
            final VarDecl d = (VarDecl) itf.next();
            // A field declared with an initializer of 3 becomes the assignment this.field = 3,
            // using a duplicate of the initializer expression.
            if (d.getInitializer() != null) {
                final MemberAccess dest = new MemberAccess(new NameReference("this"), d.getName());
                assignments.add(new AssignStatement(dest, d.getInitializer().duplicate()));
            } else if (d.getType() instanceof StructType2) {
                final StructDecl owner = ((StructType2) d.getType()).getOwner();
                if(!assertionsDisabled && !AssertUtil.check(owner != null))
                    throw new AssertionError();
                final Function2 ctor = owner.getConstructor();
                if (ctor != null) {
                    final MemberAccess dest = new MemberAccess(new NameReference(d.getName()), ctor.getName());
                    assignments.add(new MethodCall(dest, new ArrayList()));
                }
            }
        }
        // The init block comes after the field assignments, so it runs once the fields are set.
        if(constructorDecl != null)
            assignments.add(constructorDecl.getBody());
        // With no initializers, nested constructors or init block, no constructor is created and
        // getConstructor returns null.
        if (assignments.isEmpty())
            return;
        final Block body = new Block(null, null, assignments);
        // In a struct Point, the constructor is named "__Point_constructor" and returns void. It
        // is set up like other methods, run in the struct's scope, and made visible with external
        // linkage.
        constructorFunc = new Function2(constructorNameDefault(), new VoidType(), params, body);
        constructorFunc.setMethod(true);
        constructorFunc.addThisParam(getStructType());
        constructorFunc.setScope(getScope());
        constructorFunc.run();
        constructorFunc.setVisibility(Visibility.VISIBLE);
        constructorFunc.setLinkage(Linkage.EXTERNAL);
        // Adding the constructor here lets findMember find it, lets generateInit emit it, and lets
        // write print it with the other members.
        memberMap.put(constructorFunc.getName(), constructorFunc);
        functions.add(constructorFunc);
        members.add(constructorFunc);
    }

    public Function2 getConstructor() {
        return constructorFunc;
    }

    @Override
    void generate(LlvmWriter llvmwriter) {
    }

    @Override
    public void generateInit(LlvmWriter w) throws IOException, LocatedException {
        // Only Function2 members, which include the implicit constructor, do any work during init
        // generation.
        for (Iterator i = members.iterator(); i.hasNext();) {
            final Declaration member = (Declaration) i.next();
            if (member instanceof Function2)
                ((Function2) member).generateInit(w);
        }

    }

    @Override
    public void write(CodeWriter code) throws IOException {
        // Annotations are written first, then the struct header, then each member indented inside
        // braces.
        writeChildren(code);
        code.println("struct " + name);
        code.println("{");
        code.indent();
        Declaration item;
        for (Iterator i = members.iterator(); i.hasNext(); item.write(code)) {
            item = (Declaration) i.next();
        }

        code.outdent();
        code.println("}");
    }

    @Override
    public String getName() {
        return name;
    }

    public StructType2 getStructType() {
        return type;
    }

    public void setPacked(boolean p) {
        packed = p;
    }

    @Override
    public Declaration findMember(String name) throws MemberNotFoundException {
        // Before execute the map is empty, so every lookup throws MemberNotFoundException.
        final Declaration member = (Declaration) memberMap.get(name);
        if (member == null) {
            throw new MemberNotFoundException(this, name);
        }
        return member;
    }

    public List getFieldDecls() {
        return fieldDecls;
    }

    /**
     * Lexes and parses the whole source string as one struct declaration. A parse exception
     * recorded on the context is rethrown; otherwise the parsed struct is returned.
     */
    public static StructDecl parse(String source) {
        final CharStream input = new ANTLRInputStream(source);
        final NitroParser parser = new NitroParser(new BufferedTokenStream(new NitroLexer(input)));
        final FunctionDeclContext2 declContext = parser.parseStructDecl();
        if (declContext.exception != null) {
            throw declContext.exception;
        } else {
            return declContext.statement;
        }
    }
    
    private String mangleName(final String s) {
        return "__" + name + "_" + s;
    }


    private String constructorNameDefault() {
        return mangleName("constructor");
    }


    @Override
    public DataType getType() {
        return getStructType();
    }

    @Override
    public AbstractNode copy() {
        return copyDeclaration();
    }

    @Override
    public Object clone() {
        return copyDeclaration();
    }

}
