/*
 * Collects step one of registration: the fragment validates name, email and password fields, and
 * optionally copies a picked profile image into the cache. newInstance stores an int under
 * "fromWhereEnum". onCreate reads it into fromWhereIndex, and onCreateView inflates and binds the
 * views. onNextClick checks the fields in a fixed order. When all checks pass, it puts the values
 * and the image path into a map and has the hosting RegistrationStepActivity add
 * RegistrationStep2Fragment with that map and fromWhereIndex.
 */
package world.mycom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import world.mycom.R;
import world.mycom.activity.RegistrationStepActivity;

/**
 * Step one of the registration: name, email, password and an optional profile picture. The values
 * go to step two, which sends the whole registration.
 */
public class RegistrationStep1Fragment extends Fragment {

    /**
     * This request code links the picker started in onProfileImageClick to onActivityResult.
     * Results with any other code are ignored.
     */
    private static final int SELECT_FILE = 1888;

    Context context;
    @BindView(R.id.relParent)
    RelativeLayout relParent;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.edtFirstName)
    FancyEditText edtFirstName;
    @BindView(R.id.edtLastName)
    FancyEditText edtLastName;
    @BindView(R.id.edtEmail)
    FancyEditText edtEmail;
    @BindView(R.id.edtPassword)
    FancyEditText edtPassword;
    @BindView(R.id.edtConfirmPassword)
    FancyEditText edtConfirmPassword;
    /**
     * Stays 0 when the fragment has no arguments, and is passed unchanged to step two.
     */
    int fromWhereIndex = 0;
    /**
     * Empty until a picked image is copied, so step two gets "" under "imagepath" when no picture
     * was chosen.
     */
    String imagePath = "";

    public RegistrationStep1Fragment() {
    }

    public static RegistrationStep1Fragment newInstance(int value) {
        RegistrationStep1Fragment f = new RegistrationStep1Fragment();
        Bundle b = new Bundle();
        // This key must match the one read in onCreate, or fromWhereIndex stays 0.
        b.putInt("fromWhereEnum", value);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromWhereIndex = getArguments().getInt("fromWhereEnum");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout parameters are not applied
        // from a container.
        View view = inflater.inflate(R.layout.fragment_registration_step1, null);
        context = getActivity();
        // Binding must come before the next lines, since relParent is null until ButterKnife fills
        // it.
        ButterKnife.bind(RegistrationStep1Fragment.this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Utils.setupOutSideTouchHideKeyboard(relParent, context);
        return view;
    }

    /**
     * Leaving step one closes the registration with result 100.
     */
    @OnClick(R.id.imageBack)
    public void onBackClick(View view) {
        ((RegistrationStepActivity) getActivity()).popFragments();
    }

    @OnClick(R.id.imgProfile)
    public void onProfileImageClick(View view) {
        // ACTION_GET_CONTENT with an image type lets any app that offers images answer. The result
        // arrives as a content URI in data.getData().
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * The picked image is copied into the cache, because step two uploads it from a file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves imagePath and the shown image
        // unchanged.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The fixed file name means each new pick overwrites the previous copy, so imagePath
            // always points to the same path.
            File file = new File(context.getCacheDir(), "profilePicture.jpg");
            try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                // The path is recorded only after the whole stream has been copied. If opening or
                // copying throws, the catch block shows a toast and imagePath keeps its earlier
                // value.
                imagePath = file.getAbsolutePath();
                // ImageView skips reloading when given the same URI it already shows. Since the
                // file path never changes, clearing the view first makes a second pick redraw.
                imgProfile.setImageURI(null);
                imgProfile.setImageURI(Uri.fromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToast(context, getString(R.string.msg_itSeems));
            }
        }
    }

    @OnClick(R.id.btnNext)
    public void onNextClick(View view) {
        Utils.ButtonClickEffect(view);
        // Fields are trimmed before checking, so leading or trailing spaces never count toward the
        // password length or the comparison.
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one field gets an error
        // per click, and later fields are not checked.
        if (!Utils.isNotNull(edtFirstName.getText().toString().trim())) {
            edtFirstName.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(edtLastName.getText().toString().trim())) {
            edtLastName.setError(getResources().getString(R.string.empty));
        } else if (!Utils.isNotNull(email)) {
            edtEmail.setError(getResources().getString(R.string.Please_enter) + getResources().getString(R.string.Email));
        } else if (!Utils.isEmailValid(email)) {
            edtEmail.setError(getResources().getString(R.string.Please_enter_valid_email_address));
        } else if (password.length() < 8) {
            edtPassword.setError(getResources().getString(R.string.minimum_8_character));
        } else if (!password.equals(edtConfirmPassword.getText().toString().trim())) {
            edtConfirmPassword.setError(getResources().getString(R.string.Not_matched));
        } else {
            HashMap<String, String> stepOneData = new HashMap<>();
            stepOneData.put("firstname", edtFirstName.getText().toString().trim());
            stepOneData.put("lastname", edtLastName.getText().toString().trim());
            stepOneData.put("email", email);
            stepOneData.put("password", password);
            // May be "" when no image was picked or the copy failed.
            stepOneData.put("imagepath", imagePath);
            ((RegistrationStepActivity) getActivity()).addFragments("RegistrationStep2Fragment", R.id.frameLayout,
                    RegistrationStep2Fragment.newInstance(stepOneData, fromWhereIndex), true);
        }
    }
}
