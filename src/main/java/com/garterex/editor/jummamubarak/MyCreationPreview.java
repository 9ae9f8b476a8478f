/*
 * Shows a swipeable, zoomable full-screen pager of image files passed in through the launching
 * intent, with buttons to go back, delete the current image and share it, plus an optional
 * adaptive banner ad. The file list read from the intent is shared by the click handlers and by
 * MainAdapter, which builds one page per file. Deleting removes the file from disk and from the
 * list, then tells the adapter to rebuild its pages. The pager must be set up only after the list
 * and start position are read, because the adapter reads the list and the pager jumps to that
 * position.
 */
package com.garterex.editor.jummamubarak;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.hisham.jazzyviewpagerlib.JazzyViewPager;
import com.hisham.jazzyviewpagerlib.OutlineContainer;
import com.sangcomz.fishbun.util.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class MyCreationPreview extends BaseActivity {

    ImageView imgback,imgdel,imgshare;
    /**
     * Backs both the pager pages and the delete and share actions, which index into it with the
     * pager's current item, so list order and page order must match.
     */
    ArrayList<File> imglst;
    /**
     * Page to open first, taken from the intent and defaulting to 0.
     */
    int pos;
    JazzyViewPager pgrimg;
    LinearLayout linearAdsBanner;
    AdView mAdView;
    MainAdapter mainAdapter;
    String previewpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycreations_preview);
        linearAdsBanner = findViewById(R.id.linearAds);
        // The banner is requested only when online and ads are enabled, and any exception while
        // building it is swallowed so the preview still opens.
        if(Constant.isNetworkConnected(this) && Constant.adsstatus){
            try {
                addBannerAds();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        previewpath = Constant.getFilePath(getApplicationContext());
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is expected to hold a serialized ArrayList of File, and the unchecked cast
            // relies on that.
            imglst = (ArrayList<File>) intent.getSerializableExtra("imageList");
            pos = intent.getIntExtra("position",0);
        }
        imgback=findViewById(R.id.imageBack);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgdel=findViewById(R.id.imageDelete);
        imgshare=findViewById(R.id.imageShare);
        pgrimg=findViewById(R.id.viewpager);
        // Runs after imglst and pos are read, since the adapter sizes itself from imglst and the
        // pager jumps to pos.
        setupJazziness();

        imgdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty list shows a toast instead of the confirmation dialog.
                if(imglst.size() > 0) {

                    final Dialog dialogDelete = new Dialog(MyCreationPreview.this, R.style.UploadDialog);
                    dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogDelete.setContentView(R.layout.custom_dialog_nativead_delete);
                    dialogDelete.setCancelable(true);
                    dialogDelete.show();

                    TextView textTitle = dialogDelete.findViewById(R.id.textTitle);
                    TextView textDesc = dialogDelete.findViewById(R.id.textDesc);
                    TextView textNeg = dialogDelete.findViewById(R.id.btnNegative);
                    TextView textPos = dialogDelete.findViewById(R.id.btnPositive);
                    LinearLayout linearAdsBanner = dialogDelete.findViewById(R.id.linearAdsBanner);
                    // Fills the dialog's own ad container through the inherited native-ad helper,
                    // separate from the activity banner.
                    loadNativeAds(linearAdsBanner, MyCreationPreview.this);

                    textTitle.setText("Delete image");
                    textDesc.setText("Are you sure you want to delete this image?");
                    textPos.setText("Yes");
                    textNeg.setText("No");


                    textPos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogDelete.dismiss();

                            // The target is whichever page is showing when Yes is tapped, not when
                            // the dialog opened.
                            File file = imglst.get(pgrimg.getCurrentItem());
                            boolean deleted = file.delete();
                            // The list changes only when the disk delete succeeds, so a failed
                            // delete leaves list and pages untouched and shows no message.
                            if (deleted) {
                                imglst.remove(pgrimg.getCurrentItem());


                                Toast.makeText(MyCreationPreview.this, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();

                                // Rescans the deleted path so the media store can drop its entry,
                                // and the completion callback does nothing.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {


                                    }
                                });

                                // Because getItemPosition returns POSITION_NONE, every page is
                                // rebuilt; for example, deleting index 2 of 5 leaves 4 pages, and
                                // the pager reloads them from the shortened list.
                                mainAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                    textNeg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogDelete.dismiss();
                        }
                    });

                }else{
                    Toast.makeText(MyCreationPreview.this, "Image not found!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(imglst.size() > 0) {
                    File file = imglst.get(pgrimg.getCurrentItem());

                    shareImg(file.getAbsolutePath());
                }else{
                    Toast.makeText(MyCreationPreview.this, "Image not found!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void shareImg(String path) {
        // The FileProvider authority is the package name, so a provider with that authority must
        // cover the file's directory or this call throws.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName(), new File(path));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setDataAndType(imageUri,"image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The grant flags let the app picked in the chooser open the content URI without storage
        // permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }


    void addBannerAds() {
        // Checked again here so the method adds no ad view when offline, even when called from
        // elsewhere.
        if(Constant.isNetworkConnected(this)) {
            mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(Constant.bannerad);
            AdRequest request = new AdRequest.Builder().build();
            // The view is added to the layout before loading so the ad has a place to render when
            // it arrives.
            linearAdsBanner.addView(mAdView);
            mAdView.loadAd(request);
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner, truncating; for
        // example 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // Only an ad created in addBannerAds is paused, resumed or destroyed, so these handlers
        // stay null-safe when no banner was requested.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();

    }

    @Override
    public void onDestroy() {

        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void setupJazziness() {
        pgrimg.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        mainAdapter = new MainAdapter();
        pgrimg.setAdapter(mainAdapter);
        // Sets a gap of 30 pixels between neighbouring pages.
        pgrimg.setPageMargin(30);
        // Called after the adapter is attached so the index pos can be reached.
        pgrimg.setCurrentItem(pos);
    }

    /**
     * Builds one page per file in imglst and keeps JazzyViewPager's position-to-view map in step
     * with the pages it adds and removes.
     */
    private class MainAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, and added to the container by hand below with full-size
            // layout params.
            View layout = LayoutInflater.from(MyCreationPreview.this).inflate(R.layout.item_fullscreen_image, null);
            final TouchImageView imageView = layout.findViewById(R.id.touchImageView);
            final ProgressBar progressBar = layout.findViewById(R.id.progressBar);
            // The spinner shows until Glide reports success or failure, and both callbacks return
            // false so Glide still shows the image or the black error color.
            progressBar.setVisibility(View.VISIBLE);

            Glide.with(MyCreationPreview.this)
                    .load(imglst.get(position).getAbsolutePath())
                    .apply(new RequestOptions()
                            .placeholder(R.color.black)
                            .error(R.color.black))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imageView);
            container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registers the page with JazzyViewPager so its transition effects and destroyItem can
            // look the view up by position.
            pgrimg.setObjectForPosition(layout, position);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the view that JazzyViewPager stored for this position rather than the passed
            // object.
            container.removeView(pgrimg.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return imglst.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // JazzyViewPager can wrap a page in an OutlineContainer, so the page matches when it
            // is the container's first child.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                if (view != object) return false;
            }
            return true;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged discard and re-create all
            // pages after a deletion.
            return POSITION_NONE;
        }
    }


}
