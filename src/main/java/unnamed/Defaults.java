package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * 转化规则的默认值。
 */
public class Defaults {

    /** 规则未指定事件时统计的事件：所有事件 */
    public static final List<String> DEFAULT_EVENT_KEYS = Collections.emptyList();
}
