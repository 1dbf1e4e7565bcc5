// Stand-in for GSYVideoPlayer, written for this app from its calls. The standard player: a cover,
// a top bar (back, title), a start button and a bottom bar (time, seek bar, total, fullscreen),
// built in code with the ids the app looks up (current, total...). It plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private LinearLayout bottomBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> clickBlank());
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        mThumbImageViewLayout = new FrameLayout(context);
        mThumbImageViewLayout.setId(id(context, "thumb"));
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setId(id(context, "back"));
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(this::clickBack);
        topBar.addView(mBackButton, size, size);
        mTitleTextView = new TextView(context);
        mTitleTextView.setId(id(context, "title"));
        mTitleTextView.setTextColor(Color.WHITE);
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView start = new ImageView(context);
        start.setId(id(context, "start"));
        start.setOnClickListener(v -> clickStartIcon());
        mStartButton = start;
        addView(start, new LayoutParams(size, size, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setId(id(context, "current"));
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        bottomBar.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setId(id(context, "progress"));
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                clickSeekbar(seekBar.getProgress());
            }
        });
        bottomBar.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setId(id(context, "total"));
        mTotalTimeTextView.setTextColor(Color.WHITE);
        bottomBar.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setId(id(context, "fullscreen"));
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottomBar.addView(mFullscreenButton, size, size);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        changeUiToNormal();
    }

    /** The app's id of that name, so that its lookups (R.id.current...) find these views. */
    private static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** Starts from the beginning. */
    @Override
    public void startPlayLogic() {
        prepareVideo();
    }

    private void show(boolean cover, boolean start, int icon) {
        mThumbImageViewLayout.setVisibility(cover ? VISIBLE : GONE);
        mStartButton.setVisibility(start ? VISIBLE : INVISIBLE);
        ((ImageView) mStartButton).setImageResource(icon);
    }

    @Override
    protected void changeUiToNormal() {
        show(true, true, android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(true, false, android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(false, true, android.R.drawable.ic_media_pause);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(false, true, android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(true, true, android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToError() {
        show(true, true, android.R.drawable.ic_dialog_alert);
    }

    /** Shows or hides the bottom bar. */
    @Override
    protected void onClickUiToggle() {
        bottomBar.setVisibility(bottomBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
