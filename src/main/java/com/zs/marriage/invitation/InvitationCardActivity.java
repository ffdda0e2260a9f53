/*
 * Shows one invitation card image under a toolbar whose up arrow closes the screen; onCreate sets
 * up the toolbar, binds the image view, then has Glide decode and display the bundled card
 * drawable.
 */
package com.zs.marriage.invitation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zs.marriage.R;

public class InvitationCardActivity extends AppCompatActivity {

    private ImageView imgInvitationCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_card);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run before loadImage, which hands imgInvitationCard to Glide as its
        // target.
        initViews();
        loadImage();
    }

    private void loadImage() {
        // Glide shows a half-size thumbnail first, then the full bitmap center-cropped to fill the
        // view, keeping both source and cropped versions in the disk cache.
        Glide.with(this)
                .load(R.drawable.card)
                .asBitmap()
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgInvitationCard);
    }

    private void initViews() {
        imgInvitationCard = findViewById(R.id.img_invitation_card);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
