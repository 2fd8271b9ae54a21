/*
 * Shows the signed-in user's saved addresses in a vertical list. onCreate binds the views, styles
 * the screen and calls callApi, which posts an empty form with the saved access token to the
 * address-list endpoint. The callback parses the JSON reply into ShippingAddressBean objects,
 * appends them to addresses, and attaches a new ShippingAddressAdapter to rvAddress. The back
 * arrow and the system back key both finish the screen with the same slide-down animation.
 */
package world.mycom.account_settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.ShippingAddressAdapter;
import world.mycom.model.ShippingAddressBean;
import world.mycom.util.MySharedPreference;

public class ShippingAddressActivity extends AppCompatActivity {

    @BindView(R.id.txtToolbarTitle)
    FancyTextview txtToolbarTitle;
    @BindView(R.id.linParent)
    LinearLayout linParent;

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    Context context;


    LinearLayoutManager layoutManager;
    private HttpFormRequest mAuthTask;
    /**
     * Filled only by the request callback and never cleared, so it holds whatever entries that
     * call appended.
     */
    ArrayList<ShippingAddressBean> addresses = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        // Set before callApi, because the request and its callback both use this context.
        context = this;

        Utils.setStatusBarColor(ShippingAddressActivity.this, R.color.blue_statusbar);
        // linParent is filled by ButterKnife.bind, which is why this call must come after it.
        Utils.setupOutSideTouchHideKeyboard(linParent, ShippingAddressActivity.this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        txtToolbarTitle.setText(getString(R.string.Account_settings));

        // Vertical and not reversed, so the addresses appear top to bottom in reply order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvAddress.setLayoutManager(layoutManager);


        callApi();


    }


    @OnClick(R.id.imageBack)
    public void onBackArrowClick(View view) {
        this.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    private void callApi() {

        // The request is sent only when Utils.isOnline reports a connection; offline, nothing is
        // sent, no message is shown, and the list stays empty.
        if (Utils.isOnline(context)){
            // The form carries no fields; the access token passed alongside is what identifies the
            // user.
            FormBody requestBody = new FormBody.Builder()
                    .build();
            mAuthTask = new HttpFormRequest(context, "https://accounts.example/sso/listAddresses", MySharedPreference.getSavedAccesToken(context), requestBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String s) {
                    try {
                        // A null reply gets the generic error toast, the same one an exception
                        // gets.
                        if (s!=null) {
                            JSONObject responseObject = new JSONObject(s);
                            JSONObject dataObject = responseObject.getJSONObject("data");
                            JSONArray customerArray = dataObject.getJSONArray("customer");
                            // Only the first customer entry is read. Expected shape:
                            // {"data":{"customer":[{"status":"success","message":{"addresses":[...]}}]}}.
                            // A missing key or an empty array throws, and the catch below handles
                            // it.
                            JSONObject customerOBJ = customerArray.getJSONObject(0);

                            String statusVal = customerOBJ.getString("status");
                            // A status other than "success", compared without regard to case, is
                            // dropped silently: no toast and no adapter.
                            if (statusVal.equalsIgnoreCase("success")){

                                JSONObject messageOBJ = customerOBJ.getJSONObject("message");

                                JSONArray othersArray = messageOBJ.getJSONArray("addresses");
                                for (int j=0; j<othersArray.length(); j++){
                                    JSONObject object = othersArray.getJSONObject(j);
                                    ShippingAddressBean bean  = new ShippingAddressBean() ;
                                    // The opt getters fill missing keys with defaults instead of
                                    // throwing: 0 for id and user, "" for strings, false for main.
                                    // So an incomplete address still shows.
                                    bean.setId(object.optInt("id"));
                                    bean.setName(object.optString("name"));
                                    bean.setUser(object.optInt("user"));
                                    // Zip is read as text, so leading zeros and letters stay,
                                    // e.g. "01234".
                                    bean.setZip(object.optString("zip"));
                                    bean.setAddress(object.optString("address"));
                                    bean.setMain(object.optBoolean("main"));

                                    addresses.add(bean);
                                }

                                // The adapter is set only after the loop ends; an exception midway
                                // leaves earlier beans in addresses but no adapter on the list.
                                ShippingAddressAdapter shippingAddressAdapter = new ShippingAddressAdapter(context, addresses);
                                rvAddress.setAdapter(shippingAddressAdapter);

                            }

                        } else {
                            Utils.showToast(context, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e){
                        // Any parse or runtime error ends with the same toast as a null reply.
                        e.printStackTrace();
                        Utils.showToast(context, getString(R.string.msg_itSeems));
                    }
                }
            });
            // Starts the request; the listener above receives the reply string.
            mAuthTask.execute(new Void[0]);
        }

    }
}
