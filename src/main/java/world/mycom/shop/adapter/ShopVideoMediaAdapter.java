/*
 * Shows video thumbnails for ShopVideoMediaModel rows, each loaded by Glide into the row image,
 * and a play button on each row. Tapping play plays a click effect and reads the row position from
 * the button's tag. It then passes that row's video URL, not its position, to the registered
 * OnItemClickListener. The list is kept by reference and read again at tap time, so it must still
 * hold that position when the tap happens.
 */
package world.mycom.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopVideoMediaModel;
import world.mycom.shop.viewholder.ShopVideoMediaHolder;

public class ShopVideoMediaAdapter extends RecyclerView.Adapter<ShopVideoMediaHolder> {

    private ArrayList<ShopVideoMediaModel> items;
    private OnItemClickListener onItemClickListener;
    private final Context context;

    public ShopVideoMediaAdapter(ArrayList<ShopVideoMediaModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ShopVideoMediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_video, parent, false);
        return new ShopVideoMediaHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopVideoMediaHolder holder, int position) {

        ShopVideoMediaModel model = items.get(position);

        // Both caches are bypassed, so every bind downloads the thumbnail again. The stacked logo
        // stands in while the image loads and after a failure.
        Glide.with(context)
                .load(model.getThumbVideoImage())
                .asBitmap()
                .placeholder(R.drawable.my_com_logos_stacked)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.my_com_logos_stacked)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                        holder.imgView.setScaleType(ImageView.ScaleType.CENTER);
                        if (e != null) {
                            e.printStackTrace();
                            Log.print("onException:: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(holder.imgView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        holder.imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.imgView.setImageBitmap(resource);
                    }
                });

        // The tag keeps the bound position on the button for the shared click handler.
        holder.imgPlay.setTag(position);
        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ButtonClickEffect(view);

                // The position is parsed from the tag at tap time, so a tag of "2" looks up
                // items.get(2)'s video URL.
                final int tagPosition = Integer.parseInt(view.getTag().toString());

                if (onItemClickListener != null)
                    onItemClickListener.onVideoClick(view, items.get(tagPosition).getVideoURL());

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickList) {
        this.onItemClickListener = onItemClickList;
    }

    public interface OnItemClickListener {
        void onVideoClick(View view, String videoURL);
    }

}
