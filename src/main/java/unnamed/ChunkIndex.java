package unnamed;

import java.util.Collections;
import java.util.List;

@Deprecated
public class ChunkIndex {

    public final long durationUs;
    public final int trackId;
    public final List<Representation> items;
    public final List<Descriptor> preWindow;
    public final List<Descriptor> postWindow;
    public final List<Descriptor> extras;

    public ChunkIndex(long durationUs, int trackId, List<Representation> items,
                      List<Descriptor> preWindow, List<Descriptor> postWindow, List<Descriptor> extras) {
        this.durationUs = durationUs;
        this.trackId = trackId;
        this.items = Collections.unmodifiableList(items);
        this.preWindow = Collections.unmodifiableList(preWindow);
        this.postWindow = Collections.unmodifiableList(postWindow);
        this.extras = Collections.unmodifiableList(extras);
    }
}
