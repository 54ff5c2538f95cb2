/*
 * Declares a descriptor that exposes a BaseType through getType and overrides a_11 with a
 * DeclarationOwner return type.
 */
package unnamed;

public interface TypedDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.l1ili1l1il1il1il1i {


    @Override
    DeclarationOwner a_11();

    BaseType getType();

}
