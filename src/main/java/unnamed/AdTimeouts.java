package unnamed;

/**
 * 广告加载超时的配置。
 */
public class AdTimeouts {

    public interface Parser {
        int getTimeout(String key);
    }
}
