/*
 * Shows a mixed list of shop media, choosing an image row or a video row for each item.
 * getItemViewType reads each item's type string, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder tells the two holders apart by their class, loads the picture or the video
 * thumbnail with Glide, and wires up the tap. All taps go to the single OnBaseClick listener set
 * through setOnItemClickListenerImage, with the row position read back from the tapped view's tag.
 * With no listener set, a tap only plays the click effect.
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
import world.mycom.shop.shopmodel.ShopImgMediaModel;
import world.mycom.shop.viewholder.ShopImgMediaHolder;
import world.mycom.shop.viewholder.ShopVideoMediaHolder;

/**
 * Adapter for shop image and video media
 */
public class ShopImgMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null list gives zero rows; entries inside the list may be null and are handled only in
     * getItemViewType.
     */
    private ArrayList<ShopImgMediaModel> items;
    private final Context context;
    /**
     * The view type numbers that getItemViewType returns and onCreateViewHolder compares against.
     */
    public static int VIEW_TYPE_IMAGE = 1;
    public static int VIEW_TYPE_VIDEO = 2;
    /**
     * Typed as the base interface so that an implementation of either sub-interface, or of
     * OnBaseClick itself, can be stored here.
     */
    private OnBaseClick onItemClickListenerImage;

    public ShopImgMediaAdapter(ArrayList<ShopImgMediaModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Redeclares only onImageClick, but onVideoClick is still inherited from OnBaseClick, so an
     * implementer must provide both methods.
     */
    public interface OnItemClickListenerImage extends OnBaseClick {
        @Override
        void onImageClick(View item, int position);
    }

    public void setOnItemClickListenerImage(OnBaseClick onItemClickListener) {
        this.onItemClickListenerImage = onItemClickListener;
    }

    /**
     * Like the image variant, an implementer still has to provide the inherited onImageClick as
     * well.
     */
    public interface OnItemClickListenerVideo extends OnBaseClick {
        @Override
        void onVideoClick(View item, String videoURL);
    }

    public interface OnBaseClick {
        void onImageClick(View item, int position);

        void onVideoClick(View item, String videoURL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only the value 1 selects the image layout; any other number, including an unexpected
        // one, gets the video layout.
        if (viewType == VIEW_TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_image, parent, false);
            viewHolder = new ShopImgMediaHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_video, parent, false);
            viewHolder = new ShopVideoMediaHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is fetched once and used by whichever branch matches the holder.
        final ShopImgMediaModel item = items.get(position);
        // The branch is chosen by the holder's class, which onCreateViewHolder fixed from the view
        // type, so each holder matches exactly one branch.
        if (holder instanceof ShopImgMediaHolder) {
            final ShopImgMediaHolder imageHolder = (ShopImgMediaHolder) holder;
            Glide.with(context)
                    .load(item.getImageURL())
                    .asBitmap()
                    .placeholder(R.drawable.my_com_logos_stacked)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.my_com_logos_stacked)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed image load is centred and given the placeholder background
                            // colour behind the error drawable.
                            imageHolder.imgView.setScaleType(ImageView.ScaleType.CENTER);
                            imageHolder.imgView.setBackgroundColor(context.getResources().getColor(R.color.placeHolder));
                            if (e != null) {
                                e.printStackTrace();
                                Log.print("onException:: " + e.getMessage());
                            }
                            // Returning false lets Glide go on and show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new BitmapImageViewTarget(imageHolder.imgView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // FIT_XY stretches the loaded picture to fill the view on both axes,
                            // so its aspect ratio is not kept.
                            imageHolder.imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageHolder.imgView.setImageBitmap(resource);
                        }
                    });
            // The position is stored on the view and read back in the click handler; a row bound
            // at position 3 carries tag 3 and reports 3 when tapped.
            imageHolder.imgView.setTag(position);
            imageHolder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.ButtonClickEffect(v);
                    // The tag was set from an int at bind time, so the parse turns its text form
                    // back into the same number.
                    int position = Integer.parseInt(v.getTag().toString());
                    if (onItemClickListenerImage != null) {
                        onItemClickListenerImage.onImageClick(v, position);
                    }
                }
            });
        } else if (holder instanceof ShopVideoMediaHolder) {
            final ShopVideoMediaHolder videoHolder = (ShopVideoMediaHolder) holder;
            Glide.with(context)
                    .load(item.getThumbimageURL())
                    .asBitmap()
                    .placeholder(R.drawable.my_com_logos_stacked)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.my_com_logos_stacked)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // Unlike image rows, a failed thumbnail only changes the scale type
                            // and gets no background colour.
                            videoHolder.imgView.setScaleType(ImageView.ScaleType.CENTER);
                            if (e != null) {
                                e.printStackTrace();
                                Log.print("onException:: " + e.getMessage());
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new BitmapImageViewTarget(videoHolder.imgView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The thumbnail is stretched to fill the view, just like a loaded
                            // image.
                            videoHolder.imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            videoHolder.imgView.setImageBitmap(resource);
                        }
                    });
            // Only the play button carries the position and listens for taps; the thumbnail itself
            // is not clickable.
            videoHolder.imgPlay.setTag(position);
            videoHolder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.ButtonClickEffect(v);
                    int position = Integer.parseInt(v.getTag().toString());
                    if (onItemClickListenerImage != null) {
                        onItemClickListenerImage.onImageClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception while reading the item is printed and the method falls back to the default
        // type below.
        try {
            if (items != null && items.size() != 0) {
                ShopImgMediaModel mediaModel = items.get(position);
                if (mediaModel != null) {
                    if (Utils.isNotNull(mediaModel.getType())) {
                        // The comparison is case-sensitive: "image" gives 1, while "video",
                        // "Image" or any other non-empty string gives 2.
                        if (mediaModel.getType().equals("image")) {
                            return VIEW_TYPE_IMAGE;
                        } else {
                            return VIEW_TYPE_VIDEO;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback 1 equals VIEW_TYPE_IMAGE, so an empty list, a null item, a type rejected by
        // Utils.isNotNull, or an exception all produce an image row.
        return 1;
    }
}
