/*
 * Lets the user pick an ascending or descending sort order and stores it under one of two
 * preference keys. The "fromWhere" extra picks the key: the landing key when it matches
 * FIlterEnum.LANDING's title ignoring case, the listing key otherwise. onCreate loads the saved
 * order and sets the radio icons. The asc and desc taps change only the in-memory sortOrder, and
 * only Done writes it to preferences. Close, back and Done all finish with result code 2323 and a
 * boolean "call" extra that is true only for Done.
 */
package world.mycom.shop.activity;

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

public class ShopSortActivity extends ShopBaseActivity {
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
     * Set by this class to "ASC", "DESC" or "" for no order.
     */
    String sortOrder ="";
    /**
     * Decides which preference key every load, save and reset uses.
     */
    String filterSource = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup) findViewById(R.id.frame_container_shop);
        View rootView = getLayoutInflater().inflate(R.layout.activity_shop_sort, contentView, true);
        ButterKnife.bind(this, rootView);

        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);

        // Marks SORT in the inherited selectedFilter field.
        selectedFilter = FIlterEnum.SORT;

        Bundle bundle = getIntent().getExtras();
        filterSource = bundle.getString("fromWhere");


        if(filterSource.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            sortOrder = Pref.getValue(ShopSortActivity.this, PrefKey.KEY_LANDING_SORT,"");
        }else{
            sortOrder = Pref.getValue(ShopSortActivity.this, PrefKey.KEY_LISTING_SORT,"");
        }

        // Matching ignores case, so a stored "asc" checks txtAsc. The DESC branch checks only
        // txtDesc and leaves the other icon untouched. Any other value, including "", unchecks
        // both.
        if(sortOrder.equalsIgnoreCase("ASC")){
            setCompoundDrawble(txtAsc,true);

        }else if(sortOrder.equalsIgnoreCase("DESC")){
            setCompoundDrawble(txtDesc,true);
        }
        else{
            setCompoundDrawble(txtDesc,false);
            setCompoundDrawble(txtAsc,false);
        }

        // Each tap checks one icon, unchecks the other and updates sortOrder without saving it.
        txtAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                setCompoundDrawble(txtAsc,true);
                setCompoundDrawble(txtDesc,false);
                sortOrder = "ASC";
            }
        });

        txtDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ButtonClickEffect(v);
                setCompoundDrawble(txtAsc,false);
                setCompoundDrawble(txtDesc,true);
                sortOrder = "DESC";
            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);


    }


    @OnClick(R.id.txt_close_dialog)
    public void onMTxtCloseDialogClicked(View v) {
        Utils.ButtonClickEffect(v);

        Intent intent = new Intent();
        intent.putExtra("call",false);
        // Same code and false flag as onBackPressed, so closing and going back return identical
        // results.
        setResult(2323,intent);
        finish();
    }

    @OnClick(R.id.txt_reset_data)
    public void onMTxtResetDataClicked(View v) {
        Utils.ButtonClickEffect(v);

        // The reset runs only when OK is pressed; cancel just dismisses the dialog and changes
        // nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.are_you_sure_reset_filter_data));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                reset();
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();



    }

    @OnClick(R.id.txt_shop_filter_done)
    public void onMTxtShopFilterDoneClicked(View v) {
        Utils.ButtonClickEffect(v);
        // Writes sortOrder to the key chosen by the source. It is "" if nothing was picked and not
        // reset, so Done then stores an empty order.
        if(filterSource.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            Pref.setValue(ShopSortActivity.this,PrefKey.KEY_LANDING_SORT,sortOrder);
        }else{
            Pref.setValue(ShopSortActivity.this,PrefKey.KEY_LISTING_SORT,sortOrder);
        }
        Intent intent = new Intent();
        intent.putExtra("call",true);
        setResult(2323,intent);
        finish();
    }

    /**
     * Both branches clear sortOrder and differ only in the key. Unlike the asc and desc taps, this
     * saves at once, so closing afterwards still leaves the stored order empty.
     */
    private void reset(){
        if(filterSource.equalsIgnoreCase(FIlterEnum.LANDING.getTitle())){
            sortOrder = "";
            Pref.setValue(ShopSortActivity.this, PrefKey.KEY_LANDING_SORT,"");
        }else{
            sortOrder = "";
            Pref.setValue(ShopSortActivity.this, PrefKey.KEY_LISTING_SORT,"");
        }


        setCompoundDrawble(txtDesc,false);
        setCompoundDrawble(txtAsc,false);
    }

    /**
     * Only the left drawable is set; top, right and bottom are passed as null and so cleared.
     */
    private void setCompoundDrawble(FancyTextview textView,boolean isChecked) {
        if(isChecked){
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_checked),null,null,null);
        }else{
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_unchecked),null,null,null);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("call",false);
        setResult(2323,intent);
        finish();
    }
}
