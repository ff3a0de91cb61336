/*
 * Static helpers shared by the UI screens: turning coordinate strings into map points, building
 * and reformatting yyyyMMdd-style date strings, date arithmetic and day counts on Calendar, labels
 * for a chosen date, loading the server's date into TianXiaMain's year, month and day fields,
 * starting common activities with their transitions, reading SOAP properties and showing the
 * options popup menu. The date helpers share one convention: strings start with four year digits
 * followed by two-digit month and day, and months are 1-based in arguments and results while
 * Calendar's are 0-based, hence the -1 and +1 around each set and get. getDateLabels treats the
 * TianXiaMain fields as today once loadServerDate has stored them, and reads the device clock
 * until then.
 */
package com.rensavel.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.mapapi.CoordinateConvert;
import com.baidu.mapapi.GeoPoint;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.constants.DimenSizes;
import com.rensavel.api.hotel.CitySoapService;
import com.rensavel.entity.ValuePair;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.adapter.MenuAdapter;
import com.rensavel.ui.dialog.CallActivity;
import com.rensavel.ui.feedbackreserve.FeedBack;
import com.rensavel.ui.helpreserve.HelpView;
import com.rensavel.ui.registerreserve.Login;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.ksoap2.serialization.SoapObject;

public final class CommonUtils {
    // correction factors between plain and Baidu micro-degree coordinates
    private static double toBaiduLongitude(double d) {
        return d * 1.000201999323384d;
    }

    private static double toBaiduLatitude(double d) {
        return d * 1.0000624121875177d;
    }

    /**
     * Inverse of toBaiduLongitude: dividing by the same factor undoes the multiplication, up to
     * floating-point rounding.
     */
    private static double fromBaiduLongitude(double d) {
        return d / 1.000201999323384d;
    }

    private static double fromBaiduLatitude(double d) {
        return d / 1.0000624121875177d;
    }

    /**
     * Parses two decimal-degree strings, scales each by one million to micro-degrees, applies the
     * longitude factor to str and the latitude factor to str2, and truncates toward zero into
     * GeoPoint's int arguments; a non-numeric string throws NumberFormatException.
     */
    private static GeoPoint toGeoPoint(String str, String str2) {
        return new GeoPoint((int) (toBaiduLongitude(Double.parseDouble(str) * 1000000.0d)), (int) (toBaiduLatitude(Double.parseDouble(str2) * 1000000.0d)));
    }

    private static GeoPoint convertGcjToBaidu(GeoPoint geoPoint) {
        // Converts with CoordinateConvert.fromGcjToBaidu, then passes that result through
        // bundleDecode to get a GeoPoint back.
        return CoordinateConvert.bundleDecode(CoordinateConvert.fromGcjToBaidu(geoPoint));
    }

    private static String getAppString(int resId) {
        // Resolves the resource through the application context, so no Activity is needed.
        return ApplicationUtil.getAppContext().getString(resId);
    }

    /**
     * Builds the yyyyMMdd key the parsers below read: month and day are padded to two digits and a
     * longer value keeps only its last two, while the year is appended unpadded, so (2024, 3, 5)
     * gives "20240305".
     */
    public static String toDateKey(int year, int month, int day) {
        NumberFormat f = NumberFormat.getIntegerInstance();
        f.setMaximumIntegerDigits(2);
        f.setMinimumIntegerDigits(2);
        return new StringBuffer().append(year).append(f.format(month)).append(f.format(day)).toString();
    }

    /**
     * The HHmmss part that follows a toDateKey date: each value is padded or cut to two digits,
     * so (9, 5, 30) gives "090530".
     */
    public static String toTimeKey(int hour, int minute, int second) {
        NumberFormat f = NumberFormat.getIntegerInstance();
        f.setMaximumIntegerDigits(2);
        f.setMinimumIntegerDigits(2);
        return new StringBuffer().append(f.format(hour)).append(f.format(minute)).append(f.format(second)).toString();
    }

    /**
     * Splits the first eight characters into year, month and day and drops one leading zero from
     * month and day, so "20240305" gives {"2024", "3", "5"}; a string shorter than eight
     * characters throws StringIndexOutOfBoundsException, and anything after the eighth is ignored.
     */
    private static String[] parseDateParts(String dateStr) {
        String yearPart = dateStr.substring(0, 4);
        String m = dateStr.substring(4, 6);
        if (m.startsWith("0")) {
            m = String.valueOf(m.charAt(1));
        }
        String d = dateStr.substring(6, 8);
        if (d.startsWith("0")) {
            d = String.valueOf(d.charAt(1));
        }
        return new String[]{yearPart, m, d};
    }

    /**
     * Numeric form of parseDateParts, so "20241231" gives {2024, 12, 31}; non-digits in those
     * positions throw NumberFormatException.
     */
    public static int[] parseDateToInts(String dateStr) {
        String[] parts = parseDateParts(dateStr);
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    /**
     * Unpadded, so "20240305" gives "2024-3-5", unlike formatDashedDate, which keeps the zeros.
     */
    public static String toShortDate(String dateStr) {
        String[] parts = parseDateParts(dateStr);
        return new String(parts[0] + "-" + parts[1] + "-" + parts[2]);
    }

    /**
     * Keeps the leading zeros: "20240305" gives {"2024年", "03月05日"}, the year and the month-day
     * part separately.
     */
    public static String[] splitChineseDate(String dateStr) {
        String[] result = new String[2];
        String y = dateStr.substring(0, 4);
        String m = dateStr.substring(4, 6);
        String d = dateStr.substring(6, 8);
        result[0] = y + "年";
        result[1] = m + "月" + d + "日";
        return result;
    }

    public static String formatDashedDate(String dateStr) {
        String y = dateStr.substring(0, 4);
        String m = dateStr.substring(4, 6);
        String d = dateStr.substring(6, 8);
        return y + "-" + m + "-" + d;
    }

    /**
     * Needs a 14-character yyyyMMddHHmmss string and puts two spaces between date and time:
     * "20240305093015" gives "2024-03-05  09:30:15".
     */
    private static String formatDateTime(String dateStr) {
        String y = dateStr.substring(0, 4);
        String m = dateStr.substring(4, 6);
        String d = dateStr.substring(6, 8);
        String h = dateStr.substring(8, 10);
        String min = dateStr.substring(10, 12);
        String s = dateStr.substring(12, 14);
        return y + "-" + m + "-" + d + "  " + h + ":" + min + ":" + s;
    }

    /**
     * Reads only the hour and minute at positions 8 to 11, so "202403050930" gives "09:30"; the
     * date part is skipped, not checked.
     */
    public static String formatTime(String dateStr) {
        String h = dateStr.substring(8, 10);
        String min = dateStr.substring(10, 12);
        return h + ":" + min;
    }

    private static int[] nextDay(int year, int month, int day) {
        int[] result = new int[3];
        Calendar cal = Calendar.getInstance();
        // clear() drops the time of day and other fields getInstance filled in, so the result
        // depends only on the arguments; the lenient Calendar then rolls over month and year ends,
        // so (2024, 12, 31) gives {2025, 1, 1}.
        cal.clear();
        cal.set(year, month - 1, day);
        cal.add(Calendar.DATE, 1);
        result[0] = cal.get(Calendar.YEAR);
        result[1] = cal.get(Calendar.MONTH) + 1;
        result[2] = cal.get(Calendar.DATE);
        return result;
    }

    private static int[] previousDay(int year, int month, int day) {
        int[] result = new int[3];
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        // Going back from the first of a month lands on the previous month's last day: (2024, 3,
        // 1) gives {2024, 2, 29}.
        cal.add(Calendar.DATE, -1);
        result[0] = cal.get(Calendar.YEAR);
        result[1] = cal.get(Calendar.MONTH) + 1;
        result[2] = cal.get(Calendar.DATE);
        return result;
    }

    private static int[] nextMonth(int year, int month, int day) {
        int[] result = new int[3];
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        // Adding a month keeps the day where it exists and otherwise pins it to the month's last
        // day: (2024, 1, 31) gives {2024, 2, 29}.
        cal.add(Calendar.MONTH, 1);
        result[0] = cal.get(Calendar.YEAR);
        result[1] = cal.get(Calendar.MONTH) + 1;
        result[2] = cal.get(Calendar.DATE);
        return result;
    }

    private static int[] previousMonth(int year, int month, int day) {
        int[] result = new int[3];
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        // Same pinning backwards: (2024, 3, 31) gives {2024, 2, 29}.
        cal.add(Calendar.MONTH, -1);
        result[0] = cal.get(Calendar.YEAR);
        result[1] = cal.get(Calendar.MONTH) + 1;
        result[2] = cal.get(Calendar.DATE);
        return result;
    }

    public static int compareDates(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // Without clear() each Calendar would keep the time of day at which it was created, and
        // two instances made milliseconds apart would make equal dates compare unequal.
        cal1.clear();
        cal2.clear();
        cal1.set(year1, month1 - 1, day1);
        cal2.set(year2, month2 - 1, day2);
        // Negative when the first date is earlier, zero when equal, positive when later.
        return cal1.compareTo(cal2);
    }

    private static int daysBetweenStrings(String dateStr1, String dateStr2) {
        int[] dates1 = parseDateToInts(dateStr1);
        int[] dates2 = parseDateToInts(dateStr2);
        // Swapping the arguments does not change the result, since daysBetweenCalendars returns
        // the distance whichever date is later.
        return daysBetween(dates2[0], dates2[1], dates2[2], dates1[0], dates1[1], dates1[2]);
    }

    /**
     * Never negative; (2024, 3, 1, 2024, 2, 28) gives 2, because 2024 has a 29 February.
     */
    public static int daysBetween(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.clear();
        cal2.clear();
        cal1.set(year1, month1 - 1, day1);
        cal2.set(year2, month2 - 1, day2);
        return daysBetweenCalendars(cal1, cal2);
    }

    private static int daysBetweenCalendarAndDate(Calendar cal1, int year, int month, int day) {
        Calendar cal2 = Calendar.getInstance();
        cal2.clear();
        cal2.set(year, month - 1, day);
        return daysBetweenCalendars(cal1, cal2);
    }

    /**
     * Within one year the result is the absolute day-of-year difference. Across years it adds the
     * days left in the earlier date's year (its actual length) and the lengths of the whole years
     * between to the later date's day-of-year.
     */
    public static int daysBetweenCalendars(Calendar cal1, Calendar cal2) {
        int days = 0;
        int yearDiff = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        // Starts from the earlier calendar so each add below steps into a year strictly between
        // the two dates; with a year difference of 1 the loop does not run.
        Calendar between = (Calendar) (yearDiff > 0 ? cal1 : cal2).clone();
        for (int i = 1; i < Math.abs(yearDiff); i++) {
            between.add(Calendar.YEAR, 1);
            days += between.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        if (yearDiff > 0) {
            // Example: 2023-12-31 to 2024-01-02 gives 0 + 2 + 365 - 365 = 2.
            return days + cal2.get(Calendar.DAY_OF_YEAR) + cal1.getActualMaximum(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);
        }
        if (yearDiff < 0) {
            // Mirror of the branch above with the roles swapped, for when cal1 is the later date.
            return days + cal1.get(Calendar.DAY_OF_YEAR) + cal2.getActualMaximum(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR);
        }
        days = cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR);
        if (days < 0) {
            return 0 - days;
        }
        return days;
    }

    public static final String formatDecimal(String value, int scale) {
        // Rounds half up to scale decimal places: ("2.345", 2) gives "2.35". A non-numeric string
        // throws NumberFormatException.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Returns five strings: the year with 年, two-digit month and day with 月 and 日, a relative word
     * for a date 0, 1 or 2 days away (empty otherwise), the weekday string resource, and
     * DateFormatter.formatWeekday's result.
     */
    public static String[] getDateLabels(Context context, int year, int month, int day) {
        String[] labels = new String[5];
        // The weekday for labels[3] is read from this calendar in GMT+8.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.clear();
        cal.set(year, month - 1, day);
        StringBuilder append = new StringBuilder(String.valueOf(year));
        append.append("年");
        labels[0] = append.toString();
        labels[1] = new StringBuilder().append(month < 10 ? "0" + month : Integer.valueOf(month)).append("月").append(day < 10 ? "0" + day : Integer.valueOf(day)).append("日").toString();
        int diff;
        // A zero field means loadServerDate has not stored a server date yet, so today comes from
        // the device clock read in GMT+8; Calendar.MONTH is 0-based, hence the +1.
        if (TianXiaMain.year == 0 || TianXiaMain.month == 0 || TianXiaMain.day == 0) {
            Calendar currentCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            diff = daysBetween(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH)+1, currentCal.get(Calendar.DATE), year, month, day);
            if (diff == 0) {
                labels[2] = "今天";
            } else if (1 == diff) {
                labels[2] = "明天";
            } else if (2 == diff) {
                labels[2] = "后天";
            } else {
                labels[2] = "";
            }
        } else {
            // Measures against the stored server date; daysBetween gives an unsigned distance, so
            // the argument order does not affect diff.
            diff = daysBetween(year, month, day, TianXiaMain.year, TianXiaMain.month, TianXiaMain.day);
            if (diff == 0) {
                labels[2] = "今天";
            } else if (1 == diff) {
                labels[2] = "明天";
            } else if (2 == diff) {
                labels[2] = "后天";
            } else {
                labels[2] = "";
            }
        }
        // weekday names are seven consecutive string resources starting at this id
        labels[3] = context.getString(2131296274 + (cal.get(Calendar.DAY_OF_WEEK) - 1));
        labels[4] = DateFormatter.formatWeekday(year, month, day);
        return labels;
    }

    /**
     * On success it overwrites TianXiaMain.year, month and day, which getDateLabels then treats as
     * today; on failure it returns false and leaves those fields as they were.
     */
    private static boolean loadServerDate() {
        boolean result;
        // one more request if the first one returns nothing
        int requestTotal = 0;
        int requestNum = 0;
		Context context = ApplicationUtil.getAppContext();
		CitySoapService cityService = new CitySoapService();
		String time = cityService.getServerDate(context);
		// Each retry uses a fresh CitySoapService; raising requestTotal allows more retries.
		while(time == null && requestNum <= requestTotal) {
			CitySoapService service = new CitySoapService();
			time=service.getServerDate(context);
			requestNum++;
		}
		if (time != null) {
            // The reply is expected in the yyyyMMdd form that parseDateToInts reads.
            int[] serverDate = parseDateToInts(time);
			TianXiaMain.year = serverDate[0];
        	TianXiaMain.month = serverDate[1];
    	 	TianXiaMain.day = serverDate[2];
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    private static void removeActivity(Activity activity) {
        // Finishes the tracked activity whose name matches getLocalClassName, the class name
        // relative to the app package.
        ApplicationUtil.finishActivityByName(activity.getLocalClassName());
    }

    public static void closeActivityZoom(Activity activity) {
        // Finishes every activity tracked by ApplicationUtil except the first (the main page), then
        // plays the zoom transition.
        ApplicationUtil.finishAllButFirst();
        activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    public static void callPhone(Activity activity) {
    	Intent intent = new Intent(activity, CallActivity.class);
    	// CallActivity receives the extra flag set to "callPhone"; the up and scale_original
    	// animations play as it opens.
    	intent.putExtra("flag", "callPhone");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.up, R.anim.scale_original);
    }

    private static void openHelp(Activity activity) {
        Intent intent = new Intent(activity, HelpView.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
    }

    private static void openFeedback(Activity activity) {
        Intent intent;
        // Feedback needs a logged-in user; otherwise 5 is stored in ApplicationUtil.uiHelper.index
        // and Login opens instead, as the Feedback menu item does.
        if (ApplicationUtil.isLoggedIn()) {
            intent = new Intent(activity, FeedBack.class);
        } else {
            ApplicationUtil.uiHelper.index = 5;
            intent = new Intent(activity, Login.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
    }

    private static void openLogin(Activity activity) {
        Intent intent = new Intent(activity, Login.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
    }

    private static void openLoginWithUser(Activity activity) {
        Intent intent = new Intent(activity, Login.class);
        // getCurrentUser() must return a user here, or this line throws.
        intent.putExtra("userName", ApplicationUtil.getCurrentUser().getUsername());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
    }

    private static void exitApp() {
        ApplicationUtil.exitApp();
    }

    public static String normalizeSlashes(String path) {
        // Turns every backslash into a forward slash, so a path like dir\file becomes dir/file.
        return path.replace("\\", "/");
    }

    private static void shareApp(Activity activity, String content) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "分享");
        // The text is the fixed share line, the platform line separator, then content.
        intent.putExtra("android.intent.extra.TEXT", new StringBuilder("分享来自示例应用:http://www.app.example/resources/client/android/App.apk").append(System.getProperty("line.separator")).append(content).toString());
        intent.setType("text/plain");
        // createChooser lets the user pick among the apps that accept text/plain.
        activity.startActivity(Intent.createChooser(intent, "选择你的分享方式"));
    }
    
    public static int getIntProperty(SoapObject soap,String propertyName){
    	// The property's toString value is trimmed before parsing, so surrounding whitespace is
    	// allowed; any other non-digit content throws NumberFormatException.
    	return Integer.parseInt(soap.getProperty(propertyName).toString().trim());
    }
    
    public static long getLongProperty(SoapObject soap,String propertyName){
    	return Long.parseLong(soap.getProperty(propertyName).toString().trim());
    }
    
    public static String getStringProperty(SoapObject soap,String propertyName){
    	return soap.getProperty(propertyName).toString().trim();
    }
    
    /**
     * Builds and shows the options popup below view; tag names the calling screen and decides both
     * which entries appear and which offsets are used.
     */
    public static void showMenuPopup(View view, Activity activity,String tag) {
        LayoutInflater lif = (LayoutInflater) activity.getSystemService("layout_inflater");
        View menuView = lif.inflate(R.layout.menu_list, null);
        ListView menuListView = (ListView) menuView.findViewById(R.id.lvGroup);
        ArrayList<ValuePair> itemdata = new ArrayList<>();
        // Logged in, Logout appears unless tag is item_no_click, Other or Login; logged out, Login
        // appears unless tag is Login. The four entries after this always follow, so the list
        // holds four or five items.
        if (ApplicationUtil.isLoggedIn()) {
            if (!("item_no_click".equals(tag) || "Other".equals(tag) || "Login".equals(tag))) {
            	itemdata.add(new ValuePair("注销", R.drawable.menu_logout));
            }
        } else if (!"Login".equals(tag)) {
        	itemdata.add(new ValuePair("登录", R.drawable.menu_login));
        }
        itemdata.add(new ValuePair("设置", R.drawable.menu_setup));
        itemdata.add(new ValuePair("反馈", R.drawable.menu_feedback));
        itemdata.add(new ValuePair("帮助", R.drawable.menu_help));
        itemdata.add(new ValuePair("退出", R.drawable.menu_exit));
        menuListView.setAdapter(new MenuAdapter(activity, itemdata));
        // -2 is WRAP_CONTENT, so the height fits the entries.
        PopupWindow popupWindow = new PopupWindow(menuView, DimenSizes.width, -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, a background drawable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // BaseActivity and item_no_click use the DimenSizes x and y offsets; every other tag uses
        // x2 and y2.
        if ("BaseActivity".equals(tag) || "item_no_click".equals(tag)) {
            popupWindow.showAsDropDown(view, DimenSizes.x, DimenSizes.y);
        } else {
            popupWindow.showAsDropDown(view, DimenSizes.x2, DimenSizes.y2);
        }
        // The listener gets the same itemdata list as the adapter, so a tapped position maps to
        // the label shown, and the popup so it can dismiss it.
        menuListView.setOnItemClickListener(new MenuItemClickListener(itemdata, popupWindow, activity, tag));
    }
}
