/*
 * Shows the bundled photos in a grid. onCreate sets up the toolbar and finds the GridView, then
 * loadImages attaches an anonymous adapter backed by PHOTOS. The grid asks the adapter for each
 * visible cell. getView reuses or inflates an ImageView and has Glide fill it asynchronously. Up
 * finishes the screen.
 */
package com.zs.marriage.gallery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zs.marriage.R;

/**
 * Gallery screen: the wedding photos in a grid.
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     * The order here is the order of the grid cells. getCount, getItem and getView all index this
     * array, so adding an id adds a cell.
     */
    private static final int[] PHOTOS = {R.drawable.couple_img, R.drawable.first_meet,
            R.drawable.first_date, R.drawable.engagement, R.drawable.wedding, R.drawable.card};

    private GridView gridGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadImages();
    }

    private void initViews() {
        gridGallery = findViewById(R.id.grid_gallery);
    }

    private void loadImages() {
        gridGallery.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return PHOTOS.length;
            }

            @Override
            public Object getItem(int position) {
                return PHOTOS[position];
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id because the array never changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A non-null convertView is a cell that scrolled away and is recycled instead of
                // inflated again. The root of item_gallery must be an ImageView, or the cast
                // fails.
                ImageView imageView = convertView != null ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.item_gallery, parent, false);
                // Loading into a reused view cancels Glide's earlier request for it, so a recycled
                // cell does not show the photo of its previous position.
                Glide.with(GalleryActivity.this)
                        .load(PHOTOS[position])
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                return imageView;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
