/*
 * Shows a shop's media gallery as an image tab and a video tab that share one RecyclerView and one
 * no-record text. onCreate inflates the layout into the base activity's frame container, binds the
 * views, reads the shop id from the intent and posts it to the gallery endpoint. The response
 * callback turns each element of the data array into an image model in imageList, and setData then
 * builds the grid adapter and selects the image tab. Tab clicks move the indicator and text
 * colours and call showPhotoList or showVideoList, which only switch visibility and message.
 * Tapping an image opens the full-screen gallery at that position.
 */
package world.mycom.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.shop.adapter.ShopImgMediaAdapter;
import world.mycom.shop.shopmodel.ShopImgMediaModel;
import world.mycom.shop.shopmodel.ShopVideoMediaModel;
import world.mycom.shop.shoputil.ShopSingleton;
import world.mycom.util.PrefKey;

public class ShopMediaActivity extends ShopBaseActivity implements ShopImgMediaAdapter.OnItemClickListenerImage, ShopImgMediaAdapter.OnItemClickListenerVideo {

    @BindView(R.id.txtImage)
    FancyTextview mTxtImage;
    @BindView(R.id.viewImgIndicator)
    View mViewImgIndicator;
    @BindView(R.id.linImage)
    LinearLayout mLinImage;
    @BindView(R.id.txtVideo)
    FancyTextview mTxtVideo;
    @BindView(R.id.viewVideoIndicator)
    View mViewVideoIndicator;
    @BindView(R.id.linVideo)
    LinearLayout mLinVideo;
    @BindView(R.id.rvImage)
    RecyclerView mRvImage;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;


    private ShopImgMediaAdapter mPhotoadapter;
    private MyCustomLayoutManager mGridLayoutManager;
    private HttpFormRequest mAuthTask;
    /**
     * Recreated at the start of every online callApiShopMedia, so it is null until the first
     * request; the show methods check for null.
     */
    ArrayList<ShopImgMediaModel> imageList;
    ArrayList<ShopVideoMediaModel> videoList;
    String shopId = "";
    /**
     * Overwritten by every parsed response, whether or not its status is success.
     */
    String message = "";

    String noImageText = "No image found";
    String noVideoText = "No video found";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = findViewById(R.id.frame_container_shop);
        // attachToRoot is true, so the layout becomes a child of the base activity's container and
        // ButterKnife binds against that inflated view.
        View contentView = getLayoutInflater().inflate(R.layout.activity_shop_media, viewGroup, true);
        ButterKnife.bind(this, contentView);

        // The activity must be started with extras that include "shopId"; with no extras at all,
        // getExtras() returns null and this line throws.
        shopId = getIntent().getExtras().getString("shopId");

        callApiShopMedia();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the toolbar and the hidden base sections are reapplied whenever
        // the screen becomes visible again.
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);

        //hide the search, the address and the bottom layout
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }


    @OnClick({R.id.linImage, R.id.linVideo})
    public void onViewClicked(View view) {
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {
            case R.id.linImage:
                // The inactive indicator is INVISIBLE rather than GONE, so both tab rows keep
                // their layout space when switching.
                mViewImgIndicator.setVisibility(View.VISIBLE);
                mViewVideoIndicator.setVisibility(View.INVISIBLE);

                mTxtImage.setTextColor(getResources().getColor(R.color.shop_toolbar));
                mTxtVideo.setTextColor(getResources().getColor(R.color.shop_media_unselect));
                showPhotoList();
                break;
            case R.id.linVideo:
                mViewImgIndicator.setVisibility(View.INVISIBLE);
                mViewVideoIndicator.setVisibility(View.VISIBLE);
                mTxtImage.setTextColor(getResources().getColor(R.color.shop_media_unselect));
                mTxtVideo.setTextColor(getResources().getColor(R.color.shop_toolbar));
                showVideoList();
                break;
        }
    }

    /**
     * Offline, only a toast is shown and the lists keep their previous contents; online, both
     * lists are reset before the request goes out.
     */
    public void callApiShopMedia() {
        if (Utils.isOnline(ShopMediaActivity.this)) {
            imageList = new ArrayList<ShopImgMediaModel>();
            videoList = new ArrayList<ShopVideoMediaModel>();

            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("shopId", shopId);

            FormBody formBody = formBuilder.build();

            String lang = Pref.getValue(ShopMediaActivity.this, PrefKey.KEY_LANGUAGE, "en");
            // The language preference defaults to "en" and fills the path placeholder, so each
            // language gets its own endpoint path.
            String url = "https://shop.example/%s/api/shopapp/getImageGalary".replace("%s", lang);

            mAuthTask = new HttpFormRequest(ShopMediaActivity.this, url, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String jsonData) {
                    // The task reference is cleared as soon as any response arrives.
                    mAuthTask = null;
                    try {
                        if (jsonData != null) {
                            try {
                                JSONObject jObject = new JSONObject(jsonData);
                                // getString throws JSONException when "status" or "message" is
                                // missing, which lands in the catch below and shows the generic
                                // error toast.
                                String status = jObject.getString("status");
                                message = jObject.getString("message");
                                if (status.equals("success")) {
                                    // optJSONArray gives null when "data" is absent or not an
                                    // array; the loop is then skipped and setData still runs with
                                    // an empty list.
                                    JSONArray responseArray = jObject.optJSONArray("data");
                                    if (responseArray != null && responseArray.length() > 0) {
                                        for (int i = 0; i < responseArray.length(); i++) {
                                            ShopImgMediaModel ne = new ShopImgMediaModel();
                                            // optString yields an empty string for a missing key.
                                            // For example, a data array of two objects adds two
                                            // models, and the grid later shows two cells.
                                            ne.setImageURL(responseArray.optJSONObject(i).optString("imageURL"));
                                            ne.setThumbimageURL(responseArray.optJSONObject(i).optString("thumbimageURL"));
                                            ne.setType(responseArray.optJSONObject(i).optString("type"));
                                            ne.setVideoURL(responseArray.optJSONObject(i).optString("videoURL"));
                                            imageList.add(ne);
                                        }
                                    }
                                    // Runs only on success; any other status shows the server's
                                    // message and leaves the views untouched.
                                    setData();
                                } else {
                                    String msg = jObject.getString("message");
                                    Utils.showToast(ShopMediaActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(ShopMediaActivity.this, ShopMediaActivity.this.getString(R.string.msg_itSeems));
                            }
                        } else {
                            Utils.showToast(ShopMediaActivity.this, ShopMediaActivity.this.getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ShopMediaActivity.this, ShopMediaActivity.this.getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(ShopMediaActivity.this, getString(R.string.msg_noInternet));
        }
    }

    private void setData() {

        //Set up the image RecyclerView here
        if (imageList != null && imageList.size() > 0) {
            showPhotoList();

        } else {
            // With no images, the grid is hidden and the no-image text shown before the adapter is
            // attached.
            mRvImage.setVisibility(View.GONE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(noImageText);
        }

        mRvImage.setHasFixedSize(true);
        mRvImage.setItemAnimator(new DefaultItemAnimator());
        // A vertical grid manager with scrolling enabled; a new manager and adapter replace the
        // old ones on every successful response.
        mGridLayoutManager = new MyCustomLayoutManager(ShopMediaActivity.this, 3, 20000, GridLayoutManager.VERTICAL, false);
        mGridLayoutManager.setScrollEnabled(true);
        mRvImage.setLayoutManager(mGridLayoutManager);
        mPhotoadapter = new ShopImgMediaAdapter(imageList, ShopMediaActivity.this);
        mPhotoadapter.setOnItemClickListenerImage(ShopMediaActivity.this);
        mRvImage.setAdapter(mPhotoadapter);

        //now setting data for video tab
        if (videoList != null && videoList.size() > 0) {
            showVideoList();
            // Appends the count to the tab label, for example " (3)" for three videos.
            mTxtVideo.append(" (" + videoList.size() + ")");
        } else {
            mRvImage.setVisibility(View.GONE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(noVideoText);
            mTxtVideo.append(" (0)");
        }

        //show the image tab by default
        showPhotoList();

    }


    private void showPhotoList() {
        // Example: an empty imageList gives noImages true, so the grid is GONE and the text shows
        // noImageText; one or more images show the grid and hide the text.
        boolean noImages = imageList == null || imageList.isEmpty();
        mRvImage.setVisibility(noImages ? View.GONE : View.VISIBLE);
        mTxtNoRecord.setVisibility(noImages ? View.VISIBLE : View.GONE);
        mTxtNoRecord.setText(noImageText);
    }

    /**
     * Hides the grid and shows the no-record text when there are no videos.
     */
    private void showVideoList() {
        // The grid is hidden whatever videoList holds, since the only adapter it is given is the
        // image adapter.
        mRvImage.setVisibility(View.GONE);
        mTxtNoRecord.setVisibility(videoList == null || videoList.isEmpty() ? View.VISIBLE : View.GONE);
        mTxtNoRecord.setText(noVideoText);
    }

    @Override
    public void onImageClick(View v, int position) {
        // The full list is handed over through ShopSingleton, and only the tapped index travels as
        // an intent extra.
        ShopSingleton.Instance().setPhotoList(imageList);
        startActivity(new Intent(this, FullScreenImageGalleryActivity.class).putExtra("position", position));
    }

    @Override
    public void onVideoClick(View v, String videoURL) {
    }
}
