package unnamed;

@Deprecated
public interface MediaCallback {

    void onPrepared(MediaSource source, TrackSink sink, StreamReader.IdSource idSource);

    void onFailure(ByteData data);
}
