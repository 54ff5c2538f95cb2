/*
 * Wraps a delegate type and carries a markNullable flag. Instances are built only through the
 * companion factory, which reuses an existing wrapper, wraps an eligible type, or returns null.
 * Nullability changes drop back to the delegate, annotation changes rewrap the delegate, and
 * transform reapplies the stored flag to another type. The wrapper always reports itself as not
 * definitely non-null, and prints as the delegate followed by "!!".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullableType extends AbstractDelegate implements Transformable, NullableMarker {
    /**
     * Built through the marker constructor with null because the no-argument one is private.
     */
    public static final NullableTypeFactory Companion = new NullableTypeFactory(null);
    private final DelegateType delegate;
    private final boolean markNullable;

    public static final class NullableTypeFactory {
        private NullableTypeFactory() {
        }

        public NullableTypeFactory(DefaultArgs marker) {
            this();
        }

        /**
         * Default-argument bridge: bit 2 of mask means markNullable was omitted, so it becomes
         * false. For example, mask 2 gives false and mask 0 passes the given value through.
         */
        public static /* synthetic */ NullableType makeNullableDefault(NullableTypeFactory factory, ConfigBuilder type, boolean markNullable, int mask, Object unused) {
            return factory.makeNullable(type, (mask & 2) != 0 ? false : markNullable);
        }

        private boolean hasNullableShape(ConfigBuilder type) {
            // Eligible shapes are a class type constructor, a class declaration descriptor, a
            // TypeVariable or a SpecialType; anything else is rejected before any nullability
            // test.
            return (type.getTypeConstructor() instanceof ClassTypeConstructor) || (type.getTypeConstructor().getDeclarationDescriptor() instanceof ClassDescriptor) || (type instanceof TypeVariable) || (type instanceof SpecialType);
        }

        /**
         * The order of checks matters. SpecialType always defers to NullabilityUtils. A
         * class-declared type defers to NullabilityUtils only when markNullable is true. Every
         * other eligible type qualifies unless TypeChecker calls it special.
         */
        private boolean canBeMarkedNullable(ConfigBuilder type, boolean markNullable) {
            if (!hasNullableShape(type)) {
                return false;
            }
            if (type instanceof SpecialType) {
                return NullabilityUtils.isNullableType(type);
            }
            if (markNullable && (type.getTypeConstructor().getDeclarationDescriptor() instanceof ClassDescriptor)) {
                return NullabilityUtils.isNullableType(type);
            }
            return !TypeChecker.INSTANCE.isSpecialType(type);
        }

        /**
         * Returns the same object when the type is already wrapped, which avoids double wrapping.
         * Returns a new wrapper when eligible, and null otherwise, so callers must handle null.
         */
        public final NullableType makeNullable(ConfigBuilder type, boolean markNullable) {
            Intrinsics.checkNotNullParameter(type, "type");
            NullableType result;
            NullableType nullableType;
            if (type instanceof NullableType) {
                nullableType = (NullableType) type;
                result = nullableType;
            } else if (canBeMarkedNullable(type, markNullable)) {
                if (type instanceof FlexibleType) {
                    Intrinsics.areEqual(((FlexibleType) type).getLowerBound().getTypeConstructor(), ((FlexibleType) type).getUpperBound().getTypeConstructor());
                }
                result = new NullableType(DelegatingTypes.delegateOf(type), markNullable, null);
            } else {
                result = null;
            }
            return result;
        }
    }

    private NullableType(DelegateType delegate, boolean markNullable) {
        this.delegate = delegate;
        this.markNullable = markNullable;
    }

    @Override
    public boolean isDefinitelyNotNullType() {
        return false;
    }

    @Override
    public NullableType replaceDelegate(DelegateType delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new NullableType(delegate, markNullable);
    }

    @Override
    public SimpleType transform(SimpleType replacement) {
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        // The replacement is unwrapped first, so only the stored markNullable flag, not this
        // wrapper, carries over.
        return TypeUtils.makeNullable(replacement.unwrap(), markNullable);
    }

    @Override
    public ConfigBuilder applyNullability(boolean z) {
        return withNullability(z);
    }

    @Override
    public DelegateType withNullability(boolean newNullability) {
        // Asking for nullable returns the delegate's own nullable form and drops the wrapper;
        // asking for non-null keeps this instance.
        return newNullability ? getDelegateBase().withNullability(newNullability) : this;
    }

    @Override
    public boolean isReady() {
        // Only the delegate's constructor shape is checked, not the TypeVariable or SpecialType
        // cases that the factory also accepts.
        return (getDelegateBase().getTypeConstructor() instanceof ClassTypeConstructor) || (getDelegateBase().getTypeConstructor().getDeclarationDescriptor() instanceof ClassDescriptor);
    }

    @Override
    public NullableType setOptions(Annotations newAnnotations) {
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // The annotations go onto the delegate and the flag is kept, so the result stays wrapped.
        return new NullableType(getDelegateBase().withAnnotations(newAnnotations), markNullable);
    }

    @Override
    public DelegateType withAnnotations(Annotations annotations) {
        return setOptions(annotations);
    }

    @Override
    protected DelegateType getDelegateBase() {
        return delegate;
    }

    public final DelegateType getDelegate() {
        return delegate;
    }

    @Override
    public String toString() {
        return getDelegateBase() + "!!";
    }

    /**
     * Marker overload used by the factory and companion; the marker argument is ignored.
     */
    public NullableType(DelegateType delegate, boolean markNullable, DefaultArgs marker) {
        this(delegate, markNullable);
    }
}
