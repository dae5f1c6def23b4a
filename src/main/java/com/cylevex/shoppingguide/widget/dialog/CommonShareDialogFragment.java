/*
 * Builds the share sheet's view and wires each channel row in the table to a click handler. The
 * handler closes the sheet first and then reports that row's channel number to the listener. The
 * copy row is hidden only when the arguments carry showcopy false.
 */
package com.cylevex.shoppingguide.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1357510.R;

/**
 * The share sheet: channels 1 QQ, 2 WeChat, 3 text and image, 4 copy link, 7 WeChat moments. The
 * argument "showcopy" false hides the copy channel. A tap reports the channel and closes the sheet.
 */
public class CommonShareDialogFragment extends DialogFragment {

    public interface ShareChannelListener {
        void onChannelClick(int channel);
    }

    /**
     * Pairs of view id and the channel number reported for it, so a moments tap reports 7.
     */
    private static final int[][] CHANNELS = {
            {R.id.share_channel_qq, 1},
            {R.id.share_channel_wechat, 2},
            {R.id.share_channel_text_image, 3},
            {R.id.share_channel_copy, 4},
            {R.id.share_channel_moments, 7}};

    private ShareChannelListener shareChannelListener;

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    public void setShareChannelListener(ShareChannelListener listener) {
        this.shareChannelListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_share, container, false);
        for (int[] channel : CHANNELS) {
            view.findViewById(channel[0]).setOnClickListener(v -> {
                // The sheet is dismissed before the callback, so a tap with no listener set still
                // closes it.
                dismiss();
                if (shareChannelListener != null) {
                    shareChannelListener.onChannelClick(channel[1]);
                }
            });
        }
        // With no arguments, or arguments without the key, the copy row stays visible.
        boolean showCopy = getArguments() == null || getArguments().getBoolean("showcopy", true);
        view.findViewById(R.id.share_channel_copy).setVisibility(showCopy ? View.VISIBLE : View.GONE);
        return view;
    }
}
