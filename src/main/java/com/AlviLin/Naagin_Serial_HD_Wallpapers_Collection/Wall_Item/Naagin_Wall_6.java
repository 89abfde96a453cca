/*
 * Builds the Naagin_Wall6 wallpaper grid: images from that Realtime Database node shown two per
 * row in a RecyclerView, with ad SDKs set up once on create. onCreate prepares the grid and the
 * synced database reference. onStart creates a FirebaseRecyclerAdapter on it and onStop releases
 * that adapter, one pair per visible period. Bound rows pass their Image_Sample link to
 * BlogViewHolder.setImage, which loads it with Glide and opens ImageFullView with the link under
 * news_Item on tap.
 */
package com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection.Wall_Item;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection.ImageFullView;
import com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection.Image_Sample;
import com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Naagin_Wall_6 extends AppCompatActivity {

    private RecyclerView mImageList;
    private DatabaseReference mdatabase;
    /**
     * Replaced in each onStart and cleaned up in onStop; it is always set before onStop because
     * onStart runs first.
     */
    private FirebaseRecyclerAdapter<Image_Sample, BlogViewHolder> firebaseRecyclerAdapter;
    private GridLayoutManager lLayout;
    ImageView postimage;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    ProgressDialog progressDialog;
    LinearLayout lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must supply the img_list RecyclerView used below.
        setContentView(R.layout.activity_wall3_d);


        //ADS STAR
        StartAppSDK.init(this, getString(R.string.SDK_ID), true);
        // Allows StartApp auto interstitials at most once per second.
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setSecondsBetweenAds(1));


        progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(R.drawable.wait);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        // Load and failure both end in dismiss, so the progress dialog closes however the ad
        // request turns out.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    progressDialog.dismiss();

                } else {

                    progressDialog.dismiss();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
            }


        });
        // 2 columns, so 3 images fill one full row and half of a second.
        lLayout = new GridLayoutManager(Naagin_Wall_6.this, 2/*columns*/);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Naagin_Wall6");
        // Caches this node locally and keeps it in step with the server.
        mdatabase.keepSynced(true);

        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        // Rows scrolled off screen, up to 20, stay bound so returning to them needs no rebind.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


    }


    @Override
    protected void onStart() {
        super.onStart();

        // Created on every onStart, so each return to the activity sets a fresh adapter on the
        // same node; onStop cleans up the one before.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, BlogViewHolder>(Image_Sample.class, R.layout.show_sample, BlogViewHolder.class, mdatabase) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Image_Sample model, int position) {

                // Called per bound child; the activity is the context, and only the 3D link is
                // read from the model.
                viewHolder.setImage(Naagin_Wall_6.this, model.getImg_link_3D());


            }
        };


        // The fresh adapter replaces the old one and the grid rebinds from its data.
        mImageList.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the adapter from mdatabase; otherwise every restart would leave one more
        // listener running.
        firebaseRecyclerAdapter.cleanup();
    }


    /**
     * Kept static with a View constructor so the adapter can build it from the class alone.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        View mview;
        private ImageView postimage;


        public BlogViewHolder(View itemView) {
            super(itemView);
            mview = itemView;

        }


        public void setImage(final Context ctx, final String image) {

            // Fetched per bind, keeping the field tied to the row currently bound.
            postimage = mview.findViewById(R.id.post_image);


            // Placeholder until loaded; dontAnimate and dontTransform show the bitmap as decoded.
            Glide
                    .with(ctx)
                    .load(image)

                    .apply(new RequestOptions().placeholder(R.drawable.load).dontAnimate().dontTransform())
                    .into(postimage);
            // Set anew each bind, capturing this row's current link rather than an earlier one.
            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startintent = new Intent(mview.getContext(), ImageFullView.class);
                    // The full view gets the link through the news_Item key.
                    startintent.putExtra("news_Item", image);
                    ctx.startActivity(startintent);
                    // After launching, the thumbnail is hidden and a long toast shown.
                    postimage.setVisibility(View.INVISIBLE);

                    Toast.makeText(mview.getContext(), " Please Wait.. ", Toast.LENGTH_LONG).show();

                }
            });


        }
    }

    public void onBackPressed() {
        // Gives StartApp the back press before the default handling in super.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
        finish();


    }


}
