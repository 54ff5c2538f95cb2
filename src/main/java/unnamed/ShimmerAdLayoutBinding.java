/*
 * Turns an inflated layout, whose root must be a NestedScrollView, into one object holding typed
 * references to its child views and a nested header binding. `inflate` inflates a fixed layout
 * resource, attaches it to the parent if asked, and then calls `bind`. `bind` looks up each child
 * id in a fixed order and stops with a NullPointerException at the first one that is missing. Only
 * once all lookups succeed is the root cast to NestedScrollView, so a root of any other type fails
 * with a ClassCastException after every lookup has passed. The cast root is stored twice: as the
 * private root returned by `getRoot` and as the public `scrollContainer`.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tradplus.ads.facebook.R;
import com.jaldevex.file.app.widgets.ShimmerView;

/**
 * View binding for the shimmer ad layout.
 */
public final class ShimmerAdLayoutBinding implements ViewBinding {

    // 根视图：NestedScrollView（对应布局文件的根节点）
    @NonNull
    private final NestedScrollView rootView;

    // 广告容器（id: ad_container）
    @NonNull
    public final FrameLayout adContainer;

    // 标题文本（id: ez）
    @NonNull
    public final TextView titleView;

    // 头部区域绑定类（id: h2）
    @NonNull
    public final HeaderBinding headerBinding;

    // 副标题文本（id: v8）
    @NonNull
    public final TextView subtitleView;

    // 顶部分隔线（id: w4）
    @NonNull
    public final View dividerTop;

    // 底部分隔线（id: w5）
    @NonNull
    public final View dividerBottom;

    // 加载动画视图（id: wx）
    @NonNull
    public final LottieAnimationView loadingAnimation;

    // 滚动容器（根视图，同rootView）
    @NonNull
    public final NestedScrollView scrollContainer;

    // 骨架屏容器（id: a51）
    @NonNull
    public final FrameLayout shimmerContainer;

    // 闪光效果视图（id: a55，ShimmerView自定义控件）
    @NonNull
    public final ShimmerView shimmerView;

    // 图标视图（id: a9p）
    @NonNull
    public final ImageView iconView;

    // 首要文本（id: aa7）
    @NonNull
    public final TextView primaryText;

    // 次要文本（id: aa8）
    @NonNull
    public final TextView secondaryText;

    // 第三文本（id: aa9）
    @NonNull
    public final TextView tertiaryText;

    // 大小文本（id: aae）
    @NonNull
    public final TextView sizeText;

    // 日期文本（id: aag）
    @NonNull
    public final TextView dateText;

    // 计数文本（id: aah）
    @NonNull
    public final TextView countText;

    // 左分隔线（id: abm）
    @NonNull
    public final View dividerLeft;

    // 右分隔线（id: abn）
    @NonNull
    public final View dividerRight;

    /**
     * 私有构造方法，确保只能通过inflate/bind创建实例
     * @param rootView 根视图
     * @param adContainer 广告容器
     * @param titleView 标题文本
     * @param headerBinding 头部绑定对象
     * @param subtitleView 副标题文本
     * @param dividerTop 顶部分隔线
     * @param dividerBottom 底部分隔线
     * @param loadingAnimation 加载动画
     * @param scrollContainer 滚动容器
     * @param shimmerContainer 骨架屏容器
     * @param shimmerView 闪光效果视图
     * @param iconView 图标视图
     * @param primaryText 首要文本
     * @param secondaryText 次要文本
     * @param tertiaryText 第三文本
     * @param sizeText 大小文本
     * @param dateText 日期文本
     * @param countText 计数文本
     * @param dividerLeft 左分隔线
     * @param dividerRight 右分隔线
     */
    private ShimmerAdLayoutBinding(
            @NonNull NestedScrollView rootView,
            @NonNull FrameLayout adContainer,
            @NonNull TextView titleView,
            @NonNull HeaderBinding headerBinding,
            @NonNull TextView subtitleView,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull NestedScrollView scrollContainer,
            @NonNull FrameLayout shimmerContainer,
            @NonNull ShimmerView shimmerView,
            @NonNull ImageView iconView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText,
            @NonNull TextView sizeText,
            @NonNull TextView dateText,
            @NonNull TextView countText,
            @NonNull View dividerLeft,
            @NonNull View dividerRight) {
        // `bind` passes the same NestedScrollView for both `rootView` and `scrollContainer`, so
        // the two fields always hold one object. Every field is final and assigned once here, so a
        // binding never changes which views it refers to.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.subtitleView = subtitleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.loadingAnimation = loadingAnimation;
        this.scrollContainer = scrollContainer;
        this.shimmerContainer = shimmerContainer;
        this.shimmerView = shimmerView;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.countText = countText;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }

    /**
     * 加载布局并绑定视图，返回当前绑定类实例
     * @param layoutInflater LayoutInflater实例
     * @param parent 父容器
     * @param attachToParent 是否添加到父容器
     * @return 绑定类实例
     */
    @NonNull
    public static ShimmerAdLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // 加载布局文件（对应XML）
        View root = layoutInflater.inflate(2131558829, parent, false);
        // The view was inflated with `parent` but attachToRoot set to false, so layout params come
        // from the parent while `inflate` still returns the layout's own root rather than the
        // parent. It is then added by hand only when asked.
        if (attachToParent) {
            // A true `attachToParent` requires a non-null `parent`. The one-argument `inflate`
            // avoids this by passing null together with false.
            parent.addView(root);
        }
        // Whether or not the root was attached, binding runs on the freshly inflated root, so a
        // missing child id throws even after the view was added to `parent`.
        return bind(root);
    }

    /**
     * 绑定已加载的视图，返回当前绑定类实例
     * @param rootView 已加载的根视图
     * @return 绑定类实例
     * @throws NullPointerException 若关键视图缺失
     */
    @NonNull
    public static ShimmerAdLayoutBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each throw reports the resource name of the
        // id that was just searched for.
        int id; // 用于存储当前视图ID，方便错误信息

        // 1. 绑定广告容器（id: ad_container）
        id = R.id.ad_container;
        // `ViewBindings.findChildViewById` searches beneath `rootView` and returns null when no
        // child has the id. The assignment to a typed local relies on a generic return, so a view
        // of the wrong class would fail with a ClassCastException rather than reach the null
        // check.
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer == null) {
            // The message is the decoded prefix followed by the full resource name of the missing
            // id. `getResourceName` resolves it through the root's resources.
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 2. 绑定标题文本（id: ez）
        id = com.jaldevex.sweep.master.app.file.R.id.ez;
        // The title lookup uses the app's own R class, while the ad container above takes its id
        // from a different R class. The lookups follow the same check-then-throw pattern.
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

         // 3. 绑定头部视图（id: h2）
         id = com.jaldevex.sweep.master.app.file.R.id.h2;
         // The header is fetched as a plain View and null-checked here. Only then is it handed to
         // `HeaderBinding.bind`, so a missing header is reported by this method, not by the header
         // binding.
         View headerView = ViewBindings.findChildViewById(rootView, id);
         if (headerView == null) {
             throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
         }
         // 绑定头部视图
         HeaderBinding headerBinding = HeaderBinding.bind(headerView);

        // 4. 绑定副标题文本（id: v8）
        id = com.jaldevex.sweep.master.app.file.R.id.v8;
        // The subtitle is a required TextView. Layouts that lack it cannot be bound at all, since
        // no field here is nullable.
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 5. 绑定分隔线（id: w4、w5）
        id = com.jaldevex.sweep.master.app.file.R.id.w4;
        // The top divider is typed as plain View, so any view class with this id is accepted.
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // The bottom divider is looked up separately with its own throw, so the error names
        // whichever of the two divider ids is missing first.
        id = com.jaldevex.sweep.master.app.file.R.id.w5;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 6. 绑定加载动画（id: wx）
        id = com.jaldevex.sweep.master.app.file.R.id.wx;
        // The animation view must be a LottieAnimationView. Any other view with this id fails at
        // the typed assignment.
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
        if (loadingAnimation == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 7. 绑定滚动容器（与rootView相同）
        NestedScrollView scrollContainer = (NestedScrollView) rootView;

        // 8. 绑定骨架屏容器（id: a51）
        id = com.jaldevex.sweep.master.app.file.R.id.a51;
        // The shimmer container is looked up only after the root cast has succeeded, so from here
        // on a failure can only be a missing id.
        FrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
        if (shimmerContainer == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 9. 绑定闪光效果视图（id: a55）
        id = com.jaldevex.sweep.master.app.file.R.id.a55;
        // The shimmer view must be of the app's custom ShimmerView type for the typed assignment
        // to hold.
        ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
        if (shimmerView == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 10. 绑定图标视图（id: a9p）
        id = com.jaldevex.sweep.master.app.file.R.id.a9p;
        // The icon is a required ImageView, checked in the same way as the text views.
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 11. 绑定文本（id: aa7、aa8、aa9）
        id = com.jaldevex.sweep.master.app.file.R.id.aa7;
        // The three text views are checked in order aa7, aa8, aa9. If several are absent, only the
        // first missing one is reported.
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        id = com.jaldevex.sweep.master.app.file.R.id.aa8;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        id = com.jaldevex.sweep.master.app.file.R.id.aa9;
        TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryText == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 12. 绑定大小、日期、计数文本（id: aae、aag、aah）
        id = com.jaldevex.sweep.master.app.file.R.id.aae;
        // The size, date and count texts follow the same rule: the first absent id among aae, aag
        // and aah ends the bind.
        TextView sizeText = ViewBindings.findChildViewById(rootView, id);
        if (sizeText == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        id = com.jaldevex.sweep.master.app.file.R.id.aag;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // The count text is the last TextView looked up. Every earlier lookup must already have
        // succeeded to reach it.
        id = com.jaldevex.sweep.master.app.file.R.id.aah;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 13. 绑定左右分隔线（id: abm、abn）
        id = com.jaldevex.sweep.master.app.file.R.id.abm;
        // The side dividers are typed as plain View, like the top and bottom ones.
        View dividerLeft = ViewBindings.findChildViewById(rootView, id);
        if (dividerLeft == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // This is the last lookup. Passing it means every child id was found, and the binding is
        // then built with the root supplied twice.
        id = com.jaldevex.sweep.master.app.file.R.id.abn;
        View dividerRight = ViewBindings.findChildViewById(rootView, id);
        if (dividerRight == null) {
            throw new NullPointerException(StringDecoder.decode("") + rootView.getResources().getResourceName(id));
        }

        // 最终返回绑定类实例，使用已绑定的所有视图
        return new ShimmerAdLayoutBinding(
                scrollContainer, // 根视图也赋值（rootView是scrollContainer）
                adContainer,
                titleView,
                headerBinding,
                subtitleView,
                dividerTop,
                dividerBottom,
                loadingAnimation,
                scrollContainer, // 与根视图相同
                shimmerContainer,
                shimmerView,
                iconView,
                primaryText,
                secondaryText,
                tertiaryText,
                sizeText,
                dateText,
                countText,
                dividerLeft,
                dividerRight
        );
    }

    /**
     * 重写ViewBinding接口方法，返回根视图
     * @return NestedScrollView根视图
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView that `bind` cast from its argument, which is the same
        // object as `scrollContainer`, not a wrapper around it.
        return rootView;
    }
    /**
     * 简化加载方法，默认不添加到父容器
     * @param layoutInflater LayoutInflater实例
     * @return 绑定类实例
     */
    @NonNull
    public static ShimmerAdLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // 调用完整的inflate方法，默认attachToParent为false
        return inflate(layoutInflater, null, false);
    }
}
