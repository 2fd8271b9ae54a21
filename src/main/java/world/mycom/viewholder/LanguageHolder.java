/*
 * Keeps a language row's flag image, title text, check indicator view and parent layout, bound by
 * ButterKnife in the constructor so an adapter can show and mark the chosen language.
 */
package world.mycom.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class LanguageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgCountryLogo)
    public ImageView imgCountryLogo;
    @BindView(R.id.txtCountryTitle)
    public FancyTextview txtCountryTitle;
    @BindView(R.id.viewChck)
    public View viewChck;
    @BindView(R.id.linParent)
    public LinearLayout linParent;

    public LanguageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
