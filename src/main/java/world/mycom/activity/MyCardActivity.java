/*
 * Shows the user's cards in a horizontal carousel with one visible item, and below it the balance,
 * cashback and discount of the centred card. When online, it fetches the cards from the server and
 * flattens the JSON response into a list of ModelComs. The first card of each array is also
 * written to MySharedPreference, so an offline start can rebuild a single-card list from those
 * saved values. Both paths end in setData, which builds the adapter and carousel, and the
 * carousel's centre-item listener then drives setBalance.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.MyCardAdapter;
import world.mycom.constants.Constants;
import world.mycom.interfaces.ApiPaymentInterface;
import world.mycom.interfaces.ApiRefreshTokenInterface;
import world.mycom.model.ModelComs;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class MyCardActivity extends BaseActivity implements ApiPaymentInterface, ApiRefreshTokenInterface{
    @BindView(R.id.rv_card)
    public RecyclerView mRvCard;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout mViewPagerCountDots;
    @BindView(R.id.sv_balance)
    ScrollView mSvBalance;
    @BindView(R.id.switchBalance)
    SwitchCompat mSwitchBalance;
    @BindView(R.id.tv_bal_com)
    TextView mTvBalCom;
    @BindView(R.id.tv_bal_amount)
    TextView mTvBalAmount;
    @BindView(R.id.tv__caseback_com)
    TextView mTvCashCom;
    @BindView(R.id.tv_caseback_amount)
    TextView mTvCashAmnt;
    @BindView(R.id.tv_dis_com)
    TextView mTvDisCom;
    @BindView(R.id.tv_dis_amount)
    TextView mTvDisAmnt;
    /**
     * Number of page-indicator dots, set to the adapter's item count only when there is more than
     * one card.
     */
    private int dotsCount;
    private ImageView[] dots;
    private HttpJsonRequest mAuthTask;
    private boolean hideNumber;
    /**
     * Static, so it outlives this activity instance: set to the first card's number when the
     * carousel is built and replaced by the card number of any centre item that is clicked.
     */
    public static String mSelectedCardNumber;
    /**
     * List backing the adapter. Each load replaces it with a new list rather than changing it in
     * place, so setData must run after every replacement to give the new list to a new adapter.
     */
    private ArrayList<ModelComs> itemsComs = new ArrayList<>();
    MyCardAdapter adapter;

    /**
     * Inflates content_my_card into the base layout's frame_container and binds the views from
     * that inflated view. The ButterKnife fields therefore exist before initView reads them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container);
        final View activityView = getLayoutInflater().inflate(R.layout.content_my_card, frameLayout, true);
        ButterKnife.bind(this, activityView);
        updateTab(R.id.tab_home, true, R.color.colorPrimary);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The saved "isFromDrawerCard" flag chooses between a drawer toolbar with the My Cards
        // navigation item selected and a back-arrow toolbar titled with the pay label.
        if (Pref.getValue(this, "isFromDrawerCard", false)) {
            setToolbarDrawerMyCard(getResources().getString(R.string.nav_card), true, R.color.colorPrimary);
            setNavigationItemSelected(Constants.TAG_NV_MY_CARDS);
        } else
            setToolbarWithBackArrowForSecondaryTitleMyCard(getResources().getString(R.string.btn_pay), true, R.color.colorPrimary);
    }

    /**
     * Restores the balance panel's visibility from the saved preference, then loads cards from the
     * server when online or falls back to the last saved card.
     */
    public void initView() {
        hideNumber = MySharedPreference.getSavedCardNumberVisible(this, "Card_number_visible");
        // The listener is attached before setChecked below, so restoring the saved state also
        // fires it and writes the same value back to the preference.
        mSwitchBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSvBalance.setVisibility(View.VISIBLE);
                    mSvBalance.animate().translationY(0).alpha(1).setDuration(700);
                    MySharedPreference.setCardNumberVisible(MyCardActivity.this, "Card_number_visible", true);
                } else {
                    // Hiding slides the panel down by its own height instead of setting it GONE,
                    // so it stays in the layout.
                    mSvBalance.animate().translationY(mSvBalance.getHeight()).alpha(1).setDuration(700);
                    MySharedPreference.setCardNumberVisible(MyCardActivity.this, "Card_number_visible", false);
                }
            }
        });

        // A true value here means the panel is shown: it is the saved switch state, whatever the
        // field's name suggests.
        if (hideNumber) {
            mSwitchBalance.setChecked(true);
            mSvBalance.setVisibility(View.VISIBLE);
        } else {
            mSwitchBalance.setChecked(false);
            mSvBalance.setVisibility(View.GONE);
        }

        if (Utils.isOnline(this)) {
            // getMyCards builds its own endpoint from the language preference, so the URL passed
            // here has no effect on the request.
            getMyCards("https://www.cards-service.example/es/api/cardapp/", MySharedPreference.getSavedAccesToken(this));
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
            // Offline fallback: a one-card list built from the values that the last successful
            // fetch saved.
            itemsComs = new ArrayList<>();
            ModelComs modelComs = new ModelComs();
            modelComs.setId(MySharedPreference.getSavedIDCard(this));
            modelComs.setCard(MySharedPreference.getSavedCard(this));
            modelComs.setDate(MySharedPreference.getSavedExpires(this));
            modelComs.setBalance(MySharedPreference.getSavedLastBalance(this));
            modelComs.setCashBack(MySharedPreference.getSavedLastCashBack(this));
            modelComs.setDiscountComs(MySharedPreference.getSavedLastDiscount(this));
            itemsComs.add(modelComs);
            setData();
        }
    }

    private void setData() {

        // A new adapter and a new layout manager are created on every call, so each load replaces
        // the whole carousel setup.
        adapter = new MyCardAdapter(itemsComs, MyCardActivity.this);

        //          setup cards view pager

        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false);
        initRecyclerView(mRvCard, layoutManager);

    }

    /**
     * Wires the carousel: zoom effect, one visible item, snap-to-centre scrolling, click and
     * centre-change listeners, and finally the indicator dots.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager) {

        // Guard for an empty list: with no cards, mSelectedCardNumber keeps whatever value it had
        // before.
        if (itemsComs.size() != 0)
            mSelectedCardNumber = itemsComs.get(0).getCard();
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        layoutManager.setMaxVisibleItems(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());
        // enable center post touching on item and item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                // Maps the clicked child view to its layout position and records that card's
                // number as the selected one.
                final int position = recyclerView.getChildLayoutPosition(v);
                final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
                mSelectedCardNumber = itemsComs.get(position).getCard();
            }
        }, recyclerView, layoutManager);

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // INVALID_POSITION is reported while no item is centred, for example when the list
                // is empty, so the balance panel is only updated for a real card.
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    setPagerDots(adapterPosition);
                    setBalance(adapterPosition);
                }
            }
        });

        setUiPageViewController();
    }

    /**
     * Parses the three amounts separately. Any string that is not numeric falls back to 0 on its
     * own without affecting the others. For example, a balance of "12.5" shows as "12.50", while
     * "abc" shows as "0.00". Formatting uses the device's default locale, so the decimal separator
     * can be a comma.
     */
    private void setBalance(int adapterPosition) {
        double currentBalance, cashBackBal, discountBalance;
        try {
            currentBalance = Double.parseDouble(itemsComs.get(adapterPosition).getBalance());
        } catch (NumberFormatException e) {
            currentBalance = 0;
            e.printStackTrace();

        }
        try {
            cashBackBal = Double.parseDouble(itemsComs.get(adapterPosition).getCashBack());
        } catch (NumberFormatException e) {
            cashBackBal = 0;
            e.printStackTrace();
        }
        try {
            discountBalance = Double.parseDouble(itemsComs.get(adapterPosition).getDiscountComs());
        } catch (NumberFormatException e) {
            discountBalance = 0;
            e.printStackTrace();
        }

        mTvBalAmount.setText(String.format("%.2f", currentBalance));
        mTvCashAmnt.setText(String.format("%.2f", cashBackBal));
        mTvDisAmnt.setText(String.format("%.2f", discountBalance));
        // All three unit labels show the same saved coin type.
        mTvDisCom.setText("Coms " + MySharedPreference.getSavedTypeCoin(this));
        mTvBalCom.setText("Coms " + MySharedPreference.getSavedTypeCoin(this));
        mTvCashCom.setText("Coms " + MySharedPreference.getSavedTypeCoin(this));
    }

    private void setUiPageViewController() {
        // Dots are built only for two or more cards. The first dot starts selected because the
        // carousel starts on item 0.
        if (adapter.getItemCount() > 1) {
            dotsCount = adapter.getItemCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.normal_dot));

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // These margins are in pixels, not dp.
                params1.setMargins(4, 0, 4, 0);

                mViewPagerCountDots.addView(dots[i], params1);
            }

            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot_card));
        }
    }

    private void setPagerDots(int position) {
    }

    @Override
    public void getMyCards(String server_url, String accessToken) {

        if (Utils.isOnline(MyCardActivity.this)) {
            // Overwrites the server_url argument: the endpoint is rebuilt from the saved language,
            // which defaults to "en".
            server_url = "https://cards-service.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/cardapp/get-cards";
            mAuthTask = new HttpJsonRequest(this, server_url, accessToken, "", true, new HttpJsonRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {

                    // Clears the task reference as soon as the request completes, whatever the
                    // result.
                    mAuthTask = null;
                    JSONObject response = null;
                    try {
                        if (result != null) {
                            response = new JSONObject(result);

                            try {
                                // Each top-level key whose value is an array is treated as a card
                                // type. Every element of that array becomes one ModelComs tagged
                                // with the key, and other keys are only printed.
                                itemsComs = new ArrayList<>();
                                Iterator<String> iter = response.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    try {
                                        if (response.get(key) instanceof JSONArray) {
                                            JSONArray jsonArray = response.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                ModelComs modelComs = new ModelComs();
                                                modelComs.setComType(key);
                                                modelComs.setId(jsonArray.getJSONObject(i).getInt("id"));
                                                // The saved preferences always read element 0 of the
                                                // current array, so after the loop they hold the
                                                // first card of the last array key processed. For an
                                                // array [A, B] under one key, the saved card is A.
                                                MySharedPreference.setSavedIDCard(MyCardActivity.this, jsonArray.getJSONObject(0).getInt("id"));
                                                modelComs.setCard(jsonArray.getJSONObject(i).getString("card_number"));
                                                MySharedPreference.setSavedCard(MyCardActivity.this, jsonArray.getJSONObject(0).getString("card_number"));
                                                if (jsonArray.getJSONObject(i).has("expire_on"))
                                                {
                                                    modelComs.setDate(Utility.formatDate(jsonArray.getJSONObject(i).getString("expire_on")));
                                                    if (jsonArray.getJSONObject(0).has("expire_on"))
                                                        MySharedPreference.setSavedExpires(MyCardActivity.this, Utility.formatDate(jsonArray.getJSONObject(0).getString("expire_on")));
                                                }
                                                else
                                                    modelComs.setDate("01/20");

                                                // Displayed amounts pass through
                                                // Utility.removeLastChar, while the Real* fields
                                                // keep the server string exactly as received.
                                                modelComs.setBalance(Utility.removeLastChar(jsonArray.getJSONObject(i).getJSONObject("balances").getString("current_coms")));
                                                MySharedPreference.setSavedLastBalance(MyCardActivity.this, Utility.removeLastChar(jsonArray.getJSONObject(0).getJSONObject("balances").getString("current_coms")));
                                                modelComs.setRealBalance(jsonArray.getJSONObject(i).getJSONObject("balances").getString("current_coms"));
                                                modelComs.setDiscountComs(Utility.removeLastChar(jsonArray.getJSONObject(i).getJSONObject("balances").getString("current_discount_coms")));
                                                MySharedPreference.setSavedLastDiscount(MyCardActivity.this, Utility.removeLastChar(jsonArray.getJSONObject(0).getJSONObject("balances").getString("current_discount_coms")));
                                                modelComs.setCashBack(Utility.removeLastChar(jsonArray.getJSONObject(i).getJSONObject("balances").getString("cashback")));
                                                MySharedPreference.setSavedLastCashBack(MyCardActivity.this, Utility.removeLastChar(jsonArray.getJSONObject(0).getJSONObject("balances").getString("cashback")));
                                                modelComs.setRealCashBack(jsonArray.getJSONObject(i).getJSONObject("balances").getString("cashback"));
                                                modelComs.setRealDiscount(jsonArray.getJSONObject(i).getJSONObject("balances").getString("current_discount_coms"));
                                                itemsComs.add(modelComs);
                                            }
                                        }
                                        else {
                                            System.out.println(key + ":" + response.getString(key));
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            System.out.println(key + ":" + response.getString(key));
                                        } catch (Exception e1) {
                                        }
                                        e.printStackTrace();
                                    }
                                }

                                // Runs even if every key failed, which leaves an empty carousel
                                // with no balance shown.
                                setData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A null result means the request returned no body, so the user sees
                            // the generic error toast.
                            Utils.showToast(MyCardActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(MyCardActivity.this, getString(R.string.msg_itSeems));
                    }

                }
            });
            // Starts the request; the list is only rebuilt later, in the completion callback.
            mAuthTask.execute(new Void[0]);
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    @Override
    public void getRefreshToken(String server_url, String token) {
    }

}
