package unnamed;

/**
 * An object whose value can be transformed.
 */
public interface Transformable {

    boolean isReady();

    ValueNode transform(ValueNode oldValue);
}
