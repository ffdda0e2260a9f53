/*
 * Presents a story of four moments, each with a heading in a custom script font and a photo
 * clipped to a circle. onCreate sets up the toolbar with an up arrow, binds the views in
 * initViews, applies one Typeface from the app's assets to all five text views, and then starts
 * four independent Glide loads. Each load decodes a bundled drawable as a bitmap and passes it to
 * an anonymous target that wraps it in a circular drawable before showing it. Pressing up finishes
 * the activity.
 */
package com.zs.marriage.love_story;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zs.marriage.R;

public class LoveStoryActivity extends AppCompatActivity {

    /**
     * Assigned in initViews; each is the target of exactly one Glide request in loadImages.
     */
    private ImageView imgFirstMeet, imgFirstDate, imgEngagement, imgMarriage;
    private TextView txtHeading, txtMeet, txtDate, txtEngagement, txtMarriage;
    /**
     * Created once per onCreate and shared by all five headings, so a single asset read serves
     * every text view.
     */
    private Typeface headingFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_story);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews has to come first: the setTypeface calls and loadImages read the fields it
        // assigns, which stay null until then.
        initViews();
        // The file name must match a font file in the app's assets folder exactly, including case.
        headingFont = Typeface.createFromAsset(getAssets(), "LobsterTwo-Italic.otf");
        txtHeading.setTypeface(headingFont);
        txtMeet.setTypeface(headingFont);
        txtDate.setTypeface(headingFont);
        txtEngagement.setTypeface(headingFont);
        txtMarriage.setTypeface(headingFont);
        loadImages();
    }

    private void initViews() {
        imgFirstMeet = findViewById(R.id.img_first_meet);
        imgFirstDate = findViewById(R.id.img_first_date);
        imgEngagement = findViewById(R.id.img_proposal);
        // Field names follow story order rather than layout ids: imgEngagement binds to
        // img_proposal and imgMarriage to img_engagement.
        imgMarriage = findViewById(R.id.img_engagement);
        txtHeading = findViewById(R.id.txt_story_head);
        txtMeet = findViewById(R.id.textView3);
        txtDate = findViewById(R.id.textView5);
        txtEngagement = findViewById(R.id.txt_proposal);
        txtMarriage = findViewById(R.id.textView9);
    }

    private void loadImages() {
        // Each of the four requests uses the same chain: decode as bitmap, show a half-size
        // thumbnail first, center-crop to the view, and keep both source and cropped bitmaps in
        // the disk cache.
        Glide.with(this)
                .load(R.drawable.first_meet)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imgFirstMeet) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the default behaviour of putting the
                        // bitmap straight into the view; it is called for the thumbnail and again
                        // for the full image.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        // setCircular clips the drawable to a circle whose diameter is the
                        // bitmap's shorter side, so a 400 by 300 crop becomes a 300 wide disc.
                        circularBitmapDrawable.setCircular(true);
                        imgFirstMeet.setImageDrawable(circularBitmapDrawable);
                    }
                });
        Glide.with(this)
                .load(R.drawable.first_date)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imgFirstDate) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgFirstDate.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // The layout ids and drawable names differ: img_proposal gets the engagement drawable, and
        // img_engagement gets the wedding one.
        Glide.with(this)
                .load(R.drawable.engagement)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imgEngagement) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgEngagement.setImageDrawable(circularBitmapDrawable);
                    }
                });
        Glide.with(this)
                .load(R.drawable.wedding)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imgMarriage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imgMarriage.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, yet the item is still passed to the superclass and
        // its result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
