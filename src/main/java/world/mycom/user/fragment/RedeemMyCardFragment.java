/*
 * Shows the redeem-card screen and routes its three taps. Cancel closes the host activity with a
 * slide-down animation, the image frame opens the QR scan activity with a slide-up, and next shows
 * the registration dialog. onCreateView inflates the layout, keeps the activity as a Context and
 * binds the annotated fields and click methods to these handlers.
 */
package world.mycom.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;
import world.mycom.activity.ScanQRCodeActivity;

public class RedeemMyCardFragment extends Fragment{

    Context activity;
    @BindView(R.id.imgVwCancel)
    ImageView mImgVwCancel;
    @BindView(R.id.frame_layout_take_image)
    FrameLayout mFrmLayTakeImage;

    @BindView(R.id.btnNext)
    Button mBtnNext;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_redeem_my_card, null);
        // Kept as the Context for the Intent in onScanQRCodeClick.
        activity=getActivity();
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.imgVwCancel)
    public void onCancelClick(View view) {
        getActivity().finish();
        // Called right after finish() so this pair of animations replaces the default closing
        // transition.
        getActivity().overridePendingTransition(R.anim.slide_in_down,R.anim.slide_out_down);
    }

    @OnClick(R.id.frame_layout_take_image)
    public void onScanQRCodeClick(View view) {
        Utils.ButtonClickEffect(view);
        startActivity(new Intent(activity, ScanQRCodeActivity.class));
        // Called right after startActivity so the scanner opens with these animations.
        getActivity().overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
    }

    @OnClick(R.id.btnNext)
    public void onNext(View view) {
        Utils.ButtonClickEffect(view);
        // The dialog is shown through this fragment's FragmentManager under this tag.
        RegistrationNewFragment.newInstance().show(getFragmentManager(), "RegistrationNewFragmentTag");
    }

}
