/*
 * Drives an expandable list whose groups are product categories and whose single child per group
 * is a grid of that category's subcategories. Each child row hosts a RecyclerView fed by a new
 * ShopCateGridAdapter built from the list the map holds under the group's category name. Group
 * rows are styled from two bean fields: whether the category has children, and its check flag.
 * refreshGroupList swaps the group list and notifies the view. The subcategory map stays as given
 * to the constructor.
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
import world.mycom.model.ProductCategoryBean;
import world.mycom.shop.shopmodel.ShopCharSubCatBean;

public class ProductCategoryExpAdapter extends BaseExpandableListAdapter {

    private Activity context;
    /**
     * Keyed by category name, so a group's grid finds its subcategories only if its
     * getCategoryName matches a key exactly.
     */
    private Map<String, ArrayList<ShopCharSubCatBean>> mSubCatMap;
    private ArrayList<ProductCategoryBean> mCategoryList;


    public ProductCategoryExpAdapter( Activity context, ArrayList<ProductCategoryBean> mCategoryList,
                                Map<String, ArrayList<ShopCharSubCatBean>> mSubCatMap ) {
        this.context = context;
        this.mSubCatMap = mSubCatMap;
        this.mCategoryList = mCategoryList;

    }


    @Override
    public Object getChild( int groupPosition, int childPosition ) {
        // childPosition is ignored: every group has one child, and that child is the whole
        // subcategory list for the group. A name with no key gives null, which the grid adapter
        // counts as zero items.
        return this.mSubCatMap.get( mCategoryList.get( groupPosition ).getCategoryName() );
    }

    @Override
    public long getChildId( int groupPosition, int childPosition ) {
        // Ids are positions within the group, and every group has only position 0.
        return childPosition;
    }

    @Override
    public View getChildView( int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent ) {

        // The cast is to the list because getChild returns the group's whole list, not a single
        // bean.
        final ArrayList<ShopCharSubCatBean> childText = ( ArrayList<ShopCharSubCatBean> ) getChild( groupPosition, childPosition );

        LayoutInflater inf = context.getLayoutInflater();

        // Recorded before inflation, because the decoration below must be added only to a freshly
        // inflated row.
        boolean newRow = convertView == null;
        if( convertView == null ) {
            convertView = inf.inflate( R.layout.item_shop_category_grid_new, null );
        }

        RecyclerView recyclerViewMenu = ( RecyclerView ) convertView.findViewById( R.id.recyclerview );
        // A new layout manager and a new grid adapter are built on every bind. They replace
        // whatever a recycled row held before.
        MyCustomLayoutManager customLayoutManager = new MyCustomLayoutManager( context, 2, 20000 );
        customLayoutManager.setScrollEnabled( false );
        // The decoration is added only when the row is first inflated, so a reused row keeps a
        // single decoration.
        if( newRow ) {
            recyclerViewMenu.addItemDecoration( new GridSpacingItemDecoration( 2, 1, true, 0 ) );
        }
        recyclerViewMenu.setHasFixedSize( true );
        recyclerViewMenu.setItemAnimator( new DefaultItemAnimator() );
        recyclerViewMenu.setLayoutManager( customLayoutManager );

        // With "fromProduct" the grid adapter skips its "fromShop" branch. imgSubCategory still
        // ends up hidden, because that adapter hides it at the start of each bind.
        ShopCateGridAdapter cateGridAdapter = new ShopCateGridAdapter( childText, context, "fromProduct" );
        recyclerViewMenu.setAdapter( cateGridAdapter );

        return convertView;
    }

    @Override
    public int getChildrenCount( int groupPosition ) {
        ProductCategoryBean favGroupItemBean = mCategoryList.get( groupPosition );
        // Always one child, the grid row, whatever the category holds.
        return 1;
    }

    @Override
    public Object getGroup( int groupPosition ) {
        return mCategoryList.get( groupPosition );
    }


    /**
     * Keeps the caller's list by reference. New categories get a grid only if their names are
     * already keys in the map given at construction.
     */
    public void refreshGroupList( ArrayList<ProductCategoryBean> mCategoryList ) {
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

        ProductCategoryBean item = ( ProductCategoryBean ) getGroup( groupPosition );
        if( convertView == null ) {
            // Inflated with no parent, like the child row, so the layout's root layout params are
            // not applied.
            LayoutInflater infalInflater = ( LayoutInflater ) this.context
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = infalInflater.inflate( R.layout.item_shop_category_group, null );
        }

        FancyTextview txtTitle = ( FancyTextview ) convertView.findViewById( R.id.txtCategoryTitle );
        txtTitle.setText( item.getCategoryName() );
        ImageView imgCategory = ( ImageView ) convertView.findViewById( R.id.imgCategory );

        // The match ignores case, so "Yes", "yes" and "YES" all show the plus view. Any other
        // value takes the else branch.
        if( item.getHasChild().equalsIgnoreCase( "Yes" ) ) {
            convertView.findViewById( R.id.viewPlus ).setVisibility( View.VISIBLE );
            // A check flag of 0 gives the gray add icon, black text on white and the
            // getCategoryIconUs image. Any other value gives the remove icon, white text on
            // dash_product and the getCategoryIconS image.
            if( item.getIsCheck() == 0 ) {
                convertView.findViewById( R.id.viewPlus ).setBackgroundResource( R.drawable.ic_add_gray );
                txtTitle.setTextColor( context.getResources().getColor( R.color.black ) );
                convertView.setBackgroundColor( context.getResources().getColor( R.color.white ) );
                com.bv.commonlibrary.util.Utils.loadImage( context, item.getCategoryIconUs(), R.drawable.store_white_unselected, R.drawable.store_white_unselected, imgCategory );
            } else {
                convertView.findViewById( R.id.viewPlus ).setBackgroundResource( R.drawable.ic_remove_white );
                txtTitle.setTextColor( context.getResources().getColor( R.color.white ) );
                convertView.setBackgroundColor( context.getResources().getColor( R.color.dash_product ) );
                com.bv.commonlibrary.util.Utils.loadImage( context, item.getCategoryIconS(), R.drawable.store_white, R.drawable.store_white, imgCategory );

            }

        } else {

            // viewPlus is hidden here and made visible again in the other branch when a recycled
            // view is reused.
            convertView.findViewById( R.id.viewPlus ).setVisibility( View.GONE );
            // Colors are reset here because a recycled row may still carry the checked styling of
            // another group.
            txtTitle.setTextColor( context.getResources().getColor( R.color.black ) );
            convertView.setBackgroundColor( context.getResources().getColor( R.color.white ) );
            com.bv.commonlibrary.util.Utils.loadImage( context, item.getCategoryIconUs(), R.drawable.store_white_unselected, R.drawable.store_white_unselected, imgCategory );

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
