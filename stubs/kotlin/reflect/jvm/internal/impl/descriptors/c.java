// Stands in for an obfuscated descriptor interface of the kotlin-reflect copy in the app's shrunk build
// (MemberDescriptorEntry extends it).
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface c {
}
