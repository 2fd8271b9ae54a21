/*
 * Shows sort options in a list. Each row comes from one map that pairs a sort key with a direction
 * text. A row is highlighted when its key and value both match the selected pair, ignoring case.
 * Only the four-argument constructor sets that selected pair. getItem returns the position rather
 * than the map.
 */
package world.mycom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import world.mycom.R;
import world.mycom.util.ScreenEnum;

public class ProductSortAdapter extends BaseAdapter {

    private Context activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Each adapter keeps its own inflater, obtained from the context it was built with.
     */
    private LayoutInflater inflater=null;
    /**
     * Set only by the second constructor, so rows built with the first constructor match only a
     * key that equals this initial value.
     */
    String selectedKey="";
    String selectedValue="";
    public ProductSortAdapter( Activity a, ArrayList<HashMap<String, String>> d ) {
        activity = a;
        data=d;
        // The inflater is obtained once here and reused for every row.
        inflater = ( LayoutInflater )activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    public ProductSortAdapter(Context a, ArrayList<HashMap<String, String>> d, String selectedKey, String selectedValue
    ) {
        activity = a;
        data=d;
        inflater = ( LayoutInflater )activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        this.selectedKey= selectedKey;
        this.selectedValue=selectedValue;
    }
    public int getCount() {
        return data.size();
    }

    public Object getItem( int position ) {
        // Returns the position itself. Callers that need the option must read it from the data
        // list.
        return position;
    }

    public long getItemId( int position ) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView( int position, View convertView, ViewGroup parent ) {
        View vi = convertView;
        // Recycled rows keep their inflated layout. Both branches below set all three views, so no
        // styling from an earlier row survives.
        if( convertView == null )
            vi = inflater.inflate( R.layout.sort_components, null );
        TextView sortName = ( TextView )vi.findViewById( R.id.SortLabel );
        ImageView tick = ( ImageView )vi.findViewById( R.id.imageview_sort_item_selected_unselected );
        TextView direction = ( TextView )vi.findViewById( R.id.sortDirection );

        HashMap<String, String> tempHashMap=new HashMap<String, String>();
        tempHashMap=data.get( position );
        // Every entry in the row's map writes to the same three views. With more than one key, the
        // entry iterated last wins, and HashMap order is not specified.
        for( String key : tempHashMap.keySet() ) {


            if( key.equalsIgnoreCase( selectedKey ) && tempHashMap.get( key ).equalsIgnoreCase( selectedValue ) ) {
                // Capitalizes only the first letter, so "price" becomes "Price". An empty key
                // would make substring(0,1) throw.
                sortName.setText( key.substring( 0,1 ).toUpperCase() + key.substring( 1 ) );
                direction.setText( tempHashMap.get( key ) );
                direction.setTextColor( activity.getResources().getColor( R.color.green ) );
                // The selected tick drawable depends on ScreenEnum's value: 0 gives
                // sort_selected_dot, and any other value gives the wholesale dot.
                if( new ScreenEnum().getScreenValue() == 0 ) {
                    tick.setImageResource( R.drawable.sort_selected_dot );
                } else {
                    tick.setImageResource( R.drawable.sort_wholesale_selected_dot );

                }
            } else {
                sortName.setText( key.substring( 0,1 ).toUpperCase() + key.substring( 1 ) );
                direction.setText( tempHashMap.get( key ) );
                direction.setTextColor( activity.getResources().getColor( R.color.textcolor ) );
                tick.setImageResource( R.drawable.sort_unselected_dot );
            }

        }


        return vi;
    }



}
