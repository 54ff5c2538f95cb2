/*
 * Wraps a ConstantValue in a TypedConstant and reports the wrapped value's own type for any
 * module, using the module only for a null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantTypeWrapper extends TypedConstant<ConstantValue> {
    public ConstantTypeWrapper(ConstantValue value) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public SimpleType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        return getValue().getType();
    }
}
