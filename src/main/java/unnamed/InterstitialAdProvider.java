package unnamed;

/**
 * 插屏广告源：本构建不带它的网络 SDK，所有格式均无广告。
 */
public class InterstitialAdProvider extends BaseAdLoader {

    @Override
    public String getAdName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getName() {
        return config != null ? config.getName() : null;
    }
}
