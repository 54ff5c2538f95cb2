package unnamed

// kotlin-reflect's descriptor and type model as the kotlin-reflect pieces of this package (ConfigBuilder, NullableType,
// ConstantTypeWrapper, ClassBasedPackageContainer, TypedDescriptor, SessionProvider, HasAdName, Transformable) name
// it: only what those pieces use.

/** A fully qualified name. */
class AdNameValue

/** A declaration. */
interface DeclarationOwner

/** A class's declaration. */
interface ClassDescriptor : DeclarationOwner

/** Where a declaration comes from. */
interface Session

/** A module. */
interface ModuleDescriptor

/** The descriptor of a declaration, by its [name]. */
class Descriptor(val name: String)

/** Something that has a descriptor. */
interface DescriptorProvider {
    fun getDescriptor(): Descriptor
}

/** Resolves a Java class to its descriptor. */
object DescriptorResolver {
    fun resolve(klass: Class<*>) = Descriptor(klass.name)
}

/** A package's container. */
abstract class PackageContainerBase(val fqName: AdNameValue, owner: Any?)

/** What a type is built on; [getDeclarationDescriptor] is its declaration. */
interface TypeConstructor {
    fun getDeclarationDescriptor(): DeclarationOwner?
}

interface ClassTypeConstructor : TypeConstructor

interface TypeVariable

interface SpecialType

/** Selects a public constructor in Java's place of a default-argument one. */
class ConstructorMarker

class DefaultArgs

interface ConfigOptions

interface ConfigListener

interface Annotations

/** A type. */
abstract class BaseType(marker: Any?) {
    abstract fun self(): BaseType

    abstract fun getTypeConstructor(): TypeConstructor
}

/** A type as a type parameter's substitution sees it. */
interface ValueNode

/** A simple type; [unwrap] gives it as a [ConfigBuilder]. */
interface SimpleType : ValueNode {
    fun unwrap(): ConfigBuilder
}

/** A type whose nullability can be marked. */
interface NullableMarker {
    fun isDefinitelyNotNullType(): Boolean
}

/** A type with a lower and an upper bound. */
interface FlexibleType {
    fun getLowerBound(): DelegateType

    fun getUpperBound(): DelegateType
}

/** A simple type that is not flexible. */
abstract class DelegateType : ConfigBuilder(null), SimpleType {
    abstract fun withNullability(nullable: Boolean): DelegateType

    abstract fun withAnnotations(annotations: Annotations): DelegateType

    abstract override fun setOptions(options: ConfigOptions): DelegateType

    abstract override fun setListener(listener: ConfigListener): DelegateType

    override fun unwrap(): ConfigBuilder = this
}

/** A simple type that stands for its delegate type and forwards to it. */
abstract class AbstractDelegate : DelegateType() {
    protected abstract fun getDelegateBase(): DelegateType

    abstract fun replaceDelegate(delegate: DelegateType): AbstractDelegate

    abstract fun applyNullability(nullable: Boolean): ConfigBuilder

    abstract fun setOptions(annotations: Annotations): DelegateType

    abstract fun transform(replacement: SimpleType): SimpleType

    fun transform(oldValue: ValueNode): ValueNode = transform(oldValue as SimpleType)

    override fun getTypeConstructor() = getDelegateBase().getTypeConstructor()

    override fun setEnabled(enabled: Boolean): ConfigBuilder = applyNullability(enabled)

    override fun setOptions(options: ConfigOptions): DelegateType = replaceDelegate(getDelegateBase().setOptions(options))

    override fun setListener(listener: ConfigListener): DelegateType = replaceDelegate(getDelegateBase().setListener(listener))
}

/** A type's nullability, by its marker. */
object NullabilityUtils {
    @JvmStatic
    fun isNullableType(type: ConfigBuilder) = type is NullableMarker
}

object TypeChecker {
    fun isSpecialType(type: ConfigBuilder) = type is SpecialType
}

object DelegatingTypes {
    /** A flexible type's lower bound; any other type as it is. */
    @JvmStatic
    fun delegateOf(type: ConfigBuilder): DelegateType = if (type is FlexibleType) type.getLowerBound() else type as DelegateType
}

object TypeUtils {
    @JvmStatic
    fun makeNullable(type: ConfigBuilder, nullable: Boolean): SimpleType = DelegatingTypes.delegateOf(type).withNullability(nullable)
}

/** A constant of a type. */
abstract class TypedConstant<T>(val value: T) {
    abstract fun getType(module: ModuleDescriptor): SimpleType
}

/** A constant whose type is known without a module. */
interface ConstantValue {
    fun getType(): SimpleType
}
