/*
 * Shows the venue on a map inside this screen. onCreate sets up the toolbar, finds the WebView and
 * loads a map search URL built from the venue string resource. Setting a plain WebViewClient keeps
 * link navigation inside the WebView rather than handing it to another app.
 */
package com.zs.marriage.direction;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zs.marriage.R;

/**
 * Map screen: the venue on an online map, kept inside this screen.
 */
public class MapsActivity extends AppCompatActivity {

    /**
     * The encoded venue text is appended directly after query=.
     */
    private static final String MAP_SEARCH_URL = "https://www.google.com/maps/search/?api=1&query=";

    private WebView webMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadMap();
    }

    private void initViews() {
        webMap = findViewById(R.id.web_map);
    }

    private void loadMap() {
        webMap.getSettings().setJavaScriptEnabled(true);
        webMap.setWebViewClient(new WebViewClient());
        // Uri.encode escapes spaces, commas and similar characters, so the whole venue stays one
        // query value.
        webMap.loadUrl(MAP_SEARCH_URL + Uri.encode(getString(R.string.venue)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
