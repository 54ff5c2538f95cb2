package unnamed;

/**
 * 广告位回调（页面用）。
 */
public class AdListener extends AdCallback {
}
