/*
 * Application subclass that keeps app-wide static state: the current user and login flag, a list
 * of open activities used as a stack, the map manager and the image cache. The constructor makes
 * sure the list and an empty Users exist. onCreate then stores the application context, starts
 * cache cleaning, initializes the map manager and installs the crash handler. Screens register
 * through pushActivity, and the finish methods search that list from its top end.
 */
package com.rensavel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.BMapManager;
import com.rensavel.entity.Users;
import com.rensavel.ui.common.ImageCache;
import com.rensavel.util.DownloadService;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ApplicationUtil extends Application
{
  private static Context appContext = null;
  private static Users currentUser = null;
  private static boolean loggedIn = false;
  public static BMapManager mapManager = null;
  public static String mapApiKey = "";
  /**
   * Cleared by MapListener when the map SDK reports permission state 300; it is package-private so
   * that listener can write it.
   */
  static boolean permissionOk = true;
  public static int launchCount = 0;
  public static int exitCount = 0;
  /**
   * Kept in push order: the last element is the newest activity and index 0 is the first.
   */
  private static List<Activity> activityStack = null;
  public static ImageCache uiHelper = null;
  public static int screenWidth, screenHeight;
  public static int maxImageSize = 400;
  
  public ApplicationUtil()
  {
    if (activityStack == null) {
      activityStack = new LinkedList<>();
    }
    if (currentUser == null) {
      currentUser = new Users();
    }
  }
  
  public static void pushActivity(Activity activity)
  {
    activityStack.add(activity);
  }
  
  private static void popActivity()
  {
    Activity activity = activityStack.get(activityStack.size() - 1);
    activityStack.remove(activityStack.size() - 1);
    activity.finish();
  }
  
  private static boolean containsActivity(String className)
  {
	Iterator<Activity> iterator = activityStack.iterator();
    while (iterator.hasNext())
    {
      Activity activity = iterator.next();
      // getLocalClassName omits the application package, so callers pass the class name without
      // it.
      if (className.equals(activity.getLocalClassName())) {
        return true;
      }
    }
    return false;
  }
  
  public static void exitApp()
  {
	  // Needs appContext and uiHelper from onCreate. The list is set to null before System.exit
	  // ends the process.
	  appContext.stopService(new Intent(appContext, DownloadService.class));
	  
	  for (Activity activity : activityStack)
	  {
		  activity.finish();
	  }
	  activityStack.clear();
	  activityStack = null;
	  uiHelper.clearCache();
	  uiHelper = null;
	  System.exit(0);
  }
  
  // The search stops before index 0, so the first activity is never matched
  public static void finishActivityByName(String className)
  {
	  int index = -1;
	  for (int i = activityStack.size() - 1; i > 0; i--) {
		  if (activityStack.get(i).getLocalClassName().equals(className)) {
			  index = i;
			  break;
		  }
	  }
	  if (-1 != index)
	  {
		  Activity tempActivity = activityStack.get(index);
		  // An activity that is already finishing is not finished again, but it is still removed.
		  if (!tempActivity.isFinishing())
		  {
			  tempActivity.finish();
			  tempActivity.overridePendingTransition(R.anim.in_right, R.anim.out_right);
		  }
		  activityStack.remove(index);
	  }
  }
  
  public static void finishActivityWithDownAnim(String className)
  {
	  // Same search as finishActivityByName, with no enter animation and the down animation on
	  // exit.
	  int index = -1;
	  for (int i = activityStack.size() - 1; i > 0; i--) {
		  if (activityStack.get(i).getLocalClassName().equals(className)) {
			  index = i;
			  break;
		  }
	  }
	  if (-1 != index)
	  {
		  Activity tempActivity = activityStack.get(index);
		  if (!tempActivity.isFinishing())
		  {
			  tempActivity.finish();
			  tempActivity.overridePendingTransition(0, R.anim.down);
		  }
		  activityStack.remove(index);
	  }
  }
  
  public static void finishAllButFirst()
  {
	  // Walks backwards so each removal leaves the indexes not yet visited intact. With four
	  // entries, i runs 3, 2, 1 and index 0 remains.
	  for (int i = activityStack.size() - 1; i > 0; i--)
	  {
		  Activity activity = activityStack.get(i);
		  activityStack.remove(i);
		  activity.finish();
	  }
  }
  
  public static void finishActivityAndPrevious(Activity activity)
  {
	  // Needs the activity at index 1 or higher, or a get throws. Removing index first leaves
	  // index - 1 pointing at the previous screen.
	  int index = activityStack.lastIndexOf(activity);
	  activityStack.get(index).finish();
	  activityStack.get(index).overridePendingTransition(R.anim.in_right, R.anim.out_right);
	  activityStack.remove(index);
	  activityStack.get(index - 1).finish();
	  activityStack.remove(index - 1);
  }
  
  public static void finishRecentActivities(Activity activity)
  {
	  int index = -1;
	  for (int i = activityStack.size() - 1; i > 0; i--) {
		  if (activityStack.get(i).getLocalClassName().equals(activity.getLocalClassName()))
		  {
			  index = i;
			  break;
		  }
	  }
	  if (-1 != index)
	  {
		  // Removes the match and the three entries below it, highest first, so the lower indexes
		  // do not shift. With six entries and a match at 5, indexes 5 to 2 go; a match below 3
		  // throws.
		  activityStack.get(index).finish();
		  activityStack.remove(index);
		  activityStack.get(index - 1).finish();
		  activityStack.remove(index - 1);
		  activityStack.get(index - 2).finish();
		  activityStack.remove(index - 2);
		  activityStack.get(index - 3).finish();
		  activityStack.remove(index - 3);
	  }
  }
  
  public static void resetUser()
  {
    loggedIn = false;
    
    if (currentUser != null) {
      currentUser = null;
    }
    // Even when logged out, getCurrentUser returns a non-null, empty Users.
    currentUser = new Users();
  }
  
  public static void setUser(Users user)
  {
    // Stores the reference as given. Passing null leaves isLoggedIn true while getCurrentUser
    // returns null.
    currentUser = user;
    loggedIn = true;
  }
  
  public static boolean isLoggedIn()
  {
    return loggedIn;
  }
  
  public static Users getCurrentUser()
  {
    return currentUser;
  }
  
  public static Users savePassword(String password)
  {
    currentUser.setPassword(password);
    return currentUser;
  }
  
  public static Context getAppContext()
  {
    return appContext;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    if (appContext == null) {
      appContext = getApplicationContext();
    }
    uiHelper = ImageCache.getInstance();
    uiHelper.startCleaning();
    // The key is read before init, which takes the key and the MapListener callback.
    mapApiKey = appContext.getResources().getString(R.string.map_apikey);
    mapManager = new BMapManager(appContext);
    mapManager.init(mapApiKey, new MapListener());
    CrashHandler.getInstance().init(appContext);
  }
  
  @Override
  public void onTerminate()
  {
    if (mapManager != null)
    {
      mapManager.destroy();
      mapManager = null;
    }
    super.onTerminate();
  }
}
