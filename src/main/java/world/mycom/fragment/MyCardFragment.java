/*
 * Shows one card page. The fragment is created with a position and a scale in its arguments and
 * measures the screen when created. onCreateView inflates the card layout, binds its views and
 * sets the card background chosen by position. The unbinder from binding is released in
 * onDestroyView so the fragment holds no views once its view is gone.
 */
package world.mycom.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import world.mycom.R;

public class MyCardFragment extends Fragment {
    private static final String POSITON = "position";
    private static final String SCALE = "scale";
    private static final String DRAWABLE_RESOURE = "resource";

    /**
     * Card backgrounds indexed by the position argument. Only positions 0 and 1 are valid: 1 shows
     * green_card, and any other value throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    private int[] imageArray = {R.drawable.blue_card, R.drawable.green_card};
    private Unbinder unbinder;
    private int screenWidth;
    private int screenHeight;
    @BindView(R.id.root_container)
    LinearLayout mRootContainer;
    @BindView(R.id.rl_myCard)
    RelativeLayout mRlMyCard;
    @BindView(R.id.tv_name_value)
    TextView mTvNameValue;
    @BindView(R.id.tv_card_value)
    TextView mTvCardValue;
    @BindView(R.id.tv_valid_value)
    TextView mTvValidValue;
    @BindView(R.id.img_QR)
    ImageView mImgQR;

    /**
     * Fragment.instantiate builds the fragment from its class name with this bundle as its
     * arguments, so onCreateView can read position and scale back.
     */
    public static Fragment newInstance(Context context, int pos, float scale) {
        Bundle b = new Bundle();
        b.putInt(POSITON, pos);
        b.putFloat(SCALE, scale);
        return Fragment.instantiate(context, MyCardFragment.class.getName(), b);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because it needs the host activity's window manager.
        getWidthAndHeight();
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment has no place in a layout, so no view is created and
        // binding is skipped.
        if (container == null) {
            return null;
        }

        int pos = this.getArguments().getInt(POSITON);
        float scale = this.getArguments().getFloat(SCALE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth/2, screenHeight/2);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_card, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, linearLayout);

        mRlMyCard.setBackgroundResource(imageArray[pos]);

        return linearLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after unbind keeps a repeated onDestroyView from calling unbind twice,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setData() {
    }

    private void getWidthAndHeight() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The full display size in pixels, not the fragment's own size.
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

    }
}
