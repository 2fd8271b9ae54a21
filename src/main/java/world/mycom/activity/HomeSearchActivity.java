/*
 * Drives an as-you-type product search screen placed inside the base activity's frame container.
 * Every non-empty text change, and the keyboard search action, calls callSearchApi. That method
 * cancels any unfinished request and posts the keyword to the autocomplete URL. Its callback
 * parses the suggestions into beans, stores them in searchResults, and redraws the list through
 * setRecyclerViewAdapter. Clearing the field restores a copy of the results saved in shared
 * preferences. The theme color from the intent sets the delete icon, the header background and the
 * status bar color, and it decides whether tapping a result opens the product detail screen.
 */
package world.mycom.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.DividerItemDecoration;
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.AutoCompleteHomeAdapter;
import world.mycom.constants.URLConstants;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.model.HomeSeachResultBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.StoreCodeEnum;

public class HomeSearchActivity extends BaseActivity implements AutoCompleteHomeAdapter.OnItemClickListener {


    final int initialTab = 1;
    ArrayList<String> keywords;
    /**
     * This message is shown when the list is empty. It is only assigned when a response reports
     * status "empty", so until then the no-record view shows its initial value.
     */
    String emptyMessage = "";
    @BindView(R.id.edtSearch)
    FancyEditText edtSearch;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txtNoRecord)
    FancyTextview txtNoRecord;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.linSearchParent)
    LinearLayout linSearchParent;
    /**
     * Used as both a color resource and a mode flag. It stays colorPrimary only when the intent
     * has no extras at all.
     */
    int themeColor = R.color.colorPrimary;
    private HttpFormRequest mAuthTask;
    private String mStoreCode;
    ArrayList<HomeSeachResultBean> searchResults;
    /**
     * Loaded once in onCreate and never changed here. A copy of it replaces the current results
     * whenever the search field becomes empty.
     */
    ArrayList<HomeSeachResultBean> savedResults;
    AutoCompleteHomeAdapter adapter;
    HashMap<String, String> extraMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // With attachToRoot set to true, inflate returns the container itself, so Butter Knife
        // searches for the views inside the whole frame container.
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_search_home, container, true));

        logoImage.setImageResource(R.drawable.ecom_logo);

        Pref.openPref(this);

        if (getIntent().getExtras() != null) {
            // Any extras switch the default to dash_product. For example, an intent with extras
            // but no "color" key gives dash_product, while an intent with no extras keeps
            // colorPrimary.
            themeColor = getIntent().getIntExtra("color", R.color.dash_product);
        }

        updateTab(R.id.tab_home, true, themeColor);

        savedResults = MySharedPreference.loadHomeSearchResult(HomeSearchActivity.this);

        // Only these two colors change the delete icon. Any other theme color keeps whatever icon
        // the layout declares.
        switch (themeColor) {
            case R.color.colorPrimary:
                imgDelete.setImageResource(R.drawable.ic_delete_blue);
                break;

            case R.color.dash_product:
                imgDelete.setImageResource(R.drawable.ic_delete_green);
                break;
        }

        extraMap = new HashMap<>();
        keywords = new ArrayList<>();

        //Add Divider for each view item.
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the trimmed text is empty, so the
                // keyboard does not also handle it. In that case no request is made.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchString = edtSearch.getText().toString().trim();
                    if (searchString.length() >= 1) {
                        callSearchApi(searchString);
                    }
                    return true;
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The untrimmed text is sent here, so "ab " goes out with its trailing space. The
                // search action path sends the trimmed text instead.
                if (s.length() >= 1) {
                    callSearchApi(s.toString());
                }
                if (s.length() > 0) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                    // When the field is emptied, any unfinished request is cancelled before the
                    // saved results are shown.
                    if (mAuthTask != null && mAuthTask.getStatus() != AsyncTask.Status.FINISHED)
                        mAuthTask.cancel(true);
                    if (savedResults != null && savedResults.size() > 0) {
                        // A new list is built so that later replacements of searchResults leave
                        // savedResults itself untouched.
                        searchResults = new ArrayList<>();
                        searchResults.addAll(savedResults);
                        setRecyclerViewAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The two-argument getColor, which takes a theme, exists from API 23 (M). Older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            linSearchParent.setBackgroundColor(getResources().getColor(themeColor, null));
        } else {
            linSearchParent.setBackgroundColor(getResources().getColor(themeColor));
        }

        Utils.setStatusBarColor(this, themeColor);

        Utils.setupOutSideTouchHideKeyboard(linParent, this);
    }


    private void callSearchApi(String keyword) {

        // Cancels the previous unfinished request, so each keystroke supersedes the one before it.
        // Any exception from cancelling is ignored, so the new request still starts.
        try {
            if (mAuthTask != null && mAuthTask.getStatus() != AsyncTask.Status.FINISHED)
                mAuthTask.cancel(true);
        } catch (Exception e) {

        }

        if (Utils.isOnline(this)) {
            // The language preference defaults to "en". "pt" and "es" (ignoring case) pick their
            // store codes, and every other value falls back to the English store code.
            String storeLan = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");

            if (storeLan.equalsIgnoreCase("pt")) {
                mStoreCode = StoreCodeEnum.STORE_PORTUGUESE.getValue();
            } else if (storeLan.equalsIgnoreCase("es")) {
                mStoreCode = StoreCodeEnum.STORE_SPAIN.getValue();
            } else {
                mStoreCode = StoreCodeEnum.STORE_ENGLISH.getValue();
            }

            FormBody requestbody = new FormBody.Builder()
                    .add("keyword", keyword)
                    .build();
            mAuthTask = new HttpFormRequest(this, URLConstants.autoCompleteHome, "", requestbody,
                    false, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    // The reference is cleared first, so a later callSearchApi or field clear
                    // finds no running request to cancel.
                    mAuthTask = null;
                    try {

                        if (result != null) {
                            try {
                                ArrayList<HomeSeachResultBean> newResults = new ArrayList<>();
                                JSONObject rootObj = new JSONObject(result);
                                JSONObject dataObj = rootObj.getJSONObject("data");

                                // "enabled" must be exactly the string "true". Any other value
                                // shows the no-product toast and leaves the current list as it is.
                                if (dataObj.getString("enabled").equals("true")) {

                                    // With status "success" every suggestion object becomes a
                                    // bean. With "empty" the no-product text is stored. Any other
                                    // status leaves newResults empty without updating
                                    // emptyMessage, so the list clears and the previous message is
                                    // shown.
                                    if (dataObj.getString("status").equals("success")) {
                                        JSONArray contentArray = dataObj.getJSONArray("suggestion");

                                        JSONHandler mJsonHandler = new JSONHandler();

                                        if (contentArray != null && contentArray.length() > 0) {
                                            for (int i = 0; i < contentArray.length(); i++) {
                                                // Each suggestion is turned back into a JSON string
                                                // and handed to JSONHandler to be mapped onto a
                                                // HomeSeachResultBean.
                                                newResults.add((HomeSeachResultBean) mJsonHandler.parse(
                                                        contentArray.getJSONObject(i).toString(), HomeSeachResultBean.class,
                                                        "iaonemycom.onemycom.model"));
                                            }
                                        }
                                    } else if (dataObj.getString("status").equals("empty")) {
                                        emptyMessage = getResources().getString(R.string.alert_NoProductFound);
                                        newResults = new ArrayList<>();
                                    }

                                    searchResults = newResults;
                                    setRecyclerViewAdapter();
                                } else {
                                    Utils.showToast(HomeSearchActivity.this, getResources().getString(R.string.alert_NoProductFound));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showToast(HomeSearchActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(HomeSearchActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            Utils.showToast(HomeSearchActivity.this, getString(R.string.msg_noInternet));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        setToolbarHomeSearch("", true, themeColor);
    }

    @OnClick(R.id.imgDelete)
    public void onDeleteButtonClick(View v) {
        Utils.ButtonClickEffect(v);
        edtSearch.setText("");
    }

    /**
     * searchResults must be non-null here. Each call builds a new adapter and layout manager, not
     * an update to the existing ones.
     */
    private void setRecyclerViewAdapter() {

        if (searchResults.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            txtNoRecord.setVisibility(View.GONE);
            adapter = new AutoCompleteHomeAdapter(searchResults, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            recyclerview.setLayoutManager(mLayoutManager);

            recyclerview.setHasFixedSize(true);

            recyclerview.setItemAnimator(new DefaultItemAnimator());

            recyclerview.setAdapter(adapter);

            // The listener is registered on the newly built adapter, so clicks from the new list
            // still reach onItemClick.
            adapter.setOnItemClickListener(this);
        } else {
            // An empty list hides the RecyclerView and shows emptyMessage in its place.
            recyclerview.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            txtNoRecord.setText(emptyMessage);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        String searchString = searchResults.get(position).getProduct_name();
        // Only the dash_product theme opens the product detail screen, passing the tapped result's
        // product id as "prod_id". Other themes do nothing on a row tap.
        if (themeColor == R.color.dash_product) {
            Intent ecomSearchResultIntent = new Intent(HomeSearchActivity.this, ProductDetailActivity.class);
            ecomSearchResultIntent.putExtra("prod_id", searchResults.get(position).getProduct_id());
            startActivity(ecomSearchResultIntent);
            overridePendingTransition(R.anim.pull_in_right,
                    R.anim.push_out_left);
        }
    }

    @Override
    public void onArrowItemClick(View view, int position) {
        String searchString = searchResults.get(position).getProduct_name();
        // Setting the text fires the text watcher, which starts a new search for that product
        // name.
        edtSearch.setText(searchString);
    }

}
