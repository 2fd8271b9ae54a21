/*
 * Drives the shop's expandable category list. Each group is a ShopDetailCharBean, and its single
 * child row holds a grid of the subcategories mapped under the group's char title. The child grid
 * is a ShopCateGridAdapter tagged "fromShop". Group headers hide the category image and style
 * themselves from the check flag. For a checked group the background color comes from
 * screenFromWhich.
 */
package world.mycom.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.MyCustomLayoutManager;

import java.util.ArrayList;
import java.util.Map;

import world.mycom.R;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;
import world.mycom.shop.shopmodel.ShopDetailCharBean;

public class ShopCategoryExpAdapter extends BaseExpandableListAdapter {

    private static final float MILLISECONDS_PER_INCH = 10f;
    private Activity context;
    /**
     * Consulted only when choosing the background of a checked group header.
     */
    private int screenFromWhich;

    /**
     * Keyed by char title. A title with no key gives a null list and an empty grid.
     */
    private Map<String, ArrayList<ShopCharSubCatBean>> mSubCatMap;
    private ArrayList<ShopDetailCharBean> mCategoryList;


    public ShopCategoryExpAdapter( Activity context, ArrayList<ShopDetailCharBean> mCategoryList,
                                   Map<String, ArrayList<ShopCharSubCatBean>> mSubCatMap, int screenFromWhich ) {
        this.context = context;
        this.mSubCatMap = mSubCatMap;
        this.mCategoryList = mCategoryList;
        this.screenFromWhich = screenFromWhich;

    }


    @Override
    public Object getChild( int groupPosition, int childPosition ) {
        // childPosition is ignored because the single child is the whole subcategory list.
        return this.mSubCatMap.get( mCategoryList.get( groupPosition ).getChar_title() );
    }

    @Override
    public long getChildId( int groupPosition, int childPosition ) {
        return childPosition;
    }

    @Override
    public View getChildView( int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent ) {


        final ArrayList<ShopCharSubCatBean> childText = ( ArrayList<ShopCharSubCatBean> ) getChild( groupPosition, childPosition );

        LayoutInflater inf = context.getLayoutInflater();
        // Recorded before inflation so the spacing decoration is added once per row, not on every
        // rebind of a recycled row.
        final boolean isNewView = convertView == null;

        if( convertView == null ) {
            convertView = inf.inflate( R.layout.item_shop_category_grid_new, null );
        }

        RecyclerView recyclerViewMenu = ( RecyclerView ) convertView.findViewById( R.id.recyclerview );
        // Built with 1 here, where the product adapter passes 2. The spacing decoration below
        // still passes 2.
        MyCustomLayoutManager customLayoutManager = new MyCustomLayoutManager( context, 1, 20000 );
        customLayoutManager.setScrollEnabled( false );
        if( isNewView ) {
            recyclerViewMenu.addItemDecoration( new GridSpacingItemDecoration( 2, 1, true, 0 ) );
        }
        recyclerViewMenu.setHasFixedSize( true );
        recyclerViewMenu.setItemAnimator( new DefaultItemAnimator() );
        recyclerViewMenu.setLayoutManager( customLayoutManager );

        // "fromShop" makes the grid adapter run its branch that hides imgSubCategory.
        ShopCateGridAdapter cateGridAdapter = new ShopCateGridAdapter( childText, context, "fromShop" );
        recyclerViewMenu.setAdapter( cateGridAdapter );


        return convertView;
    }

    @Override
    public int getChildrenCount( int groupPosition ) {
        ShopDetailCharBean favGroupItemBean = mCategoryList.get( groupPosition );


        // One child per group: the grid row holding all of its subcategories.
        return 1;
    }

    @Override
    public Object getGroup( int groupPosition ) {
        return mCategoryList.get( groupPosition );
    }


    /**
     * Replaces the list by reference. The subcategory map is not refreshed, so new titles need
     * existing keys.
     */
    public void refreshGroupList( ArrayList<ShopDetailCharBean> mCategoryList ) {
        this.mCategoryList = mCategoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return this.mCategoryList.size();
    }

    @Override
    public long getGroupId( int groupPosition ) {
        return groupPosition;
    }

    @Override
    public View getGroupView( int groupPosition, boolean isExpanded, View convertView, ViewGroup parent ) {

        ShopDetailCharBean item = ( ShopDetailCharBean ) getGroup( groupPosition );
        if( convertView == null ) {
            LayoutInflater infalInflater = ( LayoutInflater ) this.context
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = infalInflater.inflate( R.layout.item_shop_category_group, null );
        }

        FancyTextview txtTitle = ( FancyTextview ) convertView.findViewById( R.id.txtCategoryTitle );
        txtTitle.setText( item.getChar_title() );
        ImageView imgCategory = ( ImageView ) convertView.findViewById( R.id.imgCategory );
        // Hidden on every bind, so shop headers never show a category image, even in recycled
        // rows.
        imgCategory.setVisibility( View.GONE );

        // A check flag of 0 gives the gray add icon and black text on white. Any other value gives
        // the remove icon, white text and a screen-dependent background.
        if( item.getIsCheck() == 0 ) {
            convertView.findViewById( R.id.viewPlus ).setBackgroundResource( R.drawable.ic_add_gray );
            txtTitle.setTextColor( context.getResources().getColor( R.color.black ) );
            convertView.setBackgroundColor( context.getResources().getColor( R.color.white ) );
        } else {
            convertView.findViewById( R.id.viewPlus ).setBackgroundResource( R.drawable.ic_remove_white );
            txtTitle.setTextColor( context.getResources().getColor( R.color.white ) );

            // For example, screenFromWhich 2 gives food_toolbar, 4 gives service_toolbar, and any
            // other value gives dash_store.
            if( screenFromWhich == 2 ) {
                convertView.setBackgroundColor( context.getResources().getColor( R.color.food_toolbar ) );
            } else if( screenFromWhich == 4 ) {
                convertView.setBackgroundColor( context.getResources().getColor( R.color.service_toolbar ) );
            } else {
                convertView.setBackgroundColor( context.getResources().getColor( R.color.dash_store ) );
            }

        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable( int groupPosition, int childPosition ) {
        return true;
    }


}
