/*
 * Shows a full-screen dialog that lists three languages, lets the user filter them by typing, and
 * saves the chosen code as the app language. onCreateView binds the views, reads the stored
 * language code (default "en") and builds the list with the stored one checked. Typing in the
 * search box narrows filteredLanguages through filterLanguages. Picking a row or pressing Apply
 * stores the code and switches the locale, then reports back by the origin given to newInstance:
 * "Product" goes to ProductTourActivity, and any other value sends the language name to the target
 * fragment.
 */
package world.mycom.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

import world.mycom.R;
import world.mycom.activity.ProductTourActivity;
import world.mycom.adapter.LanguageAdapter;
import world.mycom.model.LanguageBean;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class LanguageFragment extends DialogFragment implements LanguageAdapter.OnItemClickListener {

    @BindView(R.id.rvLanguage)
    RecyclerView mRecyclerView;
    @BindView(R.id.cancel_lang)
    ImageView mCancelLang;
    @BindView(R.id.etSearch_lang)
    FancyEditText mEtSearchLang;

    LanguageAdapter adapter;
    ArrayList<LanguageBean> languages = new ArrayList<>();
    /**
     * Holds the rows currently shown; onItemClick indexes it by adapter position, so it must
     * follow the filtered list the adapter displays.
     */
    ArrayList<LanguageBean> filteredLanguages = new ArrayList<>();
    Context context;
    String selectedLanguageName = "";
    String selectedLanguageCode = "";
    /**
     * Caller tag from the "fromWhich" argument, compared case-insensitively against "Product" and
     * "Login" when a language is chosen.
     */
    String origin = "";

    /**
     * fromWhich should be non-null, because origin is later the receiver of equalsIgnoreCase.
     */
    public static LanguageFragment newInstance(String fromWhich) {
        Bundle bundle = new Bundle();
        bundle.putString("fromWhich", fromWhich);
        LanguageFragment languageFragment = new LanguageFragment();
        languageFragment.setArguments(bundle);
        return languageFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The RelativeLayout is only placeholder content; DialogFragment replaces it with the view
        // returned from onCreateView, inside a no-title, white, full-screen window with a custom
        // animation style.
        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; origin then
        // stays "".
        if (getArguments() != null) {
            origin = getArguments().getString("fromWhich");
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_language, container, false);
        ButterKnife.bind(this, view);
        // context is the host activity and is used later by the Pref calls in onItemClick and
        // onApplyClick, so those depend on the view having been created.
        context = getActivity();
        Pref.openPref(context);
        // Falls back to "en" when nothing is stored; the name is derived from this code so Apply
        // can report a name even if no row was tapped.
        selectedLanguageCode = Pref.getValue(context, PrefKey.KEY_LANGUAGE, "en");
        selectedLanguageName = Utility.getLanguageName(selectedLanguageCode);
        initView();
        return view;
    }

    private void initView() {
        // Fresh lists each time keep a recreated view from appending the three languages a second
        // time.
        languages = new ArrayList<>();
        filteredLanguages = new ArrayList<>();
        String languageCode = Pref.getValue(context, PrefKey.KEY_LANGUAGE, "en");

        LanguageBean spanishLanguage = new LanguageBean();
        spanishLanguage.setTitle("Español");
        spanishLanguage.setLogo(R.drawable.spain_flag);
        spanishLanguage.setCode("es");
        // A case-insensitive match against the stored code decides which row starts checked; for
        // example, stored "EN" checks English, and an unknown code leaves all three unchecked.
        if (spanishLanguage.getCode().equalsIgnoreCase(languageCode)) {
            spanishLanguage.setChecked(true);
        } else {
            spanishLanguage.setChecked(false);
        }
        languages.add(spanishLanguage);

        LanguageBean englishLanguage = new LanguageBean();
        englishLanguage.setTitle("English");
        englishLanguage.setLogo(R.drawable.us_flag);
        englishLanguage.setCode("en");
        if (englishLanguage.getCode().equalsIgnoreCase(languageCode)) {
            englishLanguage.setChecked(true);
        } else {
            englishLanguage.setChecked(false);
        }
        languages.add(englishLanguage);

        LanguageBean italianLanguage = new LanguageBean();
        italianLanguage.setTitle("Italiano");
        italianLanguage.setLogo(R.drawable.it_flag);
        italianLanguage.setCode("it");
        if (italianLanguage.getCode().equalsIgnoreCase(languageCode)) {
            italianLanguage.setChecked(true);
        } else {
            italianLanguage.setChecked(false);
        }
        languages.add(italianLanguage);

        // filteredLanguages starts as a separate list holding all three rows, matching the
        // unfiltered adapter.
        filteredLanguages.addAll(languages);
        adapter = new LanguageAdapter(languages, getActivity());
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        mEtSearchLang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, including deletions, so clearing the box
                // restores the full list.
                filterLanguages(s.toString());
            }
        });
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        // position comes from the adapter, so it refers to filteredLanguages and not languages;
        // after typing "i", position 0 is Italiano.
        LanguageBean selectedLanguage = filteredLanguages.get(position);
        selectedLanguageName = selectedLanguage.getTitle();
        selectedLanguageCode = selectedLanguage.getCode();

        adapter.notifyDataSetChanged();
        // The code is saved to preferences and the locale is switched at once, before the dialog
        // reports back.
        Pref.setValue(context, PrefKey.KEY_LANGUAGE, selectedLanguageCode);
        Utility.changeLocale(getActivity(), new Locale(selectedLanguageCode));

        // Any casing of "english" is reported as "English".
        if (selectedLanguageName.equalsIgnoreCase("english")) {
            selectedLanguageName = "English";
        }
        // "Product" starts ProductTourActivity and finishes the current activity. Every other
        // origin, "Login" included, needs a target fragment set by the caller, because
        // getTargetFragment() is used directly; that fragment receives RESULT_OK with the name
        // under "selLanguage".
        if (origin.equalsIgnoreCase("Product")) {
            startActivity(new Intent(getActivity(), ProductTourActivity.class));
            getActivity().finish();
        } else if (origin.equalsIgnoreCase("Login")) {
            Intent in = new Intent();
            in.putExtra("selLanguage", selectedLanguageName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, in);
        } else {
            Intent in = new Intent();
            in.putExtra("selLanguage", selectedLanguageName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, in);
        }
        // Dismissed in every branch.
        dismiss();
    }

    @OnClick(R.id.txtCancel)
    public void onCancelClick(android.view.View view) {
        // Closes without saving or reporting any language.
        Utils.ButtonClickEffect(view);
        dismiss();
    }

    @OnClick(R.id.txtApply)
    public void onApplyClick(android.view.View view) {
        Utils.ButtonClickEffect(view);
        // selectedLanguageCode still holds the preference read in onCreateView unless onItemClick
        // changed it, so Apply saves and applies that code.
        Pref.setValue(context, PrefKey.KEY_LANGUAGE,selectedLanguageCode);
        Utility.changeLocale(getActivity(), new Locale(selectedLanguageCode));

        if (selectedLanguageName.equalsIgnoreCase("english")) {
            selectedLanguageName = "English";
        }
        // For "Product" the host activity must be a ProductTourActivity because it is cast
        // directly; it receives the name instead of being restarted.
        if (origin.equalsIgnoreCase("Product")) {
            ((ProductTourActivity) getActivity()).setLanguageDialogValue(selectedLanguageName);
        } else if (origin.equalsIgnoreCase("Login")) {

            Intent in = new Intent();
            in.putExtra("selLanguage", selectedLanguageName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, in);
        } else {

            Intent in = new Intent();
            in.putExtra("selLanguage", selectedLanguageName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, in);
        }
        dismiss();
    }

    // Keeps languages whose title starts with the query and refreshes the adapter.
    void filterLanguages(String query) {
        ArrayList<LanguageBean> newList = new ArrayList<>();
        for (LanguageBean language : languages) {
            // Matching is a case-insensitive prefix test: query "e" keeps Español and English and
            // drops Italiano, and an empty query keeps all three.
            final String text = language.getTitle().toLowerCase();
            if (text.startsWith(query.toLowerCase())) {
                newList.add(language);
            }
        }
        adapter.updateList(newList);
        filteredLanguages = new ArrayList<>();
        // filteredLanguages is taken from the adapter after updateList, so the position in
        // onItemClick indexes the list the adapter was given.
        filteredLanguages = adapter.getUpdatedList();

    }

    @OnClick(R.id.cancel_lang)
    public void onClick(android.view.View view) {
        // The close icon behaves like Cancel, giving the click effect and then dismissing without
        // saving.
        Utils.ButtonClickEffect(view);
        dismiss();
    }
}
