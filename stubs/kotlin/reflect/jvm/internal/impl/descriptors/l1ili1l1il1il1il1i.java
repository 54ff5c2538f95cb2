// Stands in for an obfuscated descriptor interface of the kotlin-reflect copy in the app's shrunk build
// (TypedDescriptor extends it); a_11() is the declaration that contains it.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface l1ili1l1il1il1il1i {

    Object a_11();
}
