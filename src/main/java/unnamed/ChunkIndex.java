/*
 * Bundles an id, an integer type, a list of representations and three descriptor lists into one
 * object with final fields, exposing each list only through a read-only wrapper.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

@Deprecated
public class ChunkIndex {

    public final long id;
    public final int type;
    public final List<Representation> representations;
    public final List<Descriptor> accessibilityDescriptors;
    public final List<Descriptor> essentialProperties;
    public final List<Descriptor> supplementalProperties;

    public ChunkIndex(long id, int type, List<Representation> representations, List<Descriptor> accessibilityDescriptors,
                      List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties) {
        this.id = id;
        this.type = type;
        // unmodifiableList wraps the caller's list rather than copying it, so later changes to the
        // passed list still show through; a null list throws NullPointerException here.
        this.representations = Collections.unmodifiableList(representations);
        this.accessibilityDescriptors = Collections.unmodifiableList(accessibilityDescriptors);
        this.essentialProperties = Collections.unmodifiableList(essentialProperties);
        this.supplementalProperties = Collections.unmodifiableList(supplementalProperties);
    }
}
