/*
 * Shows a bottom-anchored dialog with up to two option wheels and a quantity wheel from 1 to 10,
 * and hands the chosen option ids, their labels and the quantity back to the hosting activity.
 * newInstance packs the option maps, the configurable flag and a source string into arguments, and
 * onCreate reads them back. onCreateView then binds the views, styles the buttons by source and
 * calls initWheels. Wheel 1 is filled from the first label in configDupData, and each selection on
 * it rebuilds wheel 2 from availabilityMap and configData, so wheel 2 lists only the options
 * available for the wheel-1 value. On Done, the class of the hosting activity must match source,
 * because the fragment casts getActivity() to the type that source names.
 */
package world.mycom.ecommerce.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Utils;
import com.bv.commonlibrary.wheel.adapter.ArrayWheelAdapter;
import com.bv.commonlibrary.wheel.util.WheelUtils;
import com.bv.commonlibrary.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import world.mycom.R;
import world.mycom.activity.MyCartActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.model.StoreSortBean;
import world.mycom.wholesale.activity.WholeSaleProductDetailActivity;

public class ConfigurableDialogFragment extends DialogFragment {

    @BindView(R.id.btnCancel)
    FancyButton mBtnCancel;

    @BindView(R.id.btnDone)
    FancyButton mBtnDone;

    @BindView(R.id.lblWheel1)
    FancyTextview mLblWheel1;
    @BindView(R.id.wheel1)
    WheelView mWheel1;

    @BindView(R.id.lblWheel2)
    FancyTextview mLblWheel2;
    @BindView(R.id.wheel2)
    WheelView mWheel2;

    @BindView(R.id.txtQuantity)
    FancyTextview mTxtQuantity;
    @BindView(R.id.wheelQunatity)
    WheelView mWheelQunatity;

    @BindView(R.id.linWheel1)
    LinearLayout linWheel1;
    @BindView(R.id.linWheel2)
    LinearLayout linWheel2;

    public HashMap<String, ArrayList<String>> main_filters;

    Context context;
    String sortKey = "";
    int counter = 0;
    ArrayList<StoreSortBean> sortBeans = new ArrayList<>();
    boolean flag = false;

    /**
     * These are parallel lists: index i of wheel1Ids is the id of the text at index i of
     * wheel1Values, which is what the wheel shows. The selection listeners map a wheel position
     * back to an id through them, and the wheel-2 pair works the same way.
     */
    ArrayList<String> wheel1Ids = new ArrayList<>();
    ArrayList<String> wheel1Values = new ArrayList<>();
    ArrayList<String> wheel2Ids = new ArrayList<>();
    ArrayList<String> wheel2Values = new ArrayList<>();
    /**
     * Holds the texts "1" to "10", built by initWheels; the quantity wheel's positions index into
     * it.
     */
    ArrayList<String> quantityList;
    int normalTextSize = 11;
    int selectedTextSize = 17;
    /**
     * Counts the labels that initWheel1Data has read: 1 while it reads the first label, which
     * drives wheel 1, and 2 for the second, which only names wheel 2.
     */
    int wheelIndex = 1;

    /**
     * Both ids start empty; for a configurable product, doneClickEvent refuses Done until both ids
     * are chosen.
     */
    String selectedWheel1Id = "";
    String selectedWheel2Id = "";
    /**
     * Starts at "1", so a Done without touching the quantity wheel sends quantity 1.
     */
    String selectedQuantity = "1";
    /**
     * Compared case-insensitively against "fromProduct", "fromWholeSale" and "mycart" to pick the
     * host activity type; "fromWholeSale" also switches the colours.
     */
    String source = "";
    boolean configProduct = false;
    LinkedHashMap<String, HashMap<String, ArrayList<String>>> availabilityMap;//label#value -> (label -> available option ids)
    LinkedHashMap<String, ArrayList<String>> configData;//label -> [option_id#option_value]
    LinkedHashMap<String, ArrayList<String>> configDupData;//label -> [option_id#option_value]
    /**
     * Gates the rebuild of wheel 2 in loadwheel2; it starts true and this class never changes it.
     */
    private boolean checkvisible = true;

    public ConfigurableDialogFragment() {
    }

    /**
     * The argument keys written here must match the keys that onCreate reads, and the casts there
     * rely on these exact map types.
     */
    public static ConfigurableDialogFragment newInstance(LinkedHashMap<String, ArrayList<String>> configDupData, LinkedHashMap<String, HashMap<String, ArrayList<String>>> availabilityMap, LinkedHashMap<String, ArrayList<String>> configData, boolean configProduct, String source) {
        ConfigurableDialogFragment fragment = new ConfigurableDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("configdata_dup", configDupData);
        args.putSerializable("configavailability", availabilityMap);
        args.putSerializable("configdata", configData);
        args.putBoolean("isConfigProduct", configProduct);
        args.putString("fromProduct", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout parent = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(param);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(parent);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: the product is not configurable,
        // source is empty and the maps are null.
        if (getArguments() != null) {
            configDupData = (LinkedHashMap<String, ArrayList<String>>) getArguments().getSerializable("configdata_dup");
            availabilityMap = (LinkedHashMap<String, HashMap<String, ArrayList<String>>>) getArguments().getSerializable("configavailability");
            configData = (LinkedHashMap<String, ArrayList<String>>) getArguments().getSerializable("configdata");
            configProduct = getArguments().getBoolean("isConfigProduct");
            source = getArguments().getString("fromProduct");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // Inflates against a throwaway LinearLayout with attachToRoot false, so that the XML
        // root's layout params are resolved without attaching the view to any parent.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.layout_configurable_dialog, new LinearLayout(getActivity()), false);

        // Must run before any bound field is used, since everything below reads the wheels and
        // labels.
        ButterKnife.bind(this, rootView);
        context = getActivity();

        // Non-configurable products hide both option rows, which leaves only the quantity wheel.
        if (!configProduct) {
            linWheel1.setVisibility(View.GONE);
            linWheel2.setVisibility(View.GONE);
        } else {
            linWheel1.setVisibility(View.VISIBLE);
            linWheel2.setVisibility(View.VISIBLE);
        }

        if (source.equalsIgnoreCase("fromWholeSale")) {
            mBtnCancel.setTextColor(Color.parseColor("#31803e"));
            mBtnDone.setBackgroundResource(R.drawable.ws_green_bg_corner);

        } else {
            mBtnCancel.setTextColor(Color.parseColor("#116031"));
            mBtnDone.setBackgroundResource(R.drawable.ecom_green_bg_corner);
        }

        // Runs last because the wheel styles depend on source and the wheel setup depends on
        // configProduct, both of which are set by now.
        initWheels();
        return rootView;
    }


    /**
     * Builds the quantity list, fills wheel 1 for configurable products, preloads wheel 2 and then
     * sets up the quantity wheel. An exception anywhere, such as an option entry without a '#'
     * part, skips the rest of this setup, including the quantity wheel, and is only printed.
     */
    public void initWheels() {
        try {
            quantityList = new ArrayList<>();
            for (int i = 1; i <= 10; i++) {
                quantityList.add(i + "");
            }
            if (configProduct) {
                initWheel1Data();
                // Runs after initWheel1Data has set both label tags, and preloads wheel 2 for the
                // first wheel-1 value, so that wheel 2 matches wheel 1's first entry before any
                // scrolling.
                loadwheel2(mLblWheel1.getTag().toString(), wheel1Values.get(0), mLblWheel2.getTag().toString());
            }
            setQuantityWheel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the quantities three rows at a time with the same style as the option wheels. The
     * listener turns a position into text, so position 2 stores "3".
     */
    private void setQuantityWheel() {
        mWheelQunatity.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        mWheelQunatity.setSkin(WheelView.Skin.Holo);
        mWheelQunatity.setWheelData(quantityList);  // 数据集合

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        mWheelQunatity.setWheelSize(3);     //  显示数量

        if (source.equalsIgnoreCase("fromWholeSale")) {
            style.selectedTextColor = Color.parseColor("#31803e");
        } else {
            style.selectedTextColor = Color.parseColor("#116031");
        }
        style.textColor = Color.parseColor("#606161");
        style.selectedTextSize = selectedTextSize;
        style.textSize = normalTextSize;
        style.holoBorderColor = Color.parseColor("#595a5a");
        style.backgroundColor = Color.parseColor("#ffffff");
        style.selectedItemBg = Color.parseColor("#f3f3f3");
        style.normalItemBg = Color.WHITE;
        style.UBUNTU_LIGHT_TYPEFACE = Utils.getUbuntuLight(context);
        style.UBUNTU_MEDIUM_TYPEFACE = Utils.getUbuntuMedium(context);
        mWheelQunatity.setStyle(style);

        mWheelQunatity.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                WheelUtils.log("selected_Quantity:" + position);
                selectedQuantity = quantityList.get(position);

            }
        });




    }

    /**
     * Both buttons arrive here, and the id picks the branch. Cancel tells the product detail
     * activity that matches source and then always dismisses, while Done leaves any dismissal to
     * doneClickEvent.
     */
    @OnClick({R.id.btnCancel, R.id.btnDone})
    public void onViewClicked(View view) {
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {
            case R.id.btnCancel:
                if (source.equalsIgnoreCase("fromProduct")) {
                    // For "fromProduct" the host must be a ProductDetailActivity, otherwise this
                    // cast throws.
                    ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                    activity.fromDialogFragmentCancleClick();
                } else if (source.equalsIgnoreCase("fromWholeSale")) {
                    WholeSaleProductDetailActivity activity = (WholeSaleProductDetailActivity) getActivity();
                    activity.fromDialogFragmentCancleClick();
                } else {
                    MyCartActivity activity = (MyCartActivity) getActivity();
                }
                dismiss();
                break;
            case R.id.btnDone:
                // doneClickEvent dismisses the dialog once the result is sent, so a "please select"
                // toast shows while the picker is still open.
                doneClickEvent();
                break;
        }

    }

    /**
     * For "fromProduct" and "fromWholeSale" with a configurable product, it checks the wheel-1 id
     * and then the wheel-2 id, and shows a toast that names the missing label's tag. Otherwise it
     * passes each wheel's id and label plus the quantity to the host and dismisses. "mycart" sends
     * only the quantity. Any other source just dismisses. An exception is printed, and the dialog
     * stays open.
     */
    private void doneClickEvent() {
        try {
            if (source.equalsIgnoreCase("fromProduct")) {
                if (configProduct) {
                    // The checks run in wheel order, so when both ids are missing the toast names
                    // the wheel-1 label.
                    if (!Utils.isNotNull(selectedWheel1Id)) {
                        Utils.showToast(context, getString(R.string.please_select) + " " + mLblWheel1.getTag().toString());
                    } else if (!Utils.isNotNull(selectedWheel2Id)) {
                        Utils.showToast(context, getString(R.string.please_select)
                                + " " + mLblWheel2.getTag().toString());
                    } else {
                        ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                        activity.fromDialogFragmentDoneClick(selectedWheel1Id, mLblWheel1.getTag().toString(),
                                selectedWheel2Id, mLblWheel2.getTag().toString(), selectedQuantity);
                        dismiss();
                    }
                } else {
                    ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                    // Four empty strings stand for "no options" when the product has no
                    // configurable attributes.
                    activity.fromDialogFragmentDoneClick("", "", "", "", selectedQuantity);
                    dismiss();
                }
            } else if (source.equalsIgnoreCase("fromWholeSale")) {
                if (configProduct) {
                    if (!Utils.isNotNull(selectedWheel1Id)) {
                        Utils.showToast(context, getString(R.string.please_select)
                                + " " + mLblWheel1.getTag().toString());
                    } else if (!Utils.isNotNull(selectedWheel2Id)) {
                        Utils.showToast(context, getString(R.string.please_select)
                                + " " + mLblWheel2.getTag().toString());
                    } else {
                        WholeSaleProductDetailActivity activity = (WholeSaleProductDetailActivity) getActivity();
                        activity.fromDialogFragmentDoneClick(selectedWheel1Id, mLblWheel1.getTag().toString(),
                                selectedWheel2Id, mLblWheel2.getTag().toString(), selectedQuantity);
                        dismiss();
                    }
                } else {
                    WholeSaleProductDetailActivity activity = (WholeSaleProductDetailActivity) getActivity();
                    activity.fromDialogFragmentDoneClick("", "", "", "", selectedQuantity);
                    dismiss();
                }
            } else if (source.equalsIgnoreCase("mycart")) {
                MyCartActivity activity = (MyCartActivity) getActivity();
                activity.fromDialogFragmentDoneClick(selectedQuantity);
                dismiss();
            } else {
                // An unrecognised source sends nothing and only closes the dialog.
                MyCartActivity activity = (MyCartActivity) getActivity();
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks configDupData in its LinkedHashMap insertion order and stops after two labels. The
     * first label names wheel 1 and supplies its options, while the second only names wheel 2,
     * whose options come from loadwheel2. For example, {"Color": [...], "Size": [...]} puts Color
     * on wheel 1 and the label Size on wheel 2.
     */
    private void initWheel1Data() {

        Iterator it = configDupData.entrySet().iterator();
        ArrayList<String> total_ids = new ArrayList<>();
        ArrayList<String> total_values = new ArrayList<>();

        while (it.hasNext()) {
            Map.Entry<String, ArrayList<String>> pair = (Map.Entry<String, ArrayList<String>>) it.next();
            String key = String.valueOf(pair.getKey());
            ArrayList<String> values = pair.getValue();
            String valuesArray[] = new String[values.size()];
            valuesArray = values.toArray(valuesArray);

            for (int i = 0; i < valuesArray.length; i++) {
                // Each option must have the form id#value; an entry without '#' throws when
                // codes[1] is read, and initWheels catches that.
                String codes[] = valuesArray[i].split("#");
                total_ids.add(codes[0]);
                total_values.add(codes[1]);
            }
            if (wheelIndex == 1) {
                mLblWheel1.setText(key);
                if (Utils.isNotNull(key)) {
                    // Later code reads the label from this tag, not from the text, and uses it in
                    // the availabilityMap key and the Done toast and result.
                    mLblWheel1.setTag(key);
                } else {
                    mLblWheel1.setTag("");
                }

                setWheel1(configDupData.get(key));

            } else {
                if (Utils.isNotNull(key)) {
                    mLblWheel2.setTag(key);
                } else {
                    mLblWheel2.setTag("");
                }

                mLblWheel2.setText(key);
            }
            wheelIndex++;
            if (wheelIndex > 2) {
                break;
            }
        }

    }

    /**
     * Splits each "id#value" entry into the parallel lists, so "12#Red" stores id "12" and shows
     * "Red". The wheel shows three rows, and on selection the listener records the id and rebuilds
     * wheel 2. The lists are appended to and never cleared here.
     */
    private void setWheel1(ArrayList<String> wheel2_values) {
        for (int i = 0; i < wheel2_values.size(); i++) {
            String codes[] = wheel2_values.get(i).split("#");
            wheel1Ids.add(codes[0]);
            wheel1Values.add(codes[1]);

        }
        mWheel1.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        mWheel1.setSkin(WheelView.Skin.Holo);
        mWheel1.setWheelData(wheel1Values);  // 数据集合

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        mWheel1.setWheelSize(3);     //  显示数量


        if (source.equalsIgnoreCase("fromWholeSale")) {
            style.selectedTextColor = Color.parseColor("#31803e");
        } else {
            style.selectedTextColor = Color.parseColor("#116031");
        }
        style.textColor = Color.parseColor("#606161");
        style.selectedTextSize = selectedTextSize;
        style.textSize = normalTextSize;
        style.holoBorderColor = Color.parseColor("#595a5a");
        style.backgroundColor = Color.parseColor("#ffffff");
        style.selectedItemBg = Color.parseColor("#f3f3f3");
        style.normalItemBg = Color.WHITE;
        style.UBUNTU_LIGHT_TYPEFACE = Utils.getUbuntuLight(context);
        style.UBUNTU_MEDIUM_TYPEFACE = Utils.getUbuntuMedium(context);
        mWheel1.setStyle(style);


        mWheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                WheelUtils.log("selected-wheel1:" + position);
                Log.d("System out", "ids_1:" + wheel1Ids.get(position));
                Log.d("System out", "values_1:" + wheel1Values.get(position));

                selectedWheel1Id = wheel1Ids.get(position);
                // Rebuilding wheel 2 on every wheel-1 change keeps its options, and the reset of
                // selectedWheel2Id, in step with the chosen wheel-1 value.
                loadwheel2(mLblWheel1.getTag().toString(), wheel1Values.get(position), mLblWheel2.getTag().toString());
            }
        });
    }


    /**
     * Looks up availabilityMap with a "label#value" key, such as "Color#Red". For each label in
     * the matching entry, it keeps the configData options whose id is in the available id list, in
     * configData order. For example, available ids ["5","7"] against Size ["5#S","6#M","7#L"] give
     * S and L. All kept options are then flattened into the wheel-2 lists and the wheel is
     * redrawn.
     */
    private void loadwheel2(String wheel1Label, String wheel1SelectedValue, String wheel2Label) {
        HashMap<String, ArrayList<String>> wheel2AvailableData = new HashMap<>();
        // The key uses the displayed value text, not the option id, so availabilityMap must be
        // keyed by label and value text.
        if (availabilityMap.containsKey(wheel1Label + "#" + wheel1SelectedValue)) {
            wheel2AvailableData = availabilityMap.get(wheel1Label + "#" + wheel1SelectedValue);
            // An entry that is present but empty leaves wheel 2 and selectedWheel2Id unchanged.
            if (wheel2AvailableData.size() > 0) {

                Iterator it = wheel2AvailableData.entrySet().iterator();
                LinkedHashMap<String, ArrayList<String>> optionDupdata = new LinkedHashMap<>();

                while (it.hasNext()) {
                    ArrayList<String> dup_data = new ArrayList<>();
                    Map.Entry<String, ArrayList<String>> pair = (Map.Entry<String, ArrayList<String>>) it.next();
                    String key = String.valueOf(pair.getKey());
                    // Every label in the availability entry must also be a key of configData,
                    // otherwise config_values is null and the size call below throws.
                    ArrayList<String> config_values = configData.get(key);
                    ArrayList<String> pairValue = pair.getValue();

                    String[] pairArray = new String[pairValue.size()];
                    pairArray = pairValue.toArray(pairArray);

                    String[] config_valuesArray = new String[config_values.size()];
                    config_valuesArray = config_values.toArray(config_valuesArray);


                    // Matches on the id before '#'; an id listed twice in the available list adds
                    // that option twice.
                    for (int i = 0; i < config_valuesArray.length; i++) {

                        String test[] = config_valuesArray[i].split("#");

                        for (int j = 0; j < pairArray.length; j++) {
                            if (pairArray[j].equals(test[0])) {
                                dup_data.add(config_valuesArray[i]);
                            }
                        }
                    }

                    optionDupdata.put(key, dup_data);
                }


                Iterator iterator = optionDupdata.entrySet().iterator();
                if (checkvisible) {
                    // Fresh lists and a cleared selection ensure that no option from the previous
                    // wheel-1 value survives the rebuild.
                    wheel2Ids = new ArrayList<>();
                    wheel2Values = new ArrayList<>();
                    selectedWheel2Id = "";
                    // When the entry holds several labels, their options are joined onto one wheel
                    // in HashMap iteration order, which is unspecified.
                    while (iterator.hasNext()) {
                        Map.Entry pair = (Map.Entry) iterator.next();
                        String key = String.valueOf(pair.getKey());
                        ArrayList<String> values = (ArrayList<String>) pair.getValue();
                        String valuesArray[] = new String[values.size()];
                        valuesArray = values.toArray(valuesArray);

                        for (int i = 0; i < valuesArray.length; i++) {
                            String codes[] = valuesArray[i].split("#");
                            wheel2Ids.add(codes[0]);
                            wheel2Values.add(codes[1]);
                        }
                    }

                    setWheel2();
                }
            }
        } else {

            // No availability entry for the chosen value: wheel 2 is emptied and its id cleared,
            // so no option of the earlier value can be picked and Done asks for a choice.
            wheel2Ids = new ArrayList<>();
            wheel2Values = new ArrayList<>();
            selectedWheel2Id = "";
            setWheel2();

            ArrayList<String> wheel2_values = configData.get(wheel2Label);
            String valuesArray[] = new String[wheel2_values.size()];
            valuesArray = wheel2_values.toArray(valuesArray);
            for (int i = 0; i < valuesArray.length; i++) {
                String codes[] = valuesArray[i].split("#");
            }


        }


    }


    /**
     * Redraws wheel 2 from the current wheel2Values with the shared wheel style, and installs a
     * new listener that indexes the current wheel2Ids.
     */
    private void setWheel2() {

        mWheel2.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        mWheel2.setSkin(WheelView.Skin.Holo);
        mWheel2.setWheelData(wheel2Values);  // 数据集合

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        mWheel2.setWheelSize(3);     //  显示数量

        if (source.equalsIgnoreCase("fromWholeSale")) {
            style.selectedTextColor = Color.parseColor("#31803e");
        } else {
            style.selectedTextColor = Color.parseColor("#116031");
        }

        style.textColor = Color.parseColor("#606161");
        style.selectedTextSize = selectedTextSize;
        style.textSize = normalTextSize;
        style.holoBorderColor = Color.parseColor("#595a5a");
        style.backgroundColor = Color.parseColor("#ffffff");
        style.selectedItemBg = Color.parseColor("#f3f3f3");
        style.normalItemBg = Color.WHITE;
        style.UBUNTU_LIGHT_TYPEFACE = Utils.getUbuntuLight(context);
        style.UBUNTU_MEDIUM_TYPEFACE = Utils.getUbuntuMedium(context);
        mWheel2.setStyle(style);

        if (wheel2Values != null) {
            // With exactly one option, for example id "9", selectedWheel2Id becomes "9"
            // immediately, so Done succeeds without scrolling. With zero or several options, the
            // id stays as the caller reset it until the user selects an option.
            if (wheel2Values.size() == 1) {
                selectedWheel2Id = wheel2Ids.get(0);
            }
        }


        mWheel2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                WheelUtils.log("selected-wheel2:" + position);
                Log.d("System out", "ids_2:" + wheel2Ids.get(position));
                Log.d("System out", "values_2:" + wheel2Values.get(position));
                // Reads the list fields at click time, so after a rebuild a position refers to the
                // new wheel-2 options.
                selectedWheel2Id = wheel2Ids.get(position);

            }
        });


    }


}
