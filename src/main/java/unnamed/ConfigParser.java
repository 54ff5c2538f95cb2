package unnamed;

import java.util.Map;

/**
 * 广告配置的解析器。
 */
public interface ConfigParser {

    AdConfigStore parse(String settings);

    AdConfig parseItem(String track);

    Map<String, Map<String, String>> parseNestedMap(String mapping);
}
