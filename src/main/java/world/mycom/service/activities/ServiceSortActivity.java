/*
 * Presents an ascending or descending sort choice inside the base service screen and returns a
 * result to whoever started it. onCreate inflates the layout into the frame container, reads the
 * saved choice from the landing or listing preference key depending on the "fromWhere" extra, and
 * marks the matching option. Tapping an option changes only the in-memory sortValue; the
 * preference is written only by Done or by a confirmed reset. Close, Done and back all finish with
 * result code 2323 and a boolean "call" extra, which is true only after Done.
 */
package world.mycom.service.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

public class ServiceSortActivity extends ServiceBaseActivity {

    @BindView(R.id.txt_close_dialog)
    FancyTextview mTxtCloseDialog;
    @BindView(R.id.txt_reset_data)
    FancyTextview mTxtResetData;
    @BindView(R.id.txt_shop_filter_done)
    FancyTextview mTxtShopFilterDone;
    @BindView(R.id.txtAsc)
    FancyTextview txtAsc;
    @BindView(R.id.txtDesc)
    FancyTextview txtDesc;
    /**
     * sortValue holds "ASC", "DESC" or "" for no sort; it starts as the stored value and is what
     * Done persists.
     */
    String sortValue = "";
    /**
     * fromWhere is compared case-insensitively with FIlterEnum.LANDING's title in onCreate, Done
     * and reset; any other value selects the listing key.
     */
    String fromWhere = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup mStubFrame = (ViewGroup) findViewById(R.id.frame_container_shop);
        // With attachToRoot true, inflate adds the sort layout to mStubFrame and returns the
        // frame, so binding searches the views under the frame.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_shop_sort, mStubFrame, true));

        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);

        filter = FIlterEnum.SORT;
        fromWhere = getIntent().getExtras().getString("fromWhere");

        if(fromWhere.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            sortValue  =  Pref.getValue(this, PrefKey.KEY_LANDING_SORT, "");
        } else{
            sortValue  =  Pref.getValue(this, PrefKey.KEY_LISTING_SORT, "");
        }

        // A stored value matching neither label, such as "", leaves both options unchecked; in the
        // ASC or DESC case only the matching option's drawable is changed.
        if(sortValue.equalsIgnoreCase("ASC")){
            setCompoundDrawble(txtAsc, true);
        } else if(sortValue.equalsIgnoreCase("DESC")){
            setCompoundDrawble(txtDesc, true);
        } else{
            setCompoundDrawble(txtDesc, false);
            setCompoundDrawble(txtAsc, false);
        }

        // Choosing an option checks it, unchecks the other and records the label, but nothing
        // reaches preferences until Done is tapped.
        txtAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);

                setCompoundDrawble(txtAsc, true);
                setCompoundDrawble(txtDesc, false);

                sortValue = "ASC";
            }
        });

        txtDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);

                setCompoundDrawble(txtAsc, false);
                setCompoundDrawble(txtDesc, true);

                sortValue = "DESC";
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
    }

    @OnClick(R.id.txt_close_dialog)
    public void onMTxtCloseDialogClicked(View view) {
        Utils.ButtonClickEffect(view);

        Intent intent = new Intent();
        intent.putExtra("call", false);
        // All exits share code 2323, and the caller tells them apart by the "call" extra; false
        // here means no new sort was applied.
        setResult(2323, intent);
        finish();
    }

    @OnClick(R.id.txt_reset_data)
    public void onMTxtResetDataClicked(View view) {
        Utils.ButtonClickEffect(view);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.are_you_sure_reset_filter_data));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // reset runs only when the user confirms with OK; Cancel just dismisses the
                // dialog.
                reset();
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.txt_shop_filter_done)
    public void onMTxtShopFilterDoneClicked(View view) {
        Utils.ButtonClickEffect(view);
        
        // Stores the choice under the key that fromWhere selects: e.g. opened from landing with
        // ASC tapped, KEY_LANDING_SORT becomes "ASC" and the caller receives call=true.
        if(fromWhere.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT , sortValue);
        } else{
            Pref.setValue(this, PrefKey.KEY_LISTING_SORT , sortValue);
        }

        Intent intent = new Intent();
        intent.putExtra("call", true);
        setResult(2323, intent);
        finish();

    }

    /**
     * Clears both the in-memory choice and the stored value at once but keeps the screen open,
     * with both options shown unchecked.
     */
    private void reset(){
        if(fromWhere.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            sortValue = "";
            Pref.setValue(this, PrefKey.KEY_LANDING_SORT , "");
        } else{
            sortValue = "";
            Pref.setValue(this, PrefKey.KEY_LISTING_SORT , "");
        }
        setCompoundDrawble(txtDesc, false);
        setCompoundDrawble(txtAsc, false);
    }

    /**
     * Only the left compound drawable is set, to the checked or unchecked radio icon; the top,
     * right and bottom drawables are removed.
     */
    private void setCompoundDrawble(FancyTextview textView, boolean checked){
        if(checked){
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.service_radio_checked), null, null, null);
        } else{
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.service_radio_unchecked), null, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("call", false);
        setResult(2323, intent);
        finish();
    }
}
