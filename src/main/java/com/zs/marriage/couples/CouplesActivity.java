/*
 * Shows the couple screen with both photos cropped to circles. onCreate installs the toolbar with
 * an Up arrow and then looks up the two image views. It then has Glide load each bundled drawable
 * as a bitmap and swaps each result for a circular drawable. initViews must run before loading,
 * because loadCircleImage writes into those fields. Pressing Up finishes the screen.
 */
package com.zs.marriage.couples;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zs.marriage.R;

/**
 * Couple screen: the groom and the bride, each a photo in a circle over the name.
 */
public class CouplesActivity extends AppCompatActivity {

    private ImageView imgGroom, imgBride;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couples);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadCircleImage(R.drawable.groom, imgGroom);
        loadCircleImage(R.drawable.bride, imgBride);
    }

    private void initViews() {
        imgGroom = findViewById(R.id.img_groom);
        imgBride = findViewById(R.id.img_bride);
    }

    /**
     * A half-size thumbnail shows first, then the full bitmap, center-cropped to the view and
     * cached on disk. The overridden setResource wraps each bitmap it receives in a
     * RoundedBitmapDrawable instead of setting the plain bitmap.
     */
    private void loadCircleImage(int drawable, final ImageView imageView) {
        Glide.with(this)
                .load(drawable)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        // setCircular clips to a circle whose diameter is the bitmap's shorter
                        // side, so the center crop decides which part of the photo lands inside
                        // it.
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on Up but still returns whatever super decides.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
