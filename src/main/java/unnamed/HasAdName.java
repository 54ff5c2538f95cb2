package unnamed;

/**
 * 提供 {@link AdNameValue} 名称的类型
 */
public interface HasAdName {

  AdNameValue getName();
}
