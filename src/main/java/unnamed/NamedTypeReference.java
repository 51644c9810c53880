/*
 * Stands for a type written by name and resolved later. execute looks the name up in the scope's
 * table, runs the type it finds and keeps that type's reduced form. Description, rank, kind and
 * member lookup all forward to the resolved type, so they need execute to have run first.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class NamedTypeReference extends DataType {
   private final String name;
   DataType resolved;
   public NamedTypeReference(String name) {
      this.name = name;
   }
   String getName() {
      return this.name;
   }
   public void write(CodeWriter writer) throws IOException {
      writer.write(this.name);
   }
   public void execute() throws LocatedException {
      this.resolved = this.getScope().getTable().lookupType(this);
      this.resolved.run();
      this.resolved = this.resolved.reduce();
   }
   public String getDescription() {
      return this.resolved.getDescription();
   }
   public int getRank() {
      return this.resolved.getRank();
   }
   public int getKind() {
      return this.resolved.getKind();
   }
   public NamedTypeReference copy() {
      NamedTypeReference copied = new NamedTypeReference(this.name);
      copied.setLocation(this.getLocation());
      return copied;
   }
   public boolean equals(Object other) {
      // Equality forwards to the resolved type: the result is whatever other.equals(resolved)
      // gives.
      return other != null && other.equals(this.resolved);
   }
   public DataType reduce() {
      // Before execute this gives the reference itself; afterwards it gives the resolved type.
      return this.resolved != null?this.resolved:this;
   }
   public Declaration findMember(String member) throws PointerMemberAccessException, MemberNotFoundException {
      return this.resolved.findMember(member);
   }
   public TypedName emitMember(LlvmWriter llvm, TypedName value, String member) {
      return null;
   }
   public DataType copyType() {
      return this.copy();
   }
   public AbstractNode simplify() {
      return this.reduce();
   }
   public AbstractNode copyNode() {
      return this.copy();
   }
   public Object clone() {
      return this.copy();
   }
}
