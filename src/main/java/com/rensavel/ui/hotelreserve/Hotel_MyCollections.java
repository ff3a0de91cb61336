/*
 * Lists the user's saved hotel favourites passed in by the launching intent, with a footer that
 * can load further pages up to the given total. Tapping an item's delete control opens a
 * confirmation dialog, and its OK listener gets this activity and the item's tag index. Delete
 * results and list results arrive as two separate broadcasts, each with its own receiver.
 */
package com.rensavel.ui.hotelreserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.CollectionListAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.LoadMoreFooter;

import java.util.ArrayList;

public class Hotel_MyCollections extends BaseActivity
{
    private ArrayList<HotelCollectInfo> collectList;
    private ListView listView;
    private View footerView;
    Intent intent;
    /**
     * deletePosition starts at 999. total defaults to the size of the passed list and is the
     * footer's limit.
     */
    int deletePosition = 999, total;
    private CollectionsReceiver collectListReceiver;
    private DeleteFavoriteReceiver deleteReceiver;
    LoadMoreFooter listLoader;
    CollectionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ApplicationUtil.pushActivity(this);
        setContentView(R.layout.hotel_mycollections);
        intent = getIntent();
        initViews();
        // Replaces the empty list from initViews; this extra must be present, because its size is
        // the default for total.
        collectList = (ArrayList<HotelCollectInfo>) intent.getSerializableExtra("collectList");
        total = intent.getIntExtra("total", collectList.size());
        adapter = new CollectionListAdapter(this, collectList);
        // Adding the footer before setAdapter makes the list wrap the adapter in a
        // HeaderViewListAdapter.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listLoader = new LoadMoreFooter(footerView, total, listView, adapter);
        listLoader.setLoadMoreListener(new CollectionsLoadMoreListener(this));

        listView.setOnItemClickListener(new CollectionItemClickListener(this));
    }

    private void initViews()
    {
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.hotel_collection_title));
        listView = (ListView) findViewById(R.id.hotel_mycollections_list);
        collectList = new ArrayList<HotelCollectInfo>();
        footerView = View.inflate(this, R.layout.listview_footer, null);
    }

    @SuppressWarnings("ConstantConditions")
    public void onBtnClick(View view)
    {
        switch (view.getId()) {
            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(this);
                break;
            case R.id.titleBtnMenu:
                CommonUtils.showMenuPopup(view, this, "OtherActivity");
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(this);
                break;
        }
    }

    public void onTvClick(View view)
    {
        // The tapped view's tag must be an Integer, the index handed to the delete listener; a
        // missing tag makes the unboxing throw a NullPointerException.
        final int i = (Integer) view.getTag();   //获取Tag
        final Dialog mydialog = new Dialog(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ApplicationUtil.getAppContext().getString(R.string.tip));
        builder.setMessage(ApplicationUtil.getAppContext().getString(R.string.hotel_collection_deleteconfirm));
        builder.setPositiveButton(ApplicationUtil.getAppContext().getString(R.string.ok), new DeleteFavoriteClickListener(this, i));
        builder.setNegativeButton(ApplicationUtil.getAppContext().getString(R.string.cancel), new DialogCancelListener(this));
        builder.create().show();
    }

    @Override
    protected void onResume()
    {
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Both receivers are made fresh on each resume and unregistered in onPause, so list and
        // delete broadcasts reach this screen only between onResume and onPause.
        deleteReceiver = new DeleteFavoriteReceiver(this);
        IntentFilter filter = new IntentFilter("com.rensavel.DeleteHotelFavorite");
        registerReceiver(deleteReceiver, filter);
        collectListReceiver = new CollectionsReceiver(this);
        IntentFilter filter1 = new IntentFilter("com.rensavel.GetHotelCollectList");
        registerReceiver(collectListReceiver, filter1);
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        com.umeng.analytics.MobclickAgent.onResume(this);
        unregisterReceiver(deleteReceiver);
        unregisterReceiver(collectListReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with pushActivity in onCreate and looks this activity up by its local class name.
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }
}
