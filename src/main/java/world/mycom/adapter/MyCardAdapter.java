/*
 * Shows one card per list entry. Each row shows the card number, the validity date and the saved
 * holder name, with a background chosen by card type. It also renders a QR image from a string
 * that joins the entry id, a freshly drawn random number, the saved payment type and the card
 * number. Because the random part is drawn on every bind, the QR content changes each time a row
 * is rebound. The holder gets its views through ButterKnife, and a second encoder builds a bitmap
 * from a ZXing bit matrix.
 */
package world.mycom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.security.SecureRandom;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

import world.mycom.R;
import world.mycom.constants.Constants;
import world.mycom.model.ModelComs;
import world.mycom.util.MySharedPreference;

public class MyCardAdapter extends RecyclerView.Adapter<MyCardAdapter.MyCardHolder> {

    private List<ModelComs> items;
    private final Context context;
    /**
     * Pixel width and height requested for the ZXing matrix in TextToImageEncode.
     */
    public static final int QRcodeWidth =  80;

    public MyCardAdapter(List<ModelComs> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_card, parent, false);
        return new MyCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyCardHolder holder, int position) {

        // Entries whose type matches CARD_TYPE_CREDIT, ignoring case, get the green background;
        // every other type gets the blue one.
        if (items.get(position).getComType().equalsIgnoreCase(Constants.CARD_TYPE_CREDIT)){
            holder.mRlMyCard.setBackgroundResource(R.drawable.green_card);
        }else {
            holder.mRlMyCard.setBackgroundResource(R.drawable.blue_card);
        }

        holder.mTvCardValue.setText(items.get(position).getCard());
        // The name comes from saved preferences rather than from the entry, so every card row
        // shows the same holder name.
        holder.mTvNameValue.setText(MySharedPreference.getSavedName(context)
                + " " +
                MySharedPreference.getSavedSurname(context));
        holder.mTvValidValue.setText(items.get(position).getDate());

        SecureRandom rand = new SecureRandom();
        int maxNumber = 10000000;

        // nextInt(10000000) returns 0 to 9999999, so the bracketed field ranges from (1mycom0) to
        // (1mycom9999999).
        int randomNumber = rand.nextInt(maxNumber);
        // Example: id 12, random number 345, payment type "cash" and card "4000" give the string
        // 12,(1mycom345),cash,4000.
        String toQR = items.get(position).getId() + "," + "(1mycom" + randomNumber + ")" +
                "," +
                MySharedPreference.getSavedTypePaymentComs(context) +
                "," +
                items.get(position).getCard();

        Log.d("System dialog_slide_out", "QR: " + toQR );

        Bitmap bitmap = QRCode.from(toQR).bitmap();

        holder.mImgQR.setImageBitmap(bitmap);

    }

    /**
     * Encodes Value as a QR matrix and writes it row by row into a flat pixel array, at index y
     * times width plus x. Set modules get the black color resource and clear ones get white.
     * Returns null when the writer rejects the arguments with IllegalArgumentException; a
     * WriterException is passed on to the caller.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {

        Bitmap bitmap = null;

        BitMatrix bitMatrix = null;

        try {

            bitMatrix = new MultiFormatWriter().encode(

                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {
            return bitmap;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();

        // For an 80 by 80 matrix this array holds 6400 entries.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        int colorWhite = context.getResources().getColor(R.color.white);
        int colorBlack = context.getResources().getColor(R.color.black);
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
            }
        }

        bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels,0,QRcodeWidth,0,0,bitMatrixWidth,bitMatrixHeight);
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView sees zero rows.
        return items == null ? 0 : items.size();
    }


    public class MyCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_container)
        LinearLayout mRootContainer;
        @BindView(R.id.rl_myCard)
        RelativeLayout mRlMyCard;
        @BindView(R.id.tv_card_value)
        TextView mTvCardValue;
        @BindView(R.id.tv_name_value)
        TextView mTvNameValue;
        @BindView(R.id.tv_valid_value)
        TextView mTvValidValue;
        @BindView(R.id.img_QR)
        ImageView mImgQR;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binder; they stay null
         * until this call returns.
         */
        public MyCardHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
