/*
 * Represents one variable declaration. execute type-checks it and builds the statement that
 * initializes it, and code generation then runs in two steps. generate reserves stack storage with
 * alloca unless the variable is final-assigned. generateInit then either runs that initializing
 * statement or, for a final-assigned variable, uses the initializer's computed value as the
 * storage itself. The mono flags let a component move the variable into a shared context instead.
 */
package unnamed;

import static unnamed.Checks.check;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Collections;

public final class VarDecl extends Declaration {

  /**
   * When set, the variable gets no alloca and its storage is the initializer's value, so execute
   * requires an initializer.
   */
  private boolean isFinalAssigned = false;
  /**
   * Only stored and reported; nothing in this class reads it for checks or code.
   */
  private boolean isFinal = false;

  private DataType type;
  private final String name;

  private ExpressionNode initializer;

  /**
   * Either the alloca slot or, for a final-assigned variable, the initializer's value; null until
   * generate or generateInit runs.
   */
  private TypedName storage;

  /**
   * Built by execute as an assignment of the initializer to the name or as a call to the struct
   * constructor; null when neither applies.
   */
  private BaseStatement assignment;

  VarDecl(DataType type, String name, ExpressionNode initializer) {
    assert check(type != null);
    assert check(!type.isDeferred());
    assert check(name != null && !name.isEmpty());

    this.type = type;
    this.name = name;
    this.initializer = initializer;
  }

  @Override
  public void setScope(CodeScope scope)
      throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);

    scope.getTable().declare(name, this);

    if (!type.isScopeSet()) {
      ((AbstractNode) type).setScope(getScope());
    }

    if (initializer != null) {
      initializer.setScope(getScope());
    }

    if (assignment != null) {
      assignment.setScope(getScope());
    }
  }

  @Override
  void generate(LlvmWriter writer) throws IOException {
    if (!isFinalAssigned) {
      // No slot for final-assigned variables, because generateInit supplies their storage.
      storage = writer.alloca(type, 1, 4, name);
    }
  }

  @Override
  public void generateInit(LlvmWriter writer)
      throws IOException, LocatedException {
    if (isFinalAssigned) {
      // A final-assigned variable never gets an assignment, since execute builds one only in the
      // other cases.
      assert check(assignment == null);

      storage = initializer.evaluate(writer);
    } else {
      // generate must have run first to create the slot.
      assert check(storage != null, "compileAlloca() was not called");

      if (assignment != null) {
        assignment.generate(writer);
      }
    }
  }

  public void writeDeclaration(CodeWriter out) throws IOException {
    writeChildren(out);

    if (isFinalAssigned) {
      out.write("final ");
    }

    type.write(out);

    out.space();
    out.write(name);

    if (initializer != null) {
      out.space();
      out.write('=');
      out.space();

      initializer.write(out);
    }

    out.write(';');
  }

  @Override
  public void write(CodeWriter out) throws IOException {
    writeDeclaration(out);
    out.newline();
  }

  @Override
  protected void execute() throws LocatedException {
    if (isFinalAssigned && initializer == null) {
      throw new LocatedException("Final variable declaration must have a value.", getLocation());
    }

    type.run();
    type = type.reduce();

    if (initializer != null) {
      initializer.run();
      initializer = initializer.simplify2();

      if (initializer.getOperation().isDeferred()) {
        initializer = ValueWrapper.wrap(initializer);
      }

      if (!isFinalAssigned) {
        // Reference types get an AddressAssignment and other types a plain AssignStatement, both
        // targeting this name.
        if (type.isReference()) {
          assignment = new AddressAssignment(new NameReference(name),
              initializer);
        } else {
          assignment = new AssignStatement(new NameReference(name), initializer);
        }

        assignment.setScope(getScope());
        assignment.run();
      } else if (!type.isReference()) {
        // With no assignment statement, a final non-reference initializer is cast to the declared
        // type here; a final reference initializer is kept as it is.
        initializer = CastExpression.analyzeCast(new ValueWrapper(initializer),
            type, getScope());
      }
    } else if (type instanceof StructType2) {
      // Without an initializer, a struct variable calls its struct's constructor, if it has one,
      // with no arguments.
      StructDecl struct = ((StructType2) type).getOwner();
      assert check(struct.getFieldDecls());

      Function2 ctor = struct.getConstructor();
      if (ctor != null) {
        assignment = new MethodCall(new MemberAccess(
            new NameReference(name),
            ctor.getName()),
            Collections.<ExpressionNode>emptyList());
        assignment.setScope(getScope());
        assignment.setLocation(getLocation());
        assignment.run();

        assignment = assignment.resolve();
      }
    }
  }

  @Override
  public TypedName getLabelOrFail() {
    // Valid only after execute and code generation have filled in storage.
    assert check(isDone());
    assert check(storage != null);

    return storage;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public DataType getType() {
    return type;
  }

  public VarDecl resolveSelf() throws LocatedException {
    assert check(isDone());

    // Reduces the type in place and returns this instance, not a copy.
    type = type.reduce();

    if (assignment != null) {
      assignment = assignment.resolve();
    }

    return this;
  }

  public VarDecl copyVarDecl() {
    // Copies only the type, name and initializer; the final flags, the mono decision and the built
    // assignment start fresh in the copy.
    VarDecl copy = new VarDecl(type.copyType(), name,
        initializer != null ? initializer.duplicate() : null);
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public Declaration findMember(String s)
      throws PointerMemberAccessException, MemberNotFoundException {
    return type.findMember(s);
  }

  public void setFinalAssigned(boolean assigned) {
    this.isFinalAssigned = assigned;
  }

  public boolean isFinalAssigned() {
    return isFinalAssigned;
  }

  public ExpressionNode getInitializer() {
    return initializer;
  }

  public boolean isFinal() {
    return isFinal;
  }

  public void setFinal(boolean aFinal) {
    isFinal = aFinal;
  }

  @Override
  public Declaration copyDeclaration() {
    return copyVarDecl();
  }

  @Override
  public Declaration resolve() throws LocatedException {
    return resolveSelf();
  }

  @Override
  public AbstractNode resolveNodeCopy() throws LocatedException {
    return resolveSelf();
  }

  @Override
  public AbstractNode copyNode() {
    return copyVarDecl();
  }

  @Override
  public Object clone() {
    return copyVarDecl();
  }

  /** Null until the component decides; then whether this variable lives in the mono context. */
  private Boolean inMonoContext;

  /**
   * Whether this variable is kept once for all voices (in the component's mono context) rather than
   * per voice: as marked by a @mono annotation until the component places it.
   */
  public boolean isMono() {
    if (inMonoContext != null) {
      return inMonoContext;
    }
    // Treats every child as an Annotation; the first one tagged @mono makes the variable mono.
    for (final Annotation annotation : (java.util.List<Annotation>) children) {
      if ("@mono".equals(annotation.getTag())) {
        return true;
      }
    }
    return false;
  }

  /** Only a variable with its own storage can move to the shared mono struct. */
  public boolean canBeMono() {
    return !isFinalAssigned;
  }

  public void setInMonoContext(boolean inMonoContext) {
    this.inMonoContext = inMonoContext;
  }

  /** A fresh copy of this declaration, to become a field of the mono context struct. */
  public VarDecl toMember() {
    return copyVarDecl();
  }

  /** A field of its struct is reached through "this" in the struct's methods: it is terminated. */
  public void setField(boolean field) {
    setTerminated(field);
  }

  /** Declared in the outermost scope of a script, outside any component or function. */
  public boolean isGlobal() {
    // True only when the variable has a scope and that scope has no parent.
    return hasScope() && getScope().getParent() == null;
  }

  /**
   * Whether the component has placed this variable in its mono context, so that it is no member of
   * the per-voice struct.
   */
  public boolean isHidden() {
    // False both while undecided (null) and once decided against.
    return Boolean.TRUE.equals(inMonoContext);
  }
}
