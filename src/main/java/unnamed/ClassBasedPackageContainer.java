/*
 * Package container tied to one Java class: every getDescriptor call hands that stored class to
 * DescriptorResolver.INSTANCE and returns its result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassBasedPackageContainer extends PackageContainerBase implements DescriptorProvider {
    private final Class<?> klass;

    public ClassBasedPackageContainer(AdNameValue fqName, Class<?> klass) {
        super(fqName, null);
        Intrinsics.checkNotNullParameter(klass, "klass");
        this.klass = klass;
    }

    @Override
    public Descriptor getDescriptor() {
        return DescriptorResolver.INSTANCE.resolve(this.klass);
    }
}
