package unnamed;

public final class ConstantTypeWrapper extends TypedConstant<ConstantValue> {
    public ConstantTypeWrapper(ConstantValue value) {
        super(value);
        KotlinNullChecks.checkNotNullParameter(value, "value");
    }

    @Override
    public SimpleType getType(ModuleDescriptor module) {
        KotlinNullChecks.checkNotNullParameter(module, "module");
        return getValue().getType();
    }
}
