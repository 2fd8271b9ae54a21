/*
 * Lets the user pick an ascending or descending sort for a food screen, saves it separately for
 * the landing and listing screens, and reports back to the calling activity. onCreate inflates the
 * sort layout into the base activity's container. It reads the "fromWhere" extra to pick which
 * preference key applies, then restores the radio state from the stored value. The ASC/DESC taps
 * change only the in-memory sortOrder; preferences are written only by Done or by a confirmed
 * reset. Every exit returns result code 2323 with a boolean "call" extra, which is true only after
 * Done and false on close or back.
 */
package world.mycom.food.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import world.mycom.R;
import world.mycom.util.FIlterEnum;
import world.mycom.util.PrefKey;

public class FoodSortActivity extends FoodBaseActivity {

    @BindView(R.id.txt_close_dialog)
    FancyTextview mTxtCloseDialog;
    @BindView(R.id.txt_reset_data)
    FancyTextview mTxtResetData;
    @BindView(R.id.txtAsc)
    FancyTextview txtAsc;
    @BindView(R.id.txtDesc)
    FancyTextview txtDesc;
    @BindView(R.id.txt_shop_filter_done)
    FancyTextview mTxtShopFilterDone;

    /**
     * Holds "ASC", "DESC" or "" (no order); it starts from the stored preference and changes on
     * each tap.
     */
    String sortOrder = "";
    String fromWhere = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is attached to frame_container_shop (attachToRoot true), so ButterKnife binds
        // against the inflated subtree, not the whole window.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);

        View activityView = getLayoutInflater().inflate(R.layout.activity_shop_sort, contentFrameLayout, true);
        ButterKnife.bind(this, activityView);

        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);

        filterEnum = FIlterEnum.SORT;

        // Any value other than the landing title, compared case-insensitively, falls through to
        // the listing key; Done and reset use the same test, so all three read and write the same
        // key.
        fromWhere = getIntent().getExtras().getString("fromWhere");
        if (fromWhere.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            sortOrder = Pref.getValue(this, PrefKey.KEY_LANDING_SORT, "");
        } else {
            sortOrder = Pref.getValue(this, PrefKey.KEY_LISTING_SORT, "");
        }

        // The stored value is matched case-insensitively. For example, "asc" checks txtAsc, while
        // "" or an unknown value leaves both options unchecked.
        if (sortOrder.equalsIgnoreCase("ASC")) {
            setCompoundDrawble(txtAsc, true);
        } else if (sortOrder.equalsIgnoreCase("DESC")) {
            setCompoundDrawble(txtDesc, true);
        } else {
            setCompoundDrawble(txtDesc, false);
            setCompoundDrawble(txtAsc, false);
        }

        // A tap updates the radios and the in-memory order only; nothing is saved until Done.
        txtAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);
                setCompoundDrawble(txtAsc, true);
                setCompoundDrawble(txtDesc, false);
                sortOrder = "ASC";
            }
        });
        txtDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);
                setCompoundDrawble(txtAsc, false);
                setCompoundDrawble(txtDesc, true);
                sortOrder = "DESC";
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
    }

    /**
     * Discards any unsaved tap; "call" false tells the caller nothing changed.
     */
    @OnClick(R.id.txt_close_dialog)
    public void onMTxtCloseDialogClicked(View view) {
        Utils.ButtonClickEffect(view);
        Intent intent = new Intent();
        intent.putExtra("call", false);
        setResult(2323, intent);
        finish();
    }

    /**
     * A confirmation dialog guards the reset; only OK calls reset(), and Cancel just dismisses.
     */
    @OnClick(R.id.txt_reset_data)
    public void onMTxtResetDataClicked(View view) {
        Utils.ButtonClickEffect(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(FoodSortActivity.this, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.are_you_sure_reset_filter_data));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reset();
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Saves sortOrder under the key for this screen. If the user never picked an order and nothing
     * was stored, "" is saved. "call" true tells the caller to reload.
     */
    @OnClick(R.id.txt_shop_filter_done)
    public void onMTxtShopFilterDoneClicked(View view) {
        Utils.ButtonClickEffect(view);
        if (fromWhere.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT, sortOrder);
        } else {
            Pref.setValue(this, PrefKey.KEY_LISTING_SORT, sortOrder);
        }

        Intent intent = new Intent();
        intent.putExtra("call", true);
        setResult(2323, intent);
        finish();
    }

    /**
     * Clears both the field and the stored preference at once without finishing. The cleared value
     * therefore stays saved even if the user then closes or goes back.
     */
    private void reset() {
        if (fromWhere.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())) {
            sortOrder = "";
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT, "");
        } else {
            sortOrder = "";
            Pref.setValue(this, PrefKey.KEY_LISTING_SORT, "");
        }
        setCompoundDrawble(txtDesc, false);
        setCompoundDrawble(txtAsc, false);
    }

    /**
     * Puts the checked or unchecked radio drawable in the left slot and clears the top, right and
     * bottom drawables.
     */
    private void setCompoundDrawble(FancyTextview textView, boolean b) {
        if (b) {
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable((R.drawable.food_radio_checked)), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable((R.drawable.food_radio_unchecked)), null, null, null);
        }
    }

    /**
     * Back returns the same "call" false result as the close button rather than the default
     * cancel.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("call", false);
        setResult(2323, intent);
        finish();
    }
}
