/*
 * Shows a bottom-anchored picker in which the user chooses a quantity from 1 to 10 and, for a
 * configurable product, two linked options, then reports the choice to the host activity.
 * newInstance packs three option maps and two flags into arguments, onCreate reads them back, and
 * onCreateView binds the layout and calls initWheels. Wheel 1 is filled from the first entry of
 * wheel1Data; each pick on it looks up availabilityData with "label#value" and rebuilds wheel 2
 * from the matching optionData entries. The wheel listeners keep selectedId1, selectedId2 and
 * selectedQuantity current, and Done checks them and passes them on according to fromSource.
 */
package world.mycom.wholesale.fragment;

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
import android.view.WindowManager;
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
import java.util.Set;

import world.mycom.R;
import world.mycom.activity.MyCartActivity;
import world.mycom.ecommerce.activity.ProductDetailActivity;
import world.mycom.model.StoreSortBean;

public class WholeSaleConfigurableDialogFragment extends DialogFragment {
    Context context;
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
    WheelView  mWheelQunatity;
    ArrayList<String> quantities;
    @BindView(R.id.linWheel1)
    LinearLayout linWheel1;
    @BindView(R.id.linWheel2)
    LinearLayout linWheel2;


    /**
     * Maps an attribute label to its "id#value" entries. The first key fills wheel 1, and the
     * second key only names wheel 2.
     */
    LinkedHashMap<String, ArrayList<String>> wheel1Data;
    /**
     * Keyed by "wheel1Label#value". Each value maps an attribute key to the option ids still
     * available for that wheel 1 choice.
     */
    LinkedHashMap<String, HashMap<String, ArrayList<String>>> availabilityData;
    /**
     * Maps an attribute key to all of its "id#value" options, which loadwheel2 filters by the ids
     * from availabilityData.
     */
    LinkedHashMap<String, ArrayList<String>> optionData;
    public HashMap<String, ArrayList<String>> main_filters;

    String lastValue = "";
    int lastIndex = 0;
    ArrayList<StoreSortBean> storeSorts = new ArrayList<StoreSortBean>();
    boolean pendingChange = false;
    /**
     * Parallel lists: position n on wheel 1 shows wheel1Values[n] and stands for wheel1Ids[n].
     */
    ArrayList<String> wheel1Ids = new ArrayList<>();
    ArrayList<String> wheel1Values = new ArrayList<>();

    /**
     * The same pairing for wheel 2. loadwheel2 assigns new lists each time it rebuilds the wheel.
     */
    ArrayList<String> wheel2Ids = new ArrayList<>();
    ArrayList<String> wheel2Values = new ArrayList<>();

    int normalTextSize = 11, selectedTextSize = 17;

    /**
     * Counts the wheel1Data entries handled by initWheel1Data: 1 means the next entry fills wheel
     * 1, and 2 means it labels wheel 2.
     */
    int wheel1Stage = 1;
    /**
     * Empty means nothing is chosen yet. For a configurable product, Done will not finish until
     * both are set.
     */
    String selectedId1 = "", selectedId2 = "";
    /**
     * Starts at "1", the first item of the quantity wheel, so Done without scrolling sends one.
     */
    String selectedQuantity = "1";

    String fromSource = "";
    /**
     * When false, both option rows are hidden and their wheels are never built.
     */
    boolean isConfigProduct = false;
    private boolean checkvisible = true;

    /**
     * configData is stored under "configdata_dup" and read back into wheel1Data, while optionData
     * goes under "configdata". fromProduct becomes fromSource, which picks the receiver of the
     * result. The maps travel as Serializable, so onCreate's casts expect the same map types back.
     */
    public static WholeSaleConfigurableDialogFragment newInstance(LinkedHashMap<String, ArrayList<String>> configData,
                                                                  LinkedHashMap<String, HashMap<String, ArrayList<String>>> avaliabilityData,
                                                                  LinkedHashMap<String, ArrayList<String>> optionData
            , boolean isConfigProduct, String fromProduct) {
        WholeSaleConfigurableDialogFragment configurableDialogFragment = new WholeSaleConfigurableDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("configdata_dup", configData);
        b.putSerializable("configavailability", avaliabilityData);
        b.putSerializable("configdata", optionData);
        b.putBoolean("isConfigProduct", isConfigProduct);
        b.putString("fromProduct", fromProduct);
        configurableDialogFragment.setArguments(b);
        return configurableDialogFragment;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholder content. DialogFragment later places the view returned by onCreateView into
        // this dialog.
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        // A transparent background, full width and bottom gravity make the layout sit along the
        // bottom edge, and it enters with MyAnimation.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every map stays null and isConfigProduct stays false, so only the
        // quantity wheel is built, and fromSource stays empty.
        if (getArguments() != null) {
            this.wheel1Data = (LinkedHashMap<String, ArrayList<String>>) getArguments().getSerializable("configdata_dup");
            this.availabilityData = (LinkedHashMap<String, HashMap<String, ArrayList<String>>>) getArguments().getSerializable("configavailability");
            this.optionData = (LinkedHashMap<String, ArrayList<String>>) getArguments().getSerializable("configdata");
            this.isConfigProduct = getArguments().getBoolean("isConfigProduct");
            this.fromSource = getArguments().getString("fromProduct");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against a throwaway LinearLayout without attaching, so the root's layout params
        // resolve while the dialog takes the view.
        View v = getActivity().getLayoutInflater().inflate(R.layout.layout_configurable_dialog, new LinearLayout(getActivity()), false);
        // Binding must come first because the visibility calls and initWheels use the bound views;
        // context must also be set before any wheel adapter is created.
        ButterKnife.bind(this, v);
        context = getActivity();
        if (!isConfigProduct) {
            linWheel1.setVisibility(View.GONE);
            linWheel2.setVisibility(View.GONE);
        } else {
            linWheel1.setVisibility(View.VISIBLE);
            linWheel2.setVisibility(View.VISIBLE);
        }
        initWheels();
        return v;
    }



    /**
     * Builds the quantity list "1" to "10". For a configurable product it then fills wheel 1 and
     * preloads wheel 2 for wheel 1's first value, and only after that sets the quantity wheel. Any
     * exception, such as an empty wheel 1 list or an entry without '#', is printed and ends setup
     * at that point, so later wheels, the quantity wheel included, stay unconfigured.
     */
    public void initWheels() {
        try {
            quantities = new ArrayList<>();
            for (int i = 1; i<= 10; i++) {
                quantities.add(i + "");
            }

            if (isConfigProduct) {
                initWheel1Data();
                // initWheel1Data must run first: it sets the label tags and wheel1Values that this
                // call reads.
                loadwheel2(mLblWheel1.getTag().toString(), wheel1Values.get(0), mLblWheel2.getTag().toString());
            }
            setQuantityWheel();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Shows the ten quantities three rows at a time in the shared style. The listener maps the
     * picked position back to its string; for example, position 4 gives "5".
     */
    private void setQuantityWheel() {
        mWheelQunatity.setWheelAdapter(new ArrayWheelAdapter(context));
        mWheelQunatity.setSkin(WheelView.Skin.Holo);
        mWheelQunatity.setWheelData(quantities);
        mWheelQunatity.setWheelSize(3);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#116031");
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
            public void onItemSelected(int position, String o) {
                WheelUtils.log("selected_Quantity:" + position);
                selectedQuantity = quantities.get(position);
            }
        });
    }

    /**
     * Cancel notifies ProductDetailActivity when fromSource is "fromProduct" in any letter case,
     * then dismisses. Done defers to doneClickEvent, which dismisses only once the result has been
     * passed on.
     */
    @OnClick({R.id.btnCancel, R.id.btnDone})
    public void onViewClicked(View view) {
        Utils.ButtonClickEffect(view);
        switch (view.getId()) {
            case R.id.btnCancel:
                if (fromSource.equalsIgnoreCase("fromProduct")) {
                    ((ProductDetailActivity) getActivity()).fromDialogFragmentCancleClick();
                } else {
                    MyCartActivity activity = (MyCartActivity) getActivity();
                }
                dismiss();
                break;
            case R.id.btnDone:
                // doneClickEvent dismisses the dialog once the result is sent, so a missing
                // selection shows its toast while the picker is still open.
                doneClickEvent();
                break;
        }
    }

    /**
     * Picks the receiver by fromSource. "fromProduct" sends both ids, their label tags and the
     * quantity to ProductDetailActivity, or empty strings plus the quantity for a plain product.
     * "mycart" sends only the quantity to MyCartActivity, and any other source just dismisses. An
     * exception thrown before dismiss, such as a host of another type, is printed and leaves the
     * dialog open.
     */
    private void doneClickEvent() {
        try {
            if (fromSource.equalsIgnoreCase("fromProduct")) {
                if (isConfigProduct) {
                    // Wheel 1 is checked first, so when neither is chosen the toast names only
                    // wheel 1's label.
                    if (!Utils.isNotNull(selectedId1)) {
                        Utils.showToast(context, getString(R.string.please_select) + " " + mLblWheel1.getTag().toString());
                    } else if (!Utils.isNotNull(selectedId2)) {
                        Utils.showToast(context, getString(R.string.please_select) + " " + mLblWheel2.getTag().toString());
                    } else {
                        ((ProductDetailActivity) getActivity()).fromDialogFragmentDoneClick(selectedId1, mLblWheel1.getTag().toString(), selectedId2, mLblWheel2.getTag().toString(), selectedQuantity);
                        dismiss();
                    }
                } else {
                    ((ProductDetailActivity) getActivity()).fromDialogFragmentDoneClick("", "", "", "", selectedQuantity);
                    dismiss();
                }
            } else if (fromSource.equalsIgnoreCase("mycart")) {
                ((MyCartActivity) getActivity()).fromDialogFragmentDoneClick(selectedQuantity);
                dismiss();
            } else {
                MyCartActivity activity = (MyCartActivity) getActivity();
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks wheel1Data in insertion order, which LinkedHashMap keeps, and stops once wheel1Stage
     * passes 2.
     */
    private void initWheel1Data() {
        Set set = wheel1Data.entrySet();
        Iterator iterator = set.iterator();
        ArrayList<String> idsss = new ArrayList<String>();
        ArrayList<String> valuesss = new ArrayList<String>();

        // The first entry fills wheel 1, the second only labels wheel 2
        while (iterator.hasNext()) {
            Map.Entry me = (Map.Entry) iterator.next();
            String key = String.valueOf(me.getKey());
            ArrayList<String> list = (ArrayList<String>) me.getValue();
            String[] res = (String[]) list.toArray(new String[list.size()]);
            for (int i = 0; i < res.length; i++) {
                // Every entry must split on '#' into at least two parts, or val[1] throws.
                String[] val = res[i].split("#");
                idsss.add(val[0]);
                valuesss.add(val[1]);
            }
            // With keys "A" then "B", "A" becomes wheel 1's text and tag and its entries fill the
            // wheel, while "B" only becomes wheel 2's text and tag.
            if (wheel1Stage == 1) {
                mLblWheel1.setText(key);
                // The tag, not the text, is what loadwheel2 and doneClickEvent read, so a tag is
                // set even when the key is empty.
                if (Utils.isNotNull(key))
                    mLblWheel1.setTag(key);
                else
                    mLblWheel1.setTag("");
                setWheel1(wheel1Data.get(key));
            } else {
                if (Utils.isNotNull(key))
                    mLblWheel2.setTag(key);
                else mLblWheel2.setTag("");
                mLblWheel2.setText(key);
            }
            wheel1Stage++;
            if (wheel1Stage > 2)
                break;
        }
    }

    /**
     * Splits each "id#value" entry, for example "12#X" into id "12" and label "X", and appends the
     * parts to the parallel lists. The labels are then shown three rows at a time.
     */
    private void setWheel1(ArrayList<String> list) {

        // Entries are "id#value" pairs
        for (int i = 0; i < list.size(); i++) {
            String[] val = list.get(i).split("#");
            wheel1Ids.add(val[0]);
            wheel1Values.add(val[1]);
        }

        mWheel1.setWheelAdapter(new ArrayWheelAdapter(context));
        mWheel1.setSkin(WheelView.Skin.Holo);
        mWheel1.setWheelData(wheel1Values);
        mWheel1.setWheelSize(3);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#116031");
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


        // Picking a value records its id and rebuilds wheel 2 for that value; selectedId2 is reset
        // whenever wheel 2 is rebuilt or emptied.
        mWheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                WheelUtils.log("selected-wheel1:" + position);
                Log.d("System out", "ids_1:" + wheel1Ids.get(position));
                Log.d("System out", "values_1:" + wheel1Values.get(position));
                selectedId1 = wheel1Ids.get(position);
                loadwheel2(mLblWheel1.getTag().toString(), wheel1Values.get(position), mLblWheel2.getTag().toString());
            }
        });
    }

    /**
     * Looks up availabilityData with type + "#" + value. For each attribute it keeps the
     * optionData entries whose id appears in the available list, in optionData's order. For
     * example, availability {"S": ["5","7"]} with optionData "S" → ["5#a","6#b","7#c"] yields
     * "5#a" and "7#c", so wheel 2 shows a and c with ids 5 and 7.
     */
    private void loadwheel2(String type, String value, String header) {
        HashMap<String, ArrayList<String>> filters = new HashMap<>();
        if (availabilityData.containsKey(type + "#" + value)) {
            filters = availabilityData.get(type + "#" + value);
            // An empty filter map changes nothing, so wheel 2 and selectedId2 keep their earlier
            // content.
            if (filters.size() > 0) {
                Iterator<Map.Entry<String, ArrayList<String>>> iterator = filters.entrySet().iterator();
                LinkedHashMap<String, ArrayList<String>> m_filters = new LinkedHashMap<>();
                while (iterator.hasNext()) {
                    ArrayList<String> id_list = new ArrayList<>();
                    Map.Entry<String, ArrayList<String>> entry = iterator.next();
                    final String key = String.valueOf(entry.getKey());
                    ArrayList<String> labels = optionData.get(key);
                    final ArrayList<String> value11 = entry.getValue();
                    String[] array = value11.toArray(new String[value11.size()]);

                    String[] finalArray = labels.toArray(new String[labels.size()]);
                    for (int i = 0; i < finalArray.length; i++) {
                        String result = finalArray[i];
                        String[] labelChecks = result.split("#");
                        // Each option is added once per matching id, so a duplicated id in the
                        // availability list adds that option twice.
                        for (int y = 0; y < array.length; y++) {
                            if (array[y].equals(labelChecks[0])) {
                                id_list.add(finalArray[i]);
                            }
                        }
                    }
                    m_filters.put(key, id_list);
                }

                // The options of all attributes are joined into a single wheel 2 list.
                Iterator<Map.Entry<String, ArrayList<String>>> iterator_n = m_filters.entrySet().iterator();
                if (checkvisible) {
                    // New lists replace the old ones, and the wheel 2 listener reads these fields,
                    // so it sees only the new options.
                    this.wheel2Ids = new ArrayList<>();
                    this.wheel2Values = new ArrayList<>();
                    selectedId2 = "";
                    while (iterator_n.hasNext()) {
                        Map.Entry<String, ArrayList<String>> entry_n = iterator_n.next();
                        final String key_n = String.valueOf(entry_n.getKey());
                        ArrayList<String> typelist = entry_n.getValue();
                        String[] finalFilteredList = typelist.toArray(new String[typelist.size()]);
                        for (int x = 0; x < finalFilteredList.length; x++) {
                            final String[] filterdListByKey = finalFilteredList[x].split("#");
                            wheel2Ids.add(filterdListByKey[0]);
                            wheel2Values.add(filterdListByKey[1]);
                        }
                    }
                    setWheel2();
                }
            }
        } else {
            // When the choice has no availability entry wheel 2 is emptied and its selection
            // dropped, so no option of the earlier choice can be picked and Done asks again.
            this.wheel2Ids = new ArrayList<>();
            this.wheel2Values = new ArrayList<>();
            selectedId2 = "";
            setWheel2();
            ArrayList<String> labels = optionData.get(header);
            String[] finalArray = labels.toArray(new String[labels.size()]);
            for (int j = 0; j < finalArray.length; j++) {
                String result = finalArray[j];
                String[] labelChecks = result.split("#");

            }
        }
    }

    /**
     * Rebuilds wheel 2 from wheel2Values with a new adapter, the shared style and a new listener
     * that reads the current wheel2Ids.
     */
    private void setWheel2() {
        mWheel2.setWheelAdapter(new ArrayWheelAdapter(context));
        mWheel2.setSkin(WheelView.Skin.Holo);
        mWheel2.setWheelData(wheel2Values);
        mWheel2.setWheelSize(3);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#116031");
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
            // With a single option nothing needs scrolling, so its id counts as chosen. With zero
            // or several options, selectedId2 is left for the listener.
            if (wheel2Values.size() == 1) {
                selectedId2 = wheel2Ids.get(0);

            }
        }
        mWheel2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                WheelUtils.log("selected-wheel2:" + position);
                Log.d("System out", "ids_2:" + wheel2Ids.get(position));
                Log.d("System out", "values_2:" + wheel2Values.get(position));
                // The position indexes wheel2Ids, which lines up with wheel2Values because both
                // lists were filled together.
                selectedId2 = wheel2Ids.get(position);
            }
        });
    }

}
