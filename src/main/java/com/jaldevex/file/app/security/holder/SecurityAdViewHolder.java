package com.jaldevex.file.app.security.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldevex.file.utils.DeviceUtils;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.PageAdLoader;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;

public class SecurityAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.w0)
    public ViewGroup mAdContainer;

    public SecurityAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        updateContainerHeight(itemView.getContext());
        PageAdLoader.load(mAdContainer.getContext(), mAdContainer, StringDecoder.decode(""),4, new PageAdLoader.LoadListener() {
            @Override
            public void onAdLoaded() {
                try {
                    mAdContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });

    }

    private void updateContainerHeight(Context mContext) {
        float height = ScreenUtils.getScreenWidth(mContext) * 100.0f / 192 + DeviceUtils.dpToPx(mContext, 70);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mAdContainer.getLayoutParams();
        layoutParams.height = (int) height;
        mAdContainer.setLayoutParams(layoutParams);
    }
}
