package unnamed;

public interface BoolStringCallback {
    void onResult(boolean result, String value);
}
