package com.norbelix.app.library.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norbelix.app.library.R;
import com.norbelix.app.library.base.BaseActivity;
import com.norbelix.app.library.util.GlideUtil;

/**
 * Shows one photo (extra "PHOTO_URL": a URL or a local path) on its own, fitted to the screen; a
 * tap closes it.
 */
public class PreviewPhotoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView photoView = findViewById(R.id.photo_view);
        GlideUtil.load2(getIntent().getStringExtra("PHOTO_URL"), photoView);
        findViewById(R.id.photoViewContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
