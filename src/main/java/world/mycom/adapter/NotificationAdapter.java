/*
 * Shows notifications in a RecyclerView, one card each: the description rendered from HTML, the
 * title as plain text, and an icon chosen from the title. onCreateViewHolder inflates a card and
 * its holder caches its three views. onBindViewHolder reads the bean at the position three times
 * from the list, which is held by reference.
 */
package world.mycom.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import world.mycom.R;
import world.mycom.model.NotificationBean;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotifyViewHolder> {

    private ArrayList<NotificationBean> mNotificationList;

    public NotificationAdapter(Context context, ArrayList<NotificationBean> notificationList) {
        mNotificationList = notificationList;
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, int position) {

        // On API 24 and above the two-argument fromHtml with the legacy mode is used, since the
        // one-argument form is deprecated there. Older versions use the one-argument form, so both
        // branches parse HTML the same legacy way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.mTv_Msg.setText(Html.fromHtml(mNotificationList.get(position).getDescription(), Html.FROM_HTML_MODE_LEGACY));
        else
            holder.mTv_Msg.setText(Html.fromHtml(mNotificationList.get(position).getDescription()));
        holder.mTv_Title.setText(mNotificationList.get(position).getTitle());

        // Titles are matched exactly and are case-sensitive. An unknown title clears the icon,
        // and a null title throws from the switch.
        switch (mNotificationList.get(position).getTitle()) {
            case "Registration":
                holder.mImg_Notif.setImageResource(R.drawable.notif_regi);
                break;
            case "COMS":
                holder.mImg_Notif.setImageResource(R.drawable.notif_coms);
                break;
            case "Product Dispatch":
                holder.mImg_Notif.setImageResource(R.drawable.notif_dispatch);
                break;
            case "Invitation":
                holder.mImg_Notif.setImageResource(R.drawable.notif_invit);
                break;
            case "Account Profile":
                holder.mImg_Notif.setImageResource(R.drawable.notif_acc);
                break;
            default:
                holder.mImg_Notif.setImageDrawable(null);
                break;
        }
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_card_view, viewGroup, false);
        return new NotifyViewHolder(v);
    }

    public static class NotifyViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView mTv_Msg, mTv_Title;
        public ImageView mImg_Notif;

        /**
         * Going by the ids, the message goes into the view txtName and the title into
         * txtNotification.
         */
        public NotifyViewHolder(final View v) {
            super(v);

            mView = v;
            mTv_Msg = (TextView) v.findViewById(R.id.txtName);
            mTv_Title = (TextView) v.findViewById(R.id.txtNotification);
            mImg_Notif = (ImageView) v.findViewById(R.id.img_notif_layout);
        }
    }
}
