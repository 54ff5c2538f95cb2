package unnamed;

public interface VoidCallback {
    void onCallback();
}
