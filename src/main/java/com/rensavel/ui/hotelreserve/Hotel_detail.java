/*
 * Shows one hotel, passed in the launch intent, as a screen with four tabs: rooms, introduction,
 * comments and pictures. It also starts DownloadService requests to load comments, to book a room
 * and to save the hotel to favourites. onCreate fills the header and builds the room and picture
 * adapters once, onStart splits the hotel summary into the introduction fields, and the tab
 * buttons go through onBtnClick to switchTab. Service replies come back as broadcasts; the three
 * receivers are registered in onResume and unregistered in onPause, so a reply sent while the
 * screen is paused is not received. The hotel and the last chosen room live in static fields, so
 * other screens can read them through getHotel and getSelectedRoom.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.CommentInfo;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.entity.HotelPictureInfo;
import com.rensavel.entity.HotelRoomInfo;
import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.RequestInfo;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.BitmapLoader;
import com.rensavel.ui.adapter.CommentAdapter;
import com.rensavel.ui.adapter.HotelPictureAdapter;
import com.rensavel.ui.adapter.RoomAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.LoadMoreFooter;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.registerreserve.Login;
import com.rensavel.util.DownloadService;

import java.util.ArrayList;

/**
 * Hotel Details.
 */
public class Hotel_detail extends BaseActivity {
    /**
     * Static, so it holds the hotel of the most recently created instance and stays set after this
     * screen is destroyed; getHotel returns it.
     */
    static TXHHotelInfo hotelInfo;
    
    private ImageView hotelPicture;
    private ImageView hotelLevel;
    private TextView hotelName;
    private TextView hotelScore;
    private TextView hotelAddress;
    private RelativeLayout tabRoomLayout;
    private LinearLayout tabIntroduceLayout;
    private LinearLayout tabCommentLayout;
    
    /**
     * Set by onImageBtnClick from the tapped view's tag and read through getSelectedRoom; being
     * static, it keeps the last choice across instances.
     */
    private static HotelRoomInfo roomItem=null;
    /**
     * Supplies the check-in and check-out dates for booking requests; it comes from the
     * "hotelSearch" extra and must be present before a room button is tapped.
     */
    private HotelSearch  hotelSearch;  // 入住条件
    
    /**
     * Each receiver is created anew in every onResume and unregistered in onPause, so the three
     * are always registered and unregistered as a set.
     */
    private CollectHotelReceiver collectReceiver;
    private BookingReceiver bookingReceiver;
    private CommentReceiver commentReceiver;
    
 // 房间
    ListView roomList;
    private RoomAdapter roomAdapter;
    private GridView hotelPicgrid;
    
    // 评论
    private ListView commentList;
    /**
     * Backing list shared with commentAdapter, so the adapter sees any clear or add made on this
     * list.
     */
    private ArrayList<CommentInfo> commentArray;
    CommentAdapter commentAdapter;
    LoadMoreFooter loadMoreHelper;
    private View footerView;
    /**
     * Query last sent for comments; its only key is the hotel id.
     */
    HotelSearch commentQuery;
    int commentTotal = 0;
    int totalPages;
    
    private TextView hotelIntroduceTxt;
    private TextView hotelServiceTxt;
    private TextView hotelTrafficTxt;
    
    /**
     * Cleared by CommentReceiver once the first page has arrived, so later comment-tab clicks keep
     * the loaded list instead of fetching again.
     */
    boolean refreshComments=true;
    /**
     * Once-only guards for the picture and room adapters; onCreate clears both, so later
     * loadPictures or loadRoomList calls on this instance do nothing.
     */
    private boolean picturesPending = true;
    private boolean roomPending = true;

    /**
     * Shared by every request and navigation in this class, so it holds whichever intent was built
     * last.
     */
    Intent intent;
    
    
   
    /**
     * Screen creation callback.
     * 
     * @param savedInstanceState
     *            Instance state data.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Registers this screen on the app's activity stack; onDestroy removes it by class name.
        ApplicationUtil.pushActivity(this);
        
        setContentView(R.layout.hotel_detail);

       
        // Must run before the adapter setup below, because it creates commentArray, the list views
        // and the footer view that the adapters use.
        initViews();
        
        
        
        intent = getIntent();
        
        // Required: the code below reads hotelInfo without a null check.
        hotelInfo = (TXHHotelInfo) intent.getSerializableExtra("hotelInfo");

     // 入住条件
        hotelSearch = (HotelSearch) intent.getSerializableExtra("hotelSearch");

        commentAdapter = new CommentAdapter(this, commentArray);
        commentList.setAdapter(commentAdapter);
        // The footer was added to commentList in initViews(); this helper gets commentTotal by
        // value, so later changes to the field do not reach it.
        loadMoreHelper = new LoadMoreFooter(footerView,commentTotal,commentList,commentAdapter);
        loadMoreHelper.setLoadMoreListener(new CommentLoadMoreListener(this));

        
        hotelPicture.setImageBitmap(BitmapLoader.loadBitmap(hotelInfo.getPicture(), false));
        // 星级
        switch (hotelInfo.getHotelLevel()) {
            // Level 0 falls back to getSelfLevel. A level from 1 to 5 picks an image id by adding
            // level minus one to a base constant, so hotel level 3 gives the second base plus 2.
            // Any value outside 1 to 5 leaves the image as it is.
            case 0: {
                switch (hotelInfo.getSelfLevel()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        hotelLevel.setImageResource(2130837580 + hotelInfo.getSelfLevel() - 1);
                        break;
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                hotelLevel.setImageResource(2130837587 + hotelInfo.getHotelLevel() - 1);
                break;
            }
        } 

        hotelName.setText(hotelInfo.getHotelName());
        hotelScore.setText(hotelInfo.getTotalScore());
        hotelAddress.setText(hotelInfo.getAddress());
        
        // 房型 按钮被选中
        RadioButton roomTabButton = (RadioButton) findViewById(R.id.hotel_detail_btn_roomtype);
        // setChecked only marks the button and does not call onBtnClick, so switchTab is not run
        // here.
        roomTabButton.setChecked(true);
        
     // 大图
        if(picturesPending){
            // The picture grid uses the hotel's picture list, and taps on a picture go to
            // PicItemClickListener.
            ArrayList<HotelPictureInfo> pictureList = hotelInfo.getPicList();
            HotelPictureAdapter picAdapter = new HotelPictureAdapter(this, pictureList);
            hotelPicgrid.setAdapter(picAdapter);
            hotelPicgrid.setOnItemClickListener(new PicItemClickListener(this));
            
            picturesPending=false;
        }
       
        // 房型
        
        if (roomPending) {
            // Set the room list adapter.
            roomAdapter = new RoomAdapter(this, hotelInfo.getRoomList());
            roomList.setAdapter(roomAdapter);
            roomPending = false;
        }
        
    }
    
   //-------------------Initialization----------------------------------------------------------------------------------------------------------------------------------------------------------------
   private void initViews() {
      // Inflated with no parent so it can be added below as the comment list's footer and also
      // handed to LoadMoreFooter.
      footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
      // 标题
      ((TextView)findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.hotel_detail));
      // 图片
      hotelPicture = ((ImageView)findViewById(R.id.hotel_detail_hotelpictrue));
      hotelLevel = ((ImageView)findViewById(R.id.hotel_detail_rank));
      hotelName = ((TextView)findViewById(R.id.hotel_detail_hotelname));
      hotelScore = ((TextView)findViewById(R.id.hotel_detail_score));
      hotelAddress = ((TextView)findViewById(R.id.hotel_detail_address));
      
      tabRoomLayout = (RelativeLayout)findViewById(R.id.hotel_detail_room);
      tabIntroduceLayout = (LinearLayout)findViewById(R.id.hotel_detail_introduction);
      tabCommentLayout = (LinearLayout)findViewById(R.id.hotel_detail_comment);
      
      hotelPicgrid = (GridView)findViewById(R.id.hotel_detail_hotelpic_girdview);
      
      roomList = (ListView)findViewById(R.id.hotel_detail_roomlist);
      // Removes the row dividers; taps on a row go to RoomItemClickListener.
      roomList.setDivider(null);
      roomList.setOnItemClickListener(new RoomItemClickListener(this));
      
      hotelIntroduceTxt = (TextView)findViewById(R.id.hotel_detail_introduction_intro);
      hotelServiceTxt = (TextView)findViewById(R.id.hotel_detail_introduction_install);
      hotelTrafficTxt = (TextView)findViewById(R.id.hotel_detail_introduction_traffic);
      // 评论
      commentList = ((ListView)findViewById(R.id.hotel_detail_comment_listview));
      // Added here, before onCreate calls setAdapter, because older Android versions need a footer
      // added before the adapter is set.
      commentList.addFooterView(footerView);
      
      commentArray =new ArrayList<CommentInfo>();
   }
   
   /**
    * Sets the header views from hotelInfo in the same way onCreate does: picture, level image,
    * name, score and address, then marks the room-type tab.
    */
   private void fillHotelInfo(){
       hotelPicture.setImageBitmap(BitmapLoader.loadBitmap(hotelInfo.getPicture(), false));
       // 星级
       switch (hotelInfo.getHotelLevel()) {
           case 0: {
               switch (hotelInfo.getSelfLevel()) {
                   case 1:
                   case 2:
                   case 3:
                   case 4:
                   case 5:
                       hotelLevel.setImageResource(2130837580 + hotelInfo.getSelfLevel() - 1);
                       break;
               }
               break;
           }
           case 1:
           case 2:
           case 3:
           case 4:
           case 5: {
               hotelLevel.setImageResource(2130837587 + hotelInfo.getHotelLevel() - 1);
               break;
           }
       } 

       hotelName.setText(hotelInfo.getHotelName());
       hotelScore.setText(hotelInfo.getTotalScore());
       hotelAddress.setText(hotelInfo.getAddress());
     // 房型 按钮被选中
       RadioButton roomTabButton = (RadioButton) findViewById(R.id.hotel_detail_btn_roomtype);
       roomTabButton.setChecked(true);
    }
  //加载大图
   private void loadPictures(){
       // Builds the picture grid adapter only while picturesPending is true, then clears the flag
       // so repeat calls return at once.
       if(picturesPending){
           ArrayList<HotelPictureInfo> pictureList = hotelInfo.getPicList();
           HotelPictureAdapter picAdapter = new HotelPictureAdapter(this, pictureList);
           hotelPicgrid.setAdapter(picAdapter);
           hotelPicgrid.setOnItemClickListener(new PicItemClickListener(this));
           
           picturesPending=false;
       }
   }
   //评论
   private void loadComments(){
       //评论列表
       if (refreshComments) {
           commentArray.clear();
       }
       // A true flag has just emptied the list, so this test depends on refreshComments alone:
       // while it is true every call sends a request, and once it is false none do.
       if (commentArray.size() <= 0 && refreshComments) {
           WaitingDialog.show(this);
           // Reuses the intent field, so the launch intent is no longer held after the first
           // request; the results come back through the "com.rensavel.commenList" broadcast
           // registered in onResume.
           intent = new Intent(this, DownloadService.class);
           intent.putExtra("flag", "getHotelCommentList");
           
           commentQuery=new HotelSearch();
           // The comment query carries only the hotel id as its key.
           commentQuery.setKeyId(hotelInfo.getHotelId());
           intent.putExtra("hotelSearch", commentQuery);
           startService(intent);
       }
   }
   //加载酒店介绍数据
   private void showServices(String services){
       
       // 酒店介绍 
       String[]  aryInfo = services.split("\\|",4);
       
       // split with a limit of 4 keeps at most four parts, and the last part holds any remaining
       // "|" characters. For "a|b|c" the intro is a, the services text is c, and the traffic text
       // falls back to the placeholder.
       hotelIntroduceTxt.setText(aryInfo[0]); // 简介
       // The services text needs at least three parts; otherwise the placeholder text is shown.
       hotelServiceTxt.setText(aryInfo.length > 2 ? aryInfo[2] : "暂时无此项服务..."); // 服务设施
       
       
       // A summary with fewer than four parts throws ArrayIndexOutOfBoundsException here, and the
       // catch turns that into the placeholder text.
       try {
           hotelTrafficTxt.setText(aryInfo[3]);// 交通小贴士
           
       } catch (Exception e) {
           hotelTrafficTxt.setText("暂时无此项服务..."); // 交通小贴士
           e.printStackTrace();
       }
   }
   //加载房间
   private void loadRoomList(){
       // Builds the room adapter from the hotel's room list only while roomPending is true, then
       // clears the flag.
       if (roomPending) {
           // Set the room list adapter.
           roomAdapter = new RoomAdapter(this, hotelInfo.getRoomList());
           roomList.setAdapter(roomAdapter);
           roomPending = false;
       }
   }
   
 //-----事件 ---------------------------------------------------------------------------------------------------------------------------
    /**
     * switchTab 切换tab, 切换显示内容.
     * @param tabIndex 页签索引
     */
    
    private void  switchTab(int tabIndex){
        // Exactly one of the four panels becomes visible: 0 rooms, 1 introduction, 2 comments, 3
        // picture grid. Any other index leaves every visibility unchanged.
        switch (tabIndex) {
            case 0:
                tabRoomLayout.setVisibility(View.VISIBLE);
                tabIntroduceLayout.setVisibility(View.GONE);
                tabCommentLayout.setVisibility(View.GONE);
                hotelPicgrid.setVisibility(View.GONE);
                break;
            case 1:
                tabRoomLayout.setVisibility(View.GONE);
                tabIntroduceLayout.setVisibility(View.VISIBLE);
                tabCommentLayout.setVisibility(View.GONE);
                hotelPicgrid.setVisibility(View.GONE);
                break;
            case 2:
                tabRoomLayout.setVisibility(View.GONE);
                tabIntroduceLayout.setVisibility(View.GONE);
                tabCommentLayout.setVisibility(View.VISIBLE);
                hotelPicgrid.setVisibility(View.GONE);
                break;
            case 3:
                tabRoomLayout.setVisibility(View.GONE);
                tabIntroduceLayout.setVisibility(View.GONE);
                tabCommentLayout.setVisibility(View.GONE);
                hotelPicgrid.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    
    /**
     * Button click callback.
     * 
     * @param v
     *            Source view.
     */
    public void onBtnClick(View v) {
        // Dispatches on the clicked view's id; the four tab buttons call switchTab with their own
        // index.
        switch (v.getId()) {
          // 收藏
            case R.id.hotel_detail_store:{
              // Built before the login check, so when the user is logged out it can be stored in
              // uiHelper.tag, with index 2, before Login opens.
              HotelCollectInfo hotelItem = new HotelCollectInfo();
              hotelItem.setHotelId(hotelInfo.getHotelId());  
              
              if (ApplicationUtil.isLoggedIn()) 
                  {
                    WaitingDialog.show(this);
                    hotelItem.setUserId(ApplicationUtil.getCurrentUser().getUserId());
                  
                    // The result arrives as the "com.rensavel.SaveHotelCollectInfo" broadcast,
                    // which collectReceiver handles only while the screen is resumed.
                    intent = new Intent(this, DownloadService.class);
                    intent.putExtra("flag", "SaveHotelCollectInfo");
                    intent.putExtra("hotelCollectInfo", hotelItem);
                    startService(intent);
              } else {
                  // 用户未登录，转向登录界面
                  ApplicationUtil.uiHelper.index = 2;
                  ApplicationUtil.uiHelper.tag = hotelItem;
                  intent = new Intent(this, Login.class);
                  startActivity(intent);
              }
              
          }
            break;
            case R.id.hotel_detail_btn_roomtype:{
                switchTab(0);
                
            }
            break;
            case R.id.hotel_detail_btn_introduction:{
                switchTab(1);
            }
            break;
            case R.id.hotel_detail_btn_comment:{
                switchTab(2);
                //评论列表
                if (refreshComments) {
                    commentArray.clear();
                }
                if (commentArray.size() <= 0 && refreshComments) {
                    WaitingDialog.show(this);
                    intent = new Intent(this, DownloadService.class);
                    intent.putExtra("flag", "getHotelCommentList");
                    
                    commentQuery=new HotelSearch();
                    commentQuery.setKeyId(hotelInfo.getHotelId());
                    intent.putExtra("hotelSearch", commentQuery);
                    startService(intent);
                }
            }
            break;
            case R.id.hotel_detail_btn_pic:{
                
                switchTab(3);
            }
            break;
            // 地图
            case R.id.hotel_detail_btn_map:{
                // The map screen reads the whole hotel object from the "hotelInfo" extra.
                intent = new Intent(this,Hotel_detail_ViewMap.class);
                intent.putExtra("hotelInfo", hotelInfo); 
                startActivity(intent);
            }
            break;
            
            //分享
            case R.id.hotel_detail_share:{
                // The shared text is a fixed first line followed by the hotel name and address on
                // separate lines; the chooser lets the user pick the app that sends it.
                String string = hotelInfo.getHotelName() + System.getProperty("line.separator") + hotelInfo.getAddress() ;
                //创建Intent,传递信息
                Intent it = new Intent(Intent.ACTION_SEND);
                //添加主题
                it.putExtra(Intent.EXTRA_SUBJECT, "分享");
                //添加内容
                it.putExtra(Intent.EXTRA_TEXT,"分享来自示例旅行网:http://www.sample-travel.example/resources/client/android/SampleTravel.apk"+  System.getProperty("line.separator")+string);
                
                
                it.setType("text/plain");
                
                //设置分享对话框窗口标题
                startActivity(Intent.createChooser(it, "选择你的分享方式"));
            }
              break;
            case R.id.titleBtnMain:
              CommonUtils.closeActivityZoom(this);
              break;
            case R.id.titleBtnMenu:
              CommonUtils.showMenuPopup(v, this,"OtherActivity");
              break;
            case R.id.titleBtnCall:
              CommonUtils.callPhone(this);
              break;
         
            default:
                break;
        }
    }
  
    /**
     * Reserve room button click callback.
     * 
     * @param view
     *            Source view.
     */
    public void onImageBtnClick(View view) { 
        // The tapped view's tag must be a HotelRoomInfo; it is also kept in the static roomItem
        // for getSelectedRoom.
        roomItem = (HotelRoomInfo) view.getTag();
        
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setRoomTypeId(roomItem.getRoomId());
        // The dates come from hotelSearch, so that extra must have been in the launch intent.
        requestInfo.setCheckInDate(hotelSearch.getCheckInDate());
        requestInfo.setCheckOutDate(hotelSearch.getCheckOutDate());

        if (ApplicationUtil.isLoggedIn()) {
            WaitingDialog.show(this);
            requestInfo.setUserId(ApplicationUtil.getCurrentUser().getUserId());
            intent = new Intent(this, DownloadService.class);
            // The reply comes back as the "com.rensavel.GetHotelBookingInfo" broadcast, which
            // bookingReceiver receives only while the screen is resumed.
            intent.putExtra("flag", "GetHotelBookingInfo");
            intent.putExtra("requestInfo", requestInfo);
            startService(intent);
        } else {
            // 用户未登录，转向登录界面
            ApplicationUtil.uiHelper.index = 1;
            intent = new Intent(this, Login.class);
            startActivity(intent);
        }
        // Applies the slide animation in both branches, including when only a service was started.
        overridePendingTransition(R.anim.in_left, R.anim.out_left);
        
        // Set after both branches, so uiHelper.tag always holds this request, including when the
        // user is logged in.
        ApplicationUtil.uiHelper.tag = requestInfo;
    }
  
    /**
     * Get the currently selected room.
     * 
     * @return The currently selected room.
     */
    public static HotelRoomInfo getSelectedRoom() {
        return roomItem;
    }

  
    /**
     * Get the currently selected hotel.
     * 
     * @return The currently selected hotel.
     */
    public static TXHHotelInfo getHotel() {
        return hotelInfo;
    }

  
    /**
     * Screen start callback.
     */
    @Override
    protected void onStart() {
        
          // Runs on every start, so the introduction texts are rebuilt from getSummary each time
          // the screen comes back to the foreground, using the same part rules as showServices.
          String[]  aryInfo = hotelInfo.getSummary().split("\\|",4);
          
          hotelIntroduceTxt.setText(aryInfo[0]); // 简介
          hotelServiceTxt.setText(aryInfo.length > 2 ? aryInfo[2] : "暂时无此项服务..."); // 服务设施
          
          
          try {
              hotelTrafficTxt.setText(aryInfo[3]);// 交通小贴士
              
          } catch (Exception e) {
              hotelTrafficTxt.setText("暂时无此项服务..."); // 交通小贴士
              e.printStackTrace();
          }
        super.onStart();
    }
    
    /**
     * Screen resume callback.
     */
    @Override
    protected void onResume() {
        com.umeng.analytics.MobclickAgent.onResume(this);
        
        // 显示评论
        commentReceiver = new CommentReceiver(this);
        // Registered for the action that comment replies are broadcast on; onPause unregisters
        // this same instance, because the field is reassigned only here.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.rensavel.commenList");
        registerReceiver(commentReceiver, filter1);
        
     // 房间
        bookingReceiver = new BookingReceiver(this);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.rensavel.GetHotelBookingInfo");
        registerReceiver(bookingReceiver, filter2);
        
     // 收藏
        collectReceiver = new CollectHotelReceiver(this);
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("com.rensavel.SaveHotelCollectInfo");
        registerReceiver(collectReceiver, filter3);
        super.onResume();
        
    }

    
    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPause(this);
        // Pairs with onResume: each receiver is registered once per resume, so each must be
        // unregistered here, or it stays registered after the screen has paused.
        unregisterReceiver(commentReceiver);
        unregisterReceiver(bookingReceiver);
        unregisterReceiver(collectReceiver);
        super.onPause();
    }
    
    /**
     * Screen destroy callback.
     */
    @Override
    protected void onDestroy() {
        // Resets the shared uiHelper.index and removes this screen from the stack it was pushed
        // onto in onCreate.
        ApplicationUtil.uiHelper.index = 0;
        ApplicationUtil.finishActivityByName(this.getLocalClassName());
        super.onDestroy();
    }
}
