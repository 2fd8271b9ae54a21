/*
 * Guest entry screen. A visitor must tick a terms checkbox before going to the home screen without
 * an account, or can open the registration dialog instead. onCreate binds the views, bolds the
 * start of the note text and turns the tail of the agreement text into a tap target for the terms
 * dialog. The checkbox listener swaps the checkbox drawable and records termsAccepted, while
 * onViewMyComClick reads the checkbox state directly when deciding. Activity results are passed on
 * to the registration dialog, which is found by the same tag it was shown under.
 */
package world.mycom.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import world.mycom.R;
import world.mycom.activity.HomeActivity;
import world.mycom.user.fragment.RegistrationNewFragment;
import world.mycom.user.fragment.TermsDialogFragment;

public class GuestActivity extends AppCompatActivity
{

    @BindView(R.id.viewMyCom)
    Button viewMyCom;

    @BindView(R.id.cancel)
    ImageView cancel;

    @BindView(R.id.registration)
    Button registration;

    @BindView(R.id.viewCheck)
    public CheckBox viewCheck;

    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.GuestAgreeText)
    TextView GuestAgreeText;

    private HttpFormRequest mAuthTask;
    boolean termsAccepted=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_account);
        // Must follow setContentView, because binding looks the ids up in the inflated layout and
        // wires the @OnClick methods.
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        SpannableStringBuilder ssb = new SpannableStringBuilder(note.getText().toString());
        // Bolds characters 0 to 4, so the note text must be at least five characters long for this
        // range to be valid.
        ssb.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD), // Span to add
                0, // Start
                5, // End
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        note.setText(ssb);

        SpannableStringBuilder spanTxt = new SpannableStringBuilder(GuestAgreeText.getText().toString());
        // LinkMovementMethod routes taps on this TextView to the ClickableSpan below. Without it
        // the span never receives onClick.
        GuestAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        // The span runs from index 22 to the trimmed text length. For example, a 40-character
        // agreement text makes characters 22 to 39 the tap target, so the text must be longer than
        // 22 characters.
        spanTxt.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Log.debug("Sop", "sop");
                // Shown on the activity's fragment manager under a fixed tag.
                TermsDialogFragment.newInstance().show(getSupportFragmentManager(), "fragmentDialog_terms");
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Not calling super skips ClickableSpan's default link colour and underline, so
                // the tappable part is drawn like the rest of the text.
                ds.setUnderlineText(false);
            }
        }, 22, GuestAgreeText.getText().toString().trim().length(), 0);

        GuestAgreeText.setText(spanTxt);

        viewCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton cb, boolean on)
            {
                // The drawable is swapped by hand to show the new checked state.
                if (on)
                {
                    termsAccepted=true;
                    viewCheck.setButtonDrawable(R.drawable.check_24);
                } else
                {
                    termsAccepted=false;
                    viewCheck.setButtonDrawable(R.drawable.uncheck_24);
                }
            }
        });


    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @OnClick(R.id.cancel)
    public void onCencelClick(View v)
    {
        finish();
        // Applies to the finish just requested, sliding this screen out to the right.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /*
     Open Register dialog
   */
    @OnClick(R.id.registration)
    public void onRegistrationlClick(View v)
    {

        // Shown under RegistrationNewFragmentTag, the same tag onActivityResult uses to find it,
        // so the two strings must stay equal.
        RegistrationNewFragment registrationNewFragment = RegistrationNewFragment.newInstance();
        registrationNewFragment.show(getSupportFragmentManager(), "RegistrationNewFragmentTag");

    }

    /*
    * View MyCom button onclick
    * */
    @OnClick(R.id.viewMyCom)
    public void onViewMyComClick(View v)
    {
        Utils.ButtonClickEffect(v);
        // Entry is gated on the checkbox itself. Unchecked, the user only gets the terms alert and
        // stays here.
        if(viewCheck.isChecked())
        {
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so back from the home screen does
            // not return to this screen or to the ones that opened it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }else
        {
            Utils.showAlertDialog(this,getResources().getString(R.string.alert_terms));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
    {
        // Passes every result to the registration dialog when it is attached, then lets the base
        // class do its own dispatch. When no fragment has the tag, only the base class sees the
        // result.
        final Fragment flights = getSupportFragmentManager().findFragmentByTag("RegistrationNewFragmentTag");
        if (flights != null)
        {
            flights.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back handling without calling super, so back closes the screen with
        // the same slide as the cancel button.
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
