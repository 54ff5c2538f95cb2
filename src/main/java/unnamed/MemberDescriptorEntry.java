/*
 * Declares no members of its own and only extends the inherited interface.
 */
package unnamed;

public interface MemberDescriptorEntry extends kotlin.reflect.jvm.internal.impl.descriptors.c {

}
