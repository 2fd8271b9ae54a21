/*
 * Shows the registration prompt as a dialog with no title bar, its views wired in onCreateView
 * through the generated binder. Register starts the step activity for a result from the host
 * activity and then closes the dialog; the close icon only dismisses it.
 */
package world.mycom.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.util.Utils;

import world.mycom.R;
import world.mycom.activity.RegistrationStepActivity;

/**
 * Registration dialog opened from the tour, guest, login and redeem screens. Continuing starts the
 * step-by-step registration from the host activity, which gets result 100 if the member leaves
 * step one.
 */
public class RegistrationNewFragment extends DialogFragment {

    /**
     * The framework recreates fragments through a public no-argument constructor, for example
     * after rotation, so this must stay.
     */
    public RegistrationNewFragment() {
    }

    public static RegistrationNewFragment newInstance() {
        return new RegistrationNewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the window gets no title area; theme 0
        // keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnRegisterMember)
    public void onRegisterClick(View view) {
        Utils.ButtonClickEffect(view);
        // Started from the activity rather than the fragment, so the result for request code 1001
        // reaches the activity's onActivityResult; this dialog is dismissed just after and could
        // not receive it.
        getActivity().startActivityForResult(new Intent(getActivity(), RegistrationStepActivity.class), 1001);
        // Must follow the start call so the slide animation applies to that transition.
        getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        dismiss();
    }

    @OnClick(R.id.imgRegistrationClose)
    public void onCloseClick(View view) {
        dismiss();
    }
}
