package com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows across the screen the image whose link a grid hands on under the "news_Item" extra.
 */
public class ImageFullView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_view);

        ImageView fullImage = findViewById(R.id.full_image);

        // Loaded as the grids load their cells: the placeholder until the image is there.
        Glide
                .with(this)
                .load(getIntent().getStringExtra("news_Item"))
                .apply(new RequestOptions().placeholder(R.drawable.load).dontAnimate().dontTransform())
                .into(fullImage);
    }
}
