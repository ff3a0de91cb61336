/*
 * Shows a hotel's pictures as swipeable full-screen pages, opening at the picture whose zero-based
 * index the caller passes in the Intent with the picture list. onCreate builds one page per
 * picture, with a blank page at each end, and starts each image loading asynchronously into its
 * page. currentPage holds the pager position, which is shared by the arrow buttons in onBtnClick
 * and by the page-change listener given this activity.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelPictureInfo;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.BitmapLoader;
import com.rensavel.ui.adapter.ViewPagerAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.MyTouchImage;

import java.util.ArrayList;
import java.util.List;

//酒店图片浏览
public class Hotel_detail_ViewPic extends BaseActivity 
{
	ViewPager		viewPager;
	private ViewPagerAdapter pagerAdapter;
	private List<View>			pageViews;
	TextView pageIndicator;
	ImageButton leftButton,rightButton;
	private Intent intent;
	/**
	 * currentPage is both the 1-based picture number and the pager position, because position 0 is
	 * the leading blank page.
	 */
	int pictureCount,pageViewCount,currentPage;
	private int startIndex;//开始的图片位置
	private ArrayList<HotelPictureInfo> pictureList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.hotel_detail_viewpic);
		ApplicationUtil.pushActivity(this);
		intent=getIntent();
		((TextView)findViewById(R.id.titleTV)).setText("酒店图片");
		startIndex=intent.getIntExtra("index", 0);
		// Adding one turns the zero-based index into the display number and skips the leading
		// blank page, so index 0 opens pager position 1.
		currentPage=startIndex+1; 
		pictureList=(ArrayList<HotelPictureInfo>)intent.getSerializableExtra("pics");
		pictureCount=pictureList.size();

		pageIndicator=(TextView)findViewById(R.id.hotel_detail_viewpic_tv);
		leftButton=(ImageButton)findViewById(R.id.hotel_detail_viewpic_left);
		rightButton=(ImageButton)findViewById(R.id.hotel_detail_viewpic_right);
		viewPager=(ViewPager)findViewById(R.id.myMesPager);
		// Only one arrow is hidden here, so a single picture hides the left button but keeps the
		// right one.
		if(1==currentPage)
		{
			leftButton.setVisibility(View.GONE);
		}
		else if(pictureCount==currentPage)
		{
			rightButton.setVisibility(View.GONE);
		}
		
		// 首尾各加一个空白页
		pageViews = new ArrayList<View>();
		pageViews.add(new RelativeLayout(this));
		for(HotelPictureInfo picInfo:pictureList)
		{				
			RelativeLayout relaylayout = new RelativeLayout(this);
			MyTouchImage pageImage = new MyTouchImage(this);
			pageImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			BitmapLoader bLoader=new BitmapLoader();
			// Each page gets its own loader, so images arrive asynchronously and in no fixed
			// order.
			bLoader.loadBitmapAsync(
					picInfo.getPictureAddress(), //取图片路径
					true, //是否缓存
					new PicBitmapCallback(this, pageImage)); //显示图片
			relaylayout.addView(pageImage);
			relaylayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			pageViews.add(relaylayout);
		}
		pageViews.add(new RelativeLayout(this));
		// pageViewCount is pictureCount + 2; for 3 pictures the pages are 0 to 4, with pictures at
		// positions 1 to 3.
		pageViewCount=pageViews.size();
		
		pagerAdapter=new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter); 
	    viewPager.setCurrentItem( currentPage);
	    // For the second of five pictures the indicator reads 2/5.
	    pageIndicator.setText(currentPage+"/"+pictureCount);
		viewPager.setOnPageChangeListener(new PicPageChangeListener(this));
	}
	
	/**
	 * 视图加载完毕
	 */
	@Override
	protected void onResume()
	{
		com.umeng.analytics.MobclickAgent.onResume(this);
		super.onResume();
	}
	
	/**
	 * 视图暂停
	 */
	@Override
	protected void onPause()
	{
		com.umeng.analytics.MobclickAgent.onPause(this);
		super.onPause();
	}
	
	/**
	 * 释放内存
	 */
	@Override
	protected void onDestroy()
	{
		pageViews=null;	
		ApplicationUtil.finishActivityByName(getLocalClassName());
		super.onDestroy();
	}	
	
	public void onBtnClick(View view)
	{
		switch(view.getId())
		{
			case R.id.hotel_detail_viewpic_left:
			{
				currentPage--;
				// Clamping at 1 keeps the left arrow from reaching blank page 0.
				if(currentPage<=1)
				{
					currentPage=1;
					viewPager.setCurrentItem( currentPage);
				}
				else
				{
					viewPager.setCurrentItem( currentPage);
				}				
				break;
			}
			
			case R.id.hotel_detail_viewpic_right:
			{
				currentPage++;
				// With 3 pictures pageViewCount is 5; stepping from 3 gives 4, which is at least
				// 4, so it is reset to 3, the last picture, rather than the trailing blank page.
				if(currentPage>=pageViewCount-1)
				{
					currentPage=pageViewCount-2;
					viewPager.setCurrentItem( currentPage);
				}
				else
				{
					viewPager.setCurrentItem( currentPage);
				}				
				break;
			}
			case R.id.titleBtnMain:
			{
				CommonUtils.closeActivityZoom(this);
				break;
			}
			case R.id.titleBtnMenu:
			{
				CommonUtils.showMenuPopup(view, this, "OtherActivity");
				break;
			}				
			case R.id.titleBtnCall:
			{
				CommonUtils.callPhone(Hotel_detail_ViewPic.this);
				break;
			}
		}
	}
}
