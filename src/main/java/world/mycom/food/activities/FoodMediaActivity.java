/*
 * Shows a shop's media gallery with an image tab and a video tab over one RecyclerView. onCreate
 * reads the shop id and immediately calls callApiShopMedia, which posts it to a language-specific
 * endpoint and turns each entry of the response's data array into a ShopImgMediaModel in
 * photoList. setData then builds the grid adapter over photoList, appends the video count to the
 * video tab label and finishes on the photo tab. The tab rows route to onViewClicked, which swaps
 * indicators, label colours and the visible list. Tapping an image opens
 * FullScreenImageGalleryFoodActivity with the tapped position.
 */
package world.mycom.food.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

public class FoodMediaActivity extends FoodBaseActivity implements ShopImgMediaAdapter.OnItemClickListenerImage, ShopImgMediaAdapter.OnItemClickListenerVideo {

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

    private MyCustomLayoutManager mGridLayoutManager;
    String shopId = "";
    private HttpFormRequest mAuthTask;
    String message = "";
    /**
     * These are the empty-state texts; showPhotoList and showVideoList each write their own into
     * mTxtNoRecord.
     */
    String noImageText = "No image found";
    String noVideoText = "No video found";

    private ShopImgMediaAdapter mPhotoadapter;

    /**
     * Both lists are null until callApiShopMedia runs while online, which is why setData and the
     * show methods check for null.
     */
    ArrayList<ShopImgMediaModel> photoList;
    ArrayList<ShopVideoMediaModel> videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = (ViewGroup) findViewById(R.id.frame_container_shop);
        // Inflating with attachToRoot true returns the container, so the binder searches inside
        // frame_container_shop.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_shop_media, content, true));

        // The launching intent must carry extras, since getExtras() is used directly.
        shopId = getIntent().getExtras().getString("shopId");
        // The request starts right after binding, so the views it updates in its callback already
        // exist.
        callApiShopMedia();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new,false);
        // These views are inherited from FoodBaseActivity and are hidden each time the activity
        // starts.
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    /**
     * Switches tabs by toggling the indicators and the label colours.
     */
    @OnClick({R.id.linImage, R.id.linVideo})
    public void onViewClicked(View view) {
        Utils.ButtonClickEffect(view);
        // Both tabs share this handler: the clicked view's id picks the branch, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.linImage:
                mViewImgIndicator.setVisibility(View.VISIBLE);
                mViewVideoIndicator.setVisibility(View.INVISIBLE);

                // The selected tab's label takes the toolbar colour and the other tab's label
                // takes the unselected colour.
                mTxtImage.setTextColor(getResources().getColor(R.color.food_toolbar));
                mTxtVideo.setTextColor(getResources().getColor(R.color.shop_media_unselect));
                showPhotoList();
                break;
            case R.id.linVideo:
                mViewImgIndicator.setVisibility(View.INVISIBLE);
                mViewVideoIndicator.setVisibility(View.VISIBLE);

                mTxtImage.setTextColor(getResources().getColor(R.color.shop_media_unselect));
                mTxtVideo.setTextColor(getResources().getColor(R.color.food_toolbar));
                showVideoList();
                break;
        }
    }


    public void callApiShopMedia() {
        if (Utils.isOnline(this)) {

            // Both lists are replaced before the request, so a repeat call starts from empty
            // rather than adding to earlier results.
            photoList = new ArrayList<>();
            videoList = new ArrayList<>();

            // Create request body with parameters
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("shopId", shopId);
            final FormBody formBody = builder.build();

            String examplerUrl = "https://food.example/%s/api/app/getImageGalary";

            // The "%s" placeholder becomes the saved language code, or "en" when none is stored.
            String urlplaceOrder = examplerUrl.replace("%s", Pref.getValue(FoodMediaActivity.this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(FoodMediaActivity.this, urlplaceOrder, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String jsonString) {

                    mAuthTask = null;
                    try {
                        if (jsonString != null) {
                            try {
                                JSONObject jobject = new JSONObject(jsonString);
                                String status = jobject.getString("status");
                                message = jobject.getString("message");

                                // Only a success status reaches setData; otherwise the server's
                                // message is shown as a toast and the views keep their current
                                // state.
                                if (status.equals("success")) {
                                    JSONArray accJSONArray = jobject.optJSONArray("data");
                                    if (accJSONArray != null && accJSONArray.length() > 0) {
                                        for (int i = 0; i < accJSONArray.length(); i++) {
                                            // Every entry becomes a ShopImgMediaModel whatever its
                                            // type field holds, and optString is used so that a
                                            // missing key does not throw.
                                            ShopImgMediaModel shopMediaModel = new ShopImgMediaModel();

                                            shopMediaModel.setImageURL(accJSONArray.optJSONObject(i).optString("imageURL"));
                                            shopMediaModel.setThumbimageURL(accJSONArray.optJSONObject(i).optString("thumbimageURL"));
                                            shopMediaModel.setType(accJSONArray.optJSONObject(i).optString("type"));
                                            shopMediaModel.setVideoURL(accJSONArray.optJSONObject(i).optString("videoURL"));

                                            photoList.add(shopMediaModel);
                                        }
                                    }
                                    setData();
                                } else {
                                    String message = jobject.getString("message");
                                    Utils.showToast(FoodMediaActivity.this, message);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(FoodMediaActivity.this, getString(R.string.msg_itSeems));
                            }
                        } else {
                            Utils.showToast(FoodMediaActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(FoodMediaActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            // no internet
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }

    }

    /**
     * Sets up the grid adapter over photoList, then the video tab count, and ends on the photo
     * tab. The final photo-tab step overrides the visibility set by the branches above.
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
        // Each setData call creates a fresh layout manager and adapter over the current photoList,
        // so a later request's list replaces the earlier one in the grid.
        mGridLayoutManager = new MyCustomLayoutManager(this, 3, 20000, LinearLayoutManager.VERTICAL, false);
        mGridLayoutManager.setScrollEnabled(true);
        mRvImage.setLayoutManager(mGridLayoutManager);
        mPhotoadapter = new ShopImgMediaAdapter(photoList, this);
        // Clicks on grid items reach onImageClick with the tapped position.
        mPhotoadapter.setOnItemClickListenerImage(this);
        mRvImage.setAdapter(mPhotoadapter);

        if (videoList != null && videoList.size() > 0) {
            showVideoList();
            // The count is appended to the label's existing text, so with three videos the tab
            // reads its label followed by " (3)".
            mTxtVideo.append(" (" + videoList.size() + ")");
        } else {
            mRvImage.setVisibility(View.GONE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(noVideoText);
            mTxtVideo.append(" (" + 0 + ")");
        }
        // Ends on the photo tab, showing the no-record text when photoList is empty.
        showPhotoList();


    }

    private void showPhotoList() {
        // An empty photoList shows the no-record text instead of an empty grid.
        boolean noImages = photoList == null || photoList.isEmpty();
        // For example, a photoList of five entries shows the grid and hides the text, while a null
        // or empty list does the reverse.
        mRvImage.setVisibility(noImages ? View.GONE : View.VISIBLE);

        mTxtNoRecord.setVisibility(noImages ? View.VISIBLE : View.GONE);
        mTxtNoRecord.setText(noImageText);

    }

    /**
     * Hides the list and shows the no-record text when there are no videos.
     */
    private void showVideoList() {
        // The grid holds the adapter built over photoList, so the video tab hides it however many
        // videos there are.
        mRvImage.setVisibility(View.GONE);
        mTxtNoRecord.setVisibility(videoList == null || videoList.isEmpty() ? View.VISIBLE : View.GONE);
        mTxtNoRecord.setText(noVideoText);

    }


    @Override
    public void onImageClick(View view, int position) {
        // The list travels through the shared singleton, so only the tapped index goes in the
        // intent extras.
        ShopSingleton.Instance().setPhotoList(photoList);
        Intent intent = new Intent(this, FullScreenImageGalleryFoodActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);

    }

    @Override
    public void onVideoClick(View view, String type) {

    }
}
