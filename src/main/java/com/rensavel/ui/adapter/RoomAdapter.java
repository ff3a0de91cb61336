/*
 * Lists hotel rooms, each with type, price, a booking button and a detail panel that opens and
 * closes. expanded holds one flag per room; selectPosition keeps at most one flag true, always the
 * one at selectedPosition, and getView shows or hides each panel from its flag. Rooms whose user
 * flag is "false" get a disabled, unclickable booking button.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.HotelRoomInfo;

import java.util.ArrayList;

public final class RoomAdapter extends BaseAdapter
{
    private ArrayList<HotelRoomInfo> rooms = null;
    private LayoutInflater inflater;
    /**
     * Sized once from the room list at construction, one flag per room.
     */
    private boolean[] expanded = null;
    /**
     * Starts at 0, so the first selection of another row clears row 0's flag.
     */
    private int selectedPosition;
    /**
     * Static, loaded once from the first context that creates an adapter and shared by every
     * instance afterwards.
     */
    private static Drawable disabledBackground;

    public RoomAdapter(Context context, ArrayList<HotelRoomInfo> rooms)
    {
        super();
        this.rooms = rooms;
        int count = rooms.size();
        expanded = new boolean[count];
        for (int i = 0; i < count; i++)
        {
            expanded[i] = false;
        }
        inflater = LayoutInflater.from(context);
        if (disabledBackground == null)
        {
            disabledBackground =
                    context.getResources().getDrawable(
                            R.drawable.btn_hoteldet_booking_false);
        }
    }

    @Override
    public int getCount()
    {
        return rooms.size();
    }

    @Override
    public Object getItem(int position)
    {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates a fresh row on every call instead of reusing convertView, so the disabled
        // background and clickability set below never carry over to another room.
        View row = inflater.inflate(R.layout.hotel_detail_room_filter, null);

        LinearLayout roomdetail =
                (LinearLayout) row.findViewById(R.id.hotel_detail_roomdetail_ll);
        TextView booking = (TextView) row.findViewById(R.id.hotel_detail_book);
        TextView roomstyle = (TextView) row.findViewById(R.id.hotel_detail_roomstyle);
        TextView roomprice = (TextView) row.findViewById(R.id.hotel_detail_roomprice);
        TextView area = (TextView) row.findViewById(R.id.hotel_detail_roomdetail_area);
        TextView name = (TextView) row.findViewById(R.id.hotel_detail_roomdetail_tv_target2);
        TextView addbed = (TextView) row.findViewById(R.id.hotel_detail_roomdetail_addbed);
        TextView bed = (TextView) row.findViewById(R.id.hotel_detail_roomdetail_bed);
        TextView net = (TextView) row.findViewById(R.id.hotel_detail_roomdetail_net);
        TextView floors =
                (TextView) row.findViewById(R.id.hotel_detail_roomdetail_floors);
        TextView bf = (TextView) row.findViewById(R.id.hotel_detail_roomdetail_breakfast);
        TextView smfl =
                (TextView) row.findViewById(R.id.hotel_detail_roomdetail_smokefloors);

        HotelRoomInfo info = rooms.get(position);
        roomstyle.setText(info.getRoomTypeName());
        roomprice.setText(info.getBookPrice());
        // The room travels on the booking view, so whatever handles the button can read it from
        // the view.
        booking.setTag(info);
        // Only the exact string "false" disables booking; any other value leaves the button as
        // inflated.
        if ("false".equals(info.getUserFlag()))
        {
            booking.setBackgroundDrawable(disabledBackground);
            booking.setClickable(false);
        }
        area.setText(info.getArea() + "㎡");

        String addbedp = info.getAddBedPrice();
        // The two fixed add-bed texts are shown as they are, and any other non-empty value is
        // treated as a price, so "50" shows "￥50/位". An empty value clears both the add-bed text
        // and its label.
        if ("不可以加床".equals(addbedp) || "可以加床".equals(addbedp))
        {
            addbed.setText(addbedp);
        } else if (!("".equals(addbedp)))
        {
            addbed.setText("￥" + addbedp + "/位");
        } else
        {
            addbed.setText("");
            name.setText("");
        }

        // Splits multi-value fields onto separate lines: "A/B" becomes two lines, and the network
        // and floor fields split on both ASCII and full-width commas.
        bed.setText(info.getBedsString().replace("/", "\n"));
        net.setText(info.getNetCondition().replace(",", "\n").replace("，", "\n"));
        floors.setText(info.getFloors().replace(",", "\n").replace("，", "\n"));
        bf.setText(info.getBreakfastCondition());
        smfl.setText(info.getSmokeFloor());
        // Closed rows use GONE, so a hidden panel takes no space.
        int visible = expanded[position] ? View.VISIBLE : View.GONE;
        roomdetail.setVisibility(visible);

        return row;
    }

    /**
     * Tapping the selected row toggles its panel. Tapping another row closes the old one and opens
     * the new one. From selection 0, tapping 2 sets expanded[0] false and expanded[2] true;
     * tapping 2 again closes it while selectedPosition stays 2.
     */
    public void selectPosition(int position)
    {
        if (selectedPosition == position)
        {
            expanded[position] = !expanded[position];
        } else
        {
            expanded[selectedPosition] = false;
            expanded[position] = true;
            selectedPosition = position;
        }
        notifyDataSetChanged();
    }
}
