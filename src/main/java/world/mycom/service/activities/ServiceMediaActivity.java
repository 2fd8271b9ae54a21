/*
 * Shows a shop's media with image and video tabs that share one RecyclerView and one empty-state
 * text. onCreate binds the views, reads the shop id and starts callApiShopMedia. Its callback
 * parses the "data" array into photoList and calls setData, which builds the grid adapter and sets
 * what is visible. Tab clicks swap the indicators and label colors and then call showPhotoList or
 * showVideoList, which only toggle visibility and the empty text. Image clicks pass photoList
 * through ShopSingleton and open the full-screen gallery at the clicked position.
 */
package world.mycom.service.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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

public class ServiceMediaActivity extends ServiceBaseActivity implements ShopImgMediaAdapter.OnItemClickListenerImage,
        ShopImgMediaAdapter.OnItemClickListenerVideo {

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
    String shopId = "";

    /**
     * Set from the response "message" on every parsed reply, whatever the status.
     */
    String responseMessage = "";
    String noImageText = "No image found";
    String noVideoText = "No video found";

    /**
     * Both lists are created fresh on each online request and stay null before that. The show
     * methods treat null the same as empty.
     */
    ArrayList<ShopImgMediaModel> photoList;
    ArrayList<ShopVideoMediaModel> videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View parentView = getLayoutInflater().inflate(R.layout.activity_shop_media,
                contentFrameLayout, true);
        ButterKnife.bind(this, parentView);
        // getExtras() is null when the intent carries no extras, so launchers must pass a bundle.
        // A missing "shopId" key gives null.
        shopId = getIntent().getExtras().getString("shopId");
        callApiShopMedia();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    @OnClick({R.id.linImage, R.id.linVideo})
    public void onViewClicked(View view) {
        Utils.ButtonClickEffect(view);
        // Only the two tab rows are bound to this handler. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.linImage:
                mViewImgIndicator.setVisibility(View.VISIBLE);
                mViewVideoIndicator.setVisibility(View.INVISIBLE);
                // Both label colours change to mark the selected tab.
                mTxtImage.setTextColor(getResources().getColor(R.color.service_toolbar));
                mTxtVideo.setTextColor(getResources().getColor(R.color.shop_media_unselect));
                showPhotoList();
                break;
            case R.id.linVideo:
                mViewImgIndicator.setVisibility(View.INVISIBLE);
                mViewVideoIndicator.setVisibility(View.VISIBLE);
                mTxtImage.setTextColor(getResources().getColor(R.color.shop_media_unselect));
                mTxtVideo.setTextColor(getResources().getColor(R.color.service_toolbar));
                showVideoList();
                break;
        }
    }

    public void callApiShopMedia() {
        if (Utils.isOnline(this)) {

            // Fresh lists on each call, so items from an earlier response do not build up.
            photoList = new ArrayList<>();
            videoList = new ArrayList<>();

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("shopId", shopId);

            FormBody body = builder.build();

            String Url = "https://service.example/%s/api/app/getImageGalary";

            Url = Url.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));

            mAuthTask = new HttpFormRequest(this, Url, "", body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    mAuthTask = null;
                    try {

                        if (result != null) {
                            try {
                                JSONObject mainObj = new JSONObject(result);
                                String status = mainObj.getString("status");
                                // getString throws JSONException if "status" or "message" is
                                // missing, which leads to the generic toast below.
                                responseMessage = mainObj.getString("message");

                                if (status.equals("success")) {
                                    JSONArray productList = mainObj.optJSONArray("data");

                                    // Every element becomes a ShopImgMediaModel in photoList,
                                    // whatever its "type". A missing key gives an empty string
                                    // through optString. An element that is not an object makes
                                    // optJSONObject return null, and the exception that follows is
                                    // caught by the outer handler.
                                    if (productList != null && productList.length() > 0) {

                                        for (int i = 0; i < productList.length(); i++)
                                        {

                                            ShopImgMediaModel model = new ShopImgMediaModel();
                                            model.setImageURL(productList.optJSONObject(i).optString("imageURL"));
                                            model.setThumbimageURL(productList.optJSONObject(i).optString("thumbimageURL"));
                                            model.setType(productList.optJSONObject(i).optString("type"));
                                            model.setVideoURL(productList.optJSONObject(i).optString("videoURL"));

                                            photoList.add(model);

                                        }

                                    }

                                    // Runs for any "success" reply, even with an empty array, so
                                    // the empty-state text is set in that case too.
                                    setData();

                                } else {
                                    // On a non-success status only the server message is toasted,
                                    // and the views keep their bound layout state.
                                    String message = mainObj.getString("message");
                                    Utils.showToast(ServiceMediaActivity.this, message);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(ServiceMediaActivity.this, getString(R.string.msg_itSeems));
                            }


                        } else {
                            Utils.showToast(ServiceMediaActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(ServiceMediaActivity.this, getString(R.string.msg_itSeems));
                    }

                }
            });
            mAuthTask.execute();


        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }

    }

    /**
     * Builds the grid, adapter and click listener over photoList, then appends the video count to
     * the video label, for example " (0)" when videoList is null or empty.
     */
    private void setData() {

        if (photoList != null && photoList.size() > 0) {
            showPhotoList();
        } else {

            mRvImage.setVisibility(View.GONE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(noImageText);
        }

        mRvImage.setHasFixedSize(true);
        mRvImage.setItemAnimator(new DefaultItemAnimator());
        mGridLayoutManager = new MyCustomLayoutManager(ServiceMediaActivity.this, 3, 20000, 1, false);
        mGridLayoutManager.setScrollEnabled(true);
        mRvImage.setLayoutManager(mGridLayoutManager);
        // The adapter holds photoList, so the positions from image clicks index that list.
        mPhotoadapter = new ShopImgMediaAdapter(photoList, ServiceMediaActivity.this);
        mPhotoadapter.setOnItemClickListenerImage(this);
        mRvImage.setAdapter(mPhotoadapter);


        if (videoList != null && videoList.size() > 0) {
            showVideoList();
            mTxtVideo.append(" (" + videoList.size() + ")");
        } else {

            mRvImage.setVisibility(View.GONE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(noVideoText);
            mTxtVideo.append(" (0)");
        }

        // Called last, so the screen ends up in the image tab's visibility state whatever the
        // branches above set.
        showPhotoList();
    }

    private void showPhotoList() {
        // With 0 photos the grid is hidden and noImageText is shown. With, say, 5 photos the grid
        // is shown and the text is hidden.
        mRvImage.setVisibility(photoList == null || photoList.isEmpty() ? View.GONE : View.VISIBLE);
        mTxtNoRecord.setVisibility(photoList == null || photoList.isEmpty() ? View.VISIBLE : View.GONE);
        mTxtNoRecord.setText(noImageText);
    }

    private void showVideoList() {
        // The shared RecyclerView is bound to photo items, so the video tab always hides it.
        // noVideoText is visible only when videoList is null or empty.
        mRvImage.setVisibility(View.GONE);
        mTxtNoRecord.setVisibility(videoList == null || videoList.isEmpty() ? View.VISIBLE : View.GONE);
        mTxtNoRecord.setText(noVideoText);
    }

    @Override
    public void onImageClick(View view, int position) {
        // The gallery gets the list through the singleton and the index through the "position"
        // extra, so both refer to the list the adapter shows.
        ShopSingleton.Instance().setPhotoList(photoList);
        startActivity(new Intent(ServiceMediaActivity.this, FullScreenImageGalleryServiceActivity.class)
                .putExtra("position", position));
    }

    @Override
    public void onVideoClick(View view, String videoLink) {


    }
}
