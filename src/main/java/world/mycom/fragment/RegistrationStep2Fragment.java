/*
 * Second registration screen: it collects country, state, city, street, zip and phone, checks two
 * confirmation boxes, then posts these fields with the first step's data to the register endpoint.
 * Country, state and city are picked from popup lists that three lookup requests fill on demand.
 * Each lookup appends to a pair of parallel lists, and their shared index maps the label shown to
 * the id or code kept in a field. Picking a country empties the state and city lists, and picking
 * a state empties the city list, so the next tap fetches again. A register reply with a token
 * leads to saving the decoded member code and roles, then opening HomeActivity.
 */
package world.mycom.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.activity.RegistrationStepActivity;
import world.mycom.constants.URLConstants;
import world.mycom.user.fragment.TermsDialogFragment;
import world.mycom.util.ActivityNavigationEnum;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

public class RegistrationStep2Fragment extends Fragment
{

    /**
     * Holds the most recently built popup, so the list's item-click handler can dismiss it.
     */
    PopupWindow popupWindow;
    Context context;
    String storeCode = "";
    @BindView(R.id.tv_older)
    FancyTextview tv_older;
    /**
     * Every lookup and the register call reuse this field; each completion callback sets it back
     * to null.
     */
    private HttpFormRequest mAuthTask;
    @BindView(R.id.btnRegisterNow)
    FancyButton btnRegister;
    @BindView(R.id.spinnerCountry)
    FancyEditText spCountry;
    @BindView(R.id.spinnerState)
    FancyEditText spState;
    @BindView(R.id.spinnerCity)
    FancyEditText spCity;
    @BindView(R.id.edtStreet)
    FancyEditText mEt_addr;
    @BindView(R.id.edtZip)
    FancyEditText mEt_zip;
    @BindView(R.id.edtPhone)
    FancyEditText mEt_phone;
    /**
     * country_id of the chosen country; empty means none is chosen, which blocks the state lookup
     * and registration.
     */
    String countryCode = "";
    /**
     * Holds the chosen region's code text; it is shown in the state field and sent as region by
     * the city lookup.
     */
    String stateName = "";
    /**
     * Holds the chosen region's id; it is sent as state on registration.
     */
    String stateCode = "";
    /**
     * Chosen city label, sent as city on registration and required non-empty before submitting.
     */
    String cityName = "";
    /**
     * countryIds and countryNames are parallel: both are appended in the same loop, so index i of
     * one matches index i of the other.
     */
    ArrayList<String> countryIds = new ArrayList<String>();
    ArrayList<String> countryNames = new ArrayList<String>();
    /**
     * stateCodes and stateIds are parallel in the same way; stateCodes are the labels shown in the
     * popup.
     */
    ArrayList<String> stateCodes = new ArrayList<String>();
    ArrayList<String> stateIds = new ArrayList<String>();
    /**
     * cityLabels are shown in the popup; cityValues are appended beside them at the same index.
     */
    ArrayList<String> cityLabels = new ArrayList<String>();
    ArrayList<String> cityValues = new ArrayList<String>();
    @BindView(R.id.viewCheck)
    CheckBox mChckView;
    @BindView(R.id.viewCheckTerm)
    CheckBox mCheckBoxTerms;
    /**
     * These flags mirror the two checkboxes; registration goes ahead only when both are true.
     */
    boolean ageConfirmed = false;
    boolean termsAccepted = false;
    HashMap<String, String> formValues;
    @BindView(R.id.tv_terms_link)
    FancyTextview tv_terms;
    /**
     * Keys read from this map are firstname, lastname, email, password and imagepath; without
     * arguments it stays empty and every get returns null.
     */
    HashMap<String, String> stepOneData = new HashMap<>();
    /**
     * Ordinal of ActivityNavigationEnum; it stays 1 when no arguments were set.
     */
    int fromWhereIndex = 1;
    @BindView(R.id.imgBackLogo)
    ImageView imageBack;
    /**
     * Stays WRAP_CONTENT until spCountry has been laid out and measured.
     */
    private int mPopupWindowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    @BindView(R.id.relParent)
    RelativeLayout relParent;

    public RegistrationStep2Fragment() {
    }


    /**
     * Packs the step-one data and the navigation ordinal under the keys onCreate reads back. value
     * must be a valid ActivityNavigationEnum ordinal, because onBackClick and redirect index
     * values() with it.
     */
    public static RegistrationStep2Fragment newInstance(HashMap<String, String> stepOneData, int value) {
        RegistrationStep2Fragment f = new RegistrationStep2Fragment();
        Bundle b = new Bundle();

        b.putSerializable("stepone_data", stepOneData);
        b.putInt("fromWhereEnum", value);
        f.setArguments(b);
        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // The unchecked cast holds because newInstance stores a HashMap under this key.
            stepOneData = (HashMap<String, String>) getArguments().getSerializable("stepone_data");
            fromWhereIndex = getArguments().getInt("fromWhereEnum");


        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container passed in does not supply layout params for
        // the root.
        View view = inflater.inflate(R.layout.fragment_registration_step2, null);
        context = getActivity();

        // Binding must come before any use of the view fields below; it also attaches the register
        // and back click handlers.
        ButterKnife.bind(RegistrationStep2Fragment.this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        imageBack.setVisibility(View.VISIBLE);

        Utils.setupOutSideTouchHideKeyboard(relParent, context);

        spCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cached countries are shown at once; otherwise the lookup runs and opens the
                // popup itself when the reply arrives.
                if (countryNames.size() > 0)
                    populateData(R.string.Country);

                else
                    getCountryList();
            }
        });

        spState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cached states are reused, but picking a new country empties stateCodes, so the
                // next tap fetches states for that country.
                if (stateCodes.size() > 0)
                    populateData(R.string.State);

                else if (!countryCode.equals("")) {
                    getStateList(countryCode);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.alert_country), Toast.LENGTH_LONG).show();
                }

            }
        });

        spCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city lookup is keyed by stateName, the region code; if no state is picked
                // yet, a toast asks for one.
                if (cityLabels.size() > 0)
                    populateData(R.string.City);
                else if (!stateName.equals("")) {
                    getCityList(stateName);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.alert_state), Toast.LENGTH_LONG).show();
                }

            }
        });

        mChckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the age box into ageConfirmed, which onRegisterNowClick checks.
                if (isChecked) {
                    ageConfirmed = true;
                } else {
                    ageConfirmed = false;
                }
            }
        });

        mCheckBoxTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    termsAccepted = true;
                } else {
                    termsAccepted = false;
                }
            }
        });
        // The field's width is known only after layout; the listener removes itself so it runs
        // once. For example, if spCountry measures 600 px, every popup built afterwards is 600 px
        // wide, and one opened before that first pass wraps its content.
        spCountry.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                spCountry.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mPopupWindowWidth = spCountry.getMeasuredWidth();
            }
        });
        Utils.setupOutSideTouchHideKeyboard(relParent, context);

        Pattern ageTextPatern = Pattern.compile("Terms & Conditions");
        Matcher ageTextMatch = ageTextPatern.matcher(tv_terms.getText().toString());
        Pattern termsTextPatern = Pattern.compile("The Privacy Policy.");
        Matcher termsTextMatch = ageTextPatern.matcher(tv_terms.getText().toString());
        String tempString = tv_terms.getText().toString();
        // The span's end is the trimmed length. For example, with 40 trimmed characters the span
        // covers offsets 22 to 40; with 22 or fewer, start and end meet and no text is clickable.
        SpannableStringBuilder str = new SpannableStringBuilder(tempString);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLUE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        tv_terms.setMovementMethod(LinkMovementMethod.getInstance());
        // the text from offset 22 to the end opens the terms dialog
        str.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                Log.debug("Sop", "sop");
                TermsDialogFragment termsDialogFragment = TermsDialogFragment.newInstance();
                // The terms dialog is shown through the fragment manager under the tag
                // fragmentDialog_terms.
                termsDialogFragment.show(getFragmentManager(), "fragmentDialog_terms");

            }

        }, Math.min(22, tv_terms.getText().toString().trim().length()), tv_terms.getText().toString().trim().length(), 0);


        tv_terms.setText(str);
        formValues = new HashMap<>();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The language preference defaults to "en". "pt" and "es" (in any case) pick their own
        // store codes, and any other value picks the English one.
        Pref.openPref(context);
        String language = Pref.getValue(context, PrefKey.KEY_LANGUAGE, "en");
        if (language.equalsIgnoreCase("pt"))
            storeCode = StoreCodeEnum.STORE_PORTUGUESE.getValue();
        else if (language.equalsIgnoreCase("es"))
            storeCode = StoreCodeEnum.STORE_SPAIN.getValue();
        else
            storeCode = StoreCodeEnum.STORE_ENGLISH.getValue();
    }

    @OnClick(R.id.imageBack)
    public void onBackClick(View view) {
        // fromWhereIndex must be in range for values(), or the lookup throws. Only FROM_LOGIN does
        // anything, and it requires the host to be a RegistrationStepActivity.
        ActivityNavigationEnum navigationEnum = ActivityNavigationEnum.values()[fromWhereIndex];
        switch (navigationEnum) {
            case FROM_LOGIN:
                ((RegistrationStepActivity) getActivity()).popFragments();
                break;

        }
    }

    @OnClick(R.id.btnRegisterNow)
    public void onRegisterNowClick(View view) {
        // The checks run in order and stop at the first failure, so one message shows per tap: the
        // three selections, then street, zip and phone, then phone length, then the two boxes,
        // then connectivity.
        if (countryCode.length() == 0)
            Toast.makeText(context, getResources().getString(R.string.alert_country), Toast.LENGTH_LONG).show();
        else if (stateName.length() == 0)
            Toast.makeText(context, getResources().getString(R.string.alert_state), Toast.LENGTH_LONG).show();
        else if (cityName.length() == 0)
            Toast.makeText(context, getResources().getString(R.string.alert_city), Toast.LENGTH_LONG).show();
        else if (mEt_addr.length() == 0) {
            mEt_addr.setError(getResources().getString(R.string.Please_enter) + getResources().getString(R.string.Street).toLowerCase());
        }
        else if (mEt_zip.length() == 0) {
            mEt_zip.setError(getResources().getString(R.string.Please_enter) + getResources().getString(R.string.Pincode).toLowerCase());
        } else if (mEt_phone.length() == 0) {
            mEt_phone.setError(getResources().getString(R.string.Please_enter) + getResources().getString(R.string.PhoneNumber).toLowerCase());
        } else if (mEt_phone.length() < 10) {
            mEt_phone.setError(getResources().getString(R.string.Please_enter_valid) + getResources().getString(R.string.PhoneNumber).toLowerCase());
        } else if (!ageConfirmed) {
            Toast.makeText(context, getResources().getString(R.string.alert_age), Toast.LENGTH_LONG).show();

        } else if (!termsAccepted) {
            Toast.makeText(context, getResources().getString(R.string.alert_terms), Toast.LENGTH_LONG).show();

        } else if (Utils.isOnline(context)) {
            formValues.put("country", countryCode);
            formValues.put("city", cityName);
            formValues.put("state", stateName);
            formValues.put("stateCode", stateCode);
            formValues.put("address", mEt_addr.getText().toString().trim());
            formValues.put("mobile", mEt_phone.getText().toString().trim());
            formValues.put("zipcode", mEt_zip.getText().toString().trim());
            // The same ten fields go into nameValuePairs and formBody, and both are handed to
            // HttpFormRequest. A key missing from stepOneData gives a null value here.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("firstName", stepOneData.get("firstname")));
            nameValuePairs.add(new BasicNameValuePair("lastName", stepOneData.get("lastname")));
            nameValuePairs.add(new BasicNameValuePair("email", stepOneData.get("email")));
            nameValuePairs.add(new BasicNameValuePair("password", stepOneData.get("password")));


            nameValuePairs.add(new BasicNameValuePair("country", countryCode));
            // state carries stateCode, the region id, not the region code held in stateName.
            nameValuePairs.add(new BasicNameValuePair("state", stateCode));
            nameValuePairs.add(new BasicNameValuePair("city", cityName));
            nameValuePairs.add(new BasicNameValuePair("address", mEt_addr.getText().toString().trim()));
            nameValuePairs.add(new BasicNameValuePair("mobile", mEt_phone.getText().toString().trim()));
            nameValuePairs.add(new BasicNameValuePair("zipcode", mEt_zip.getText().toString().trim()));

            FormBody formBody = new FormBody.Builder()
                    .add("firstName", stepOneData.get("firstname"))
                    .add("lastName", stepOneData.get("lastname"))
                    .add("email", stepOneData.get("email"))
                    .add("password", stepOneData.get("password"))
                    .add("country", countryCode)
                    .add("state", stateCode)
                    .add("city", cityName)
                    .add("address", mEt_addr.getText().toString().trim())
                    .add("mobile", mEt_phone.getText().toString().trim())
                    .add("zipcode", mEt_zip.getText().toString().trim())
                    .build();

            // A missing or empty imagepath leaves sourceFile null. Otherwise the file is passed
            // with the part name profilePicture.
            String imagePath = stepOneData.get("imagepath");
            File sourceFile = null;
            if (Utils.isNotNull(imagePath) && !imagePath.equals("")) {
                sourceFile = new File(imagePath);
            }

            mAuthTask = new HttpFormRequest(context, URLConstants.registerUrl, "", formBody, nameValuePairs, true, true, sourceFile, "profilePicture", new HttpFormRequest.AsyncTaskCompleteListener<String>() {

                @Override
                public void asyncTaskComplted(String result) {
                    // Cleared first, so the field does not keep a finished request whatever branch
                    // follows.
                    mAuthTask = null;
                    try {
                        // A null result skips parsing and shows the generic msg_itSeems toast.
                        if (result != null) {

                            JSONObject topObject = new JSONObject(result);
                            // Two reply shapes are handled. With status: a status of "error" shows
                            // message, then an error object's message, then a token logs in, else
                            // the top-level message. Without status, the same order applies
                            // without the status test. For example, a reply with status "ok" and a
                            // token takes the token path.
                            if (topObject.has("status")) {

                                if (topObject.getString("status").equalsIgnoreCase("error")) {

                                    String message = topObject.getString("message");
                                    Utils.showToast(context, message);


                                } else if (topObject.has("error")) {

                                    JSONObject object = topObject.getJSONObject("error");
                                    String message = object.getString("message");
                                    Utils.showToast(context, message);
                                } else if (topObject.has("token")) {


                                    // The raw token is saved as the access token; its decoded form
                                    // is parsed as JSON carrying memberCode and roles.
                                    String memebercode = topObject.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    String decodedToken = Utility.decoded(memebercode);
                                    // If decoding yields null, nothing more happens: no toast and
                                    // no navigation.
                                    if (Utils.isNotNull(decodedToken)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(decodedToken);
                                            MySharedPreference.setSavedMemderCode(context, jsonObject.getString("memberCode"));
                                            MySharedPreference.setSavedAccesToken(context, memebercode);
                                            JSONArray jsonArray = jsonObject.getJSONArray("roles");
                                            String[] profileSegments = new String[jsonArray.length()];
                                            ArrayList<String> segments = new ArrayList<String>();
                                            // Each role string is copied in order into the list
                                            // saved under the key "role".
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                segments.add(jsonArray.getString(i));
                                            }
                                            Pref.setStringList(context, segments, "role");
                                            // The step-one email and password are stored under
                                            // userName and password.
                                            Pref.setValue(context, "userName", stepOneData.get("email"));
                                            Pref.setValue(context, "password", stepOneData.get("password"));
                                            Intent intent = new Intent(context, HomeActivity.class);
                                            startActivity(intent);
                                            // The host activity is finished after HomeActivity
                                            // starts, so back does not return to registration.
                                            getActivity().finish();
                                            getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                                        } catch (JSONException e) {
                                            // A parse failure here is only printed; the user sees
                                            // no message and stays on this screen.
                                            e.printStackTrace();
                                        }

                                    }


                                } else {
                                    // If the reply has no message key, getString throws, and the
                                    // outer catch shows the generic toast.
                                    String message = topObject.getString("message");
                                    Utils.showToast(context, message);


                                }
                            } else {
                                if (topObject.has("error")) {

                                    JSONObject object = topObject.getJSONObject("error");
                                    String message = object.getString("message");
                                    Utils.showToast(context, message);
                                } else if (topObject.has("token")) {


                                    // Same token handling as the branch with status.
                                    String memebercode = topObject.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    String decodedToken = Utility.decoded(memebercode);

                                    if (Utils.isNotNull(decodedToken)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(decodedToken);
                                            MySharedPreference.setSavedMemderCode(context, jsonObject.getString("memberCode"));
                                            MySharedPreference.setSavedAccesToken(context, memebercode);
                                            JSONArray jsonArray = jsonObject.getJSONArray("roles");
                                            String[] segments = new String[jsonArray.length()];
                                            ArrayList<String> profileSegments = new ArrayList<String>();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                profileSegments.add(jsonArray.getString(i));
                                            }
                                            Pref.setStringList(context, profileSegments, "role");
                                            Pref.setValue(context, "userName", stepOneData.get("email"));
                                            Pref.setValue(context, "password", stepOneData.get("password"));
                                            Intent intent = new Intent(context, HomeActivity.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                            getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                } else {
                                    String message = topObject.getString("message");
                                    Utils.showToast(context, message);


                                }

                            }
                        } else {

                            Utils.showToast(context, context.getString(R.string.msg_itSeems));


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(context, context.getString(R.string.msg_itSeems));

                    }

                }
            });
            // execute starts the request; the callback above runs when it completes.
            mAuthTask.execute();
        } else {
            // Offline, no request is made and only the no-internet toast shows.
            Utils.showToast(context, getString(R.string.msg_noInternet));
        }
    }


    /**
     * Posts an empty form to the country endpoint. The reply must hold data.country, an array of
     * objects with country_id and name. Offline, or with a null result, nothing is shown; a parse
     * failure shows the generic toast.
     */
    private void getCountryList() {

        try {
            if (Utils.isOnline(context)) {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = builder.build();
                mAuthTask = new HttpFormRequest(context, URLConstants.countryUrl, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener<String>() {

                    @Override
                    public void asyncTaskComplted(String result) {
                        mAuthTask = null;
                        try {
                            if (result != null) {

                                JSONObject topObject = new JSONObject(result);

                                JSONObject dataOject = topObject.getJSONObject("data");
                                JSONArray dataArray = dataOject.getJSONArray("country");
                                // Entries are appended without clearing; the click handler calls
                                // this only while countryNames is empty.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject jsonObject = dataArray.getJSONObject(i);
                                    countryIds.add(jsonObject.getString("country_id"));
                                    countryNames.add(jsonObject.getString("name"));
                                }
                                populateData(R.string.Country);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(context, context.getString(R.string.msg_itSeems));

                        }

                    }
                });
                mAuthTask.execute();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Posts coutryCode as country. The reply's data.region objects supply id into stateIds and
     * code into stateCodes, after which the state popup opens.
     */
    private void getStateList(String coutryCode) {

        FormBody.Builder builder = new FormBody.Builder()
                .add("country", coutryCode);
        FormBody formBody = builder.build();
        try {
            if (Utils.isOnline(context)) {
                mAuthTask = new HttpFormRequest(context, URLConstants.stateUrl, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener<String>() {

                    @Override
                    public void asyncTaskComplted(String result) {
                        mAuthTask = null;
                        try {
                            if (result != null) {

                                JSONObject topObject = new JSONObject(result);

                                JSONObject dataOject = topObject.getJSONObject("data");
                                JSONArray dataArray = dataOject.getJSONArray("region");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject jsonObject = dataArray.getJSONObject(i);
                                    stateIds.add(jsonObject.getString("id"));
                                    stateCodes.add(jsonObject.getString("code"));
                                }

                                populateData(R.string.State);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(context, context.getString(R.string.msg_itSeems));

                        }

                    }
                });
                mAuthTask.execute();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * The parameter shadows the stateCode field; callers pass stateName, the region code, which is
     * sent as region. Each object in the reply's data.city adds value to cityValues and label to
     * cityLabels.
     */
    private void getCityList(String stateCode) {

        FormBody.Builder builder = new FormBody.Builder()
                .add("region", stateCode);
        FormBody formBody = builder.build();
        try {
            if (Utils.isOnline(context)) {
                mAuthTask = new HttpFormRequest(context, URLConstants.cityUrl, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener<String>() {

                    @Override
                    public void asyncTaskComplted(String result) {
                        mAuthTask = null;
                        try {
                            if (result != null) {

                                JSONObject topObject = new JSONObject(result);

                                JSONObject dataOject = topObject.getJSONObject("data");
                                JSONArray dataArray = dataOject.getJSONArray("city");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject jsonObject = dataArray.getJSONObject(i);
                                    cityValues.add(jsonObject.getString("value"));
                                    cityLabels.add(jsonObject.getString("label"));
                                }
                                populateData(R.string.City);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(context, context.getString(R.string.msg_itSeems));

                        }

                    }
                });
                mAuthTask.execute();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }


    /**
     * type is one of R.string.Country, State or City, used as a tag. It shows the matching list in
     * a popup under its field, or alert_nodata when the list is empty. Any other value does
     * nothing.
     */
    public void populateData(final int type) {
        switch (type) {

            case R.string.Country:
                if (countryNames != null && countryNames.size() > 0) {
                    popupWindowsort(countryNames, type).showAsDropDown(
                            spCountry, 0, 0);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.alert_nodata), Toast.LENGTH_LONG).show();
                }
                break;
            case R.string.State:
                if (stateCodes != null && stateCodes.size() > 0) {
                    popupWindowsort(stateCodes, type).showAsDropDown(
                            spState, 0, 0);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.alert_nodata), Toast.LENGTH_LONG).show();
                }
                break;
            case R.string.City:
                if (cityLabels != null && cityLabels.size() > 0) {
                    popupWindowsort(cityLabels, type).showAsDropDown(
                            spCity, 0, 0);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.alert_nodata), Toast.LENGTH_LONG).show();
                }
                break;


        }
    }

    /**
     * A new popup is built on each call and replaces the field. activitiesName supplies the rows,
     * and type tells the click handler which parallel lists the tapped position indexes.
     */
    private PopupWindow popupWindowsort(final ArrayList<String> activitiesName, final int type) {

        popupWindow = new PopupWindow(context);

        // the drop down list is a list view
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, activitiesName);

        ListView listViewSort = new ListView(context);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // setMargins takes pixels, so these are 16 px, not density-scaled units.
        llp.setMargins(16, 0, 16, 0);
        listViewSort.setLayoutParams(llp);
        listViewSort.setSmoothScrollbarEnabled(true);
        // Scroll bar size is set only when the SDK level is above 16.
        if (Build.VERSION.SDK_INT > 16) {
            listViewSort.setScrollBarSize(5);

        }
        listViewSort.setAdapter(adapter);

        listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                switch (type) {

                    case R.string.Country:
                        // For example, tapping row 2 shows countryNames[2], sets countryCode to
                        // countryIds[2], and empties the state and city lists so those fields
                        // fetch again for the new country.
                        spCountry.setText(countryNames.get(position));
                        countryCode = countryIds.get(position);
                        stateIds.clear();
                        stateCodes.clear();
                        cityValues.clear();
                        cityLabels.clear();
                        stateName = "";
                        spState.setText("");
                        spCity.setText("");
                        break;
                    case R.string.State:
                        // A new state empties the city list and cityName, then stores the region
                        // code as stateName and the id at the same index as stateCode.
                        cityValues.clear();
                        cityLabels.clear();
                        cityName = "";
                        spCity.setText("");
                        spState.setText(stateCodes.get(position));
                        stateName = stateCodes.get(position);
                        stateCode = stateIds.get(position);
                        break;
                    case R.string.City:
                        spCity.setText(cityLabels.get(position));
                        cityName = cityLabels.get(position);
                        break;

                }
                // popupWindow is the popup just built, so the selection closes the list it came
                // from.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // some other visual settings
        popupWindow.setFocusable(true);
        // Uses the width captured by the global layout listener, or WRAP_CONTENT before it has
        // run.
        popupWindow.setWidth(mPopupWindowWidth);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // set the list view as pop up window content
        popupWindow.setContentView(listViewSort);

        return popupWindow;
    }

    /**
     * Used only for FROM_LOGIN: it opens HomeActivity on a cleared task with NO_HISTORY, so Home
     * is not kept once left, then finishes the host. Like onBackClick, it needs fromWhereIndex to
     * be a valid ordinal.
     */
    private void redirect() {
        ActivityNavigationEnum navigationEnum = ActivityNavigationEnum.values()[fromWhereIndex];
        switch (navigationEnum) {
            case FROM_LOGIN:
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(intent, 1001);
                getActivity().finish();
                break;

        }
    }
}
