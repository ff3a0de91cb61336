/*
 * Keeps persons and checked as parallel lists: every add or remove changes both at the same index,
 * and selectedCount tracks how many flags are true. The constructor checks the people whose ids
 * appear in checkedModelIds, or checks the first person when no ids are given. toggleChecked
 * applies the per-mode rules and redraws, and getCheckedPersons reads the selection back in list
 * order.
 */
package com.rensavel.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.Person;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Checkable person list; the mode is the person type. Mode 0 (lodgers) allows up to 5 checked people;
 * mode 1 (contacts) is single-select.
 * checked is kept parallel to persons.
 */
public final class PersonAdapter extends BaseAdapter
{

    /**
     * Static and reassigned by every constructor from the application context, so all instances
     * share the latest inflater.
     */
    private static LayoutInflater inflater = null;

    private ArrayList<Person> persons;

    private ArrayList<Boolean> checked;

    private int lastChecked;

    private int mode = 0;

    private int selectedCount = 0;

    public PersonAdapter(int personType, ArrayList<Person> models,
            ArrayList<Integer> checkedModelIds)
    {
        super();

        inflater = LayoutInflater.from(ApplicationUtil.getAppContext());
        persons = new ArrayList<Person>();
        checked = new ArrayList<Boolean>();
        // The adapter keeps the caller's list itself, so addPerson and removePerson also change
        // that list; the list created just above is discarded.
        persons = models;
        mode = personType;
        int size = models.size();
        // Pre-checking applies no cap, so more than five people can start checked in mode 0.
        // lastChecked ends at the last match.
        if (checkedModelIds != null && checkedModelIds.size() > 0)
        {
            for (int i = 0; i < size; i++)
            {
                Person t = models.get(i);
                if (containsId(checkedModelIds, t.getPersonId()))
                {
                    lastChecked = i;
                    checked.add(true);
                    selectedCount++;
                } else
                {
                    checked.add(false);
                }
            }
        } else
        {
            // Called with selectedCount still 0, so the first person starts checked (for a
            // non-empty list).
            appendChecks(size);
        }
    }

    /**
     * ids.get(i) is an Integer compared with an int, so it unboxes and compares values, not
     * references. This is a linear scan.
     */
    private static boolean containsId(ArrayList<Integer> ids, int id)
    {
        int size = ids.size();
        for (int i = 0; i < size; i++)
        {
            if (ids.get(i) == id)
            {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    private void addPersons(ArrayList<Person> models)
    {
        persons.addAll(models);
        appendChecks(models.size());
        this.notifyDataSetChanged();
    }

    /**
     * Goes through appendChecks, so the new person is checked only when nothing else is checked.
     */
    public void addPerson(Person model)
    {
        persons.add(model);
        appendChecks(1);
        this.notifyDataSetChanged();
    }

    /**
     * Remove then insert at the same index keeps the order, and the checked flag at that position
     * is left unchanged.
     */
    public void replacePerson(Person model, int position)
    {
        persons.remove(position);
        persons.add(position, model);
        this.notifyDataSetChanged();
    }

    public void removePerson(int position)
    {
        persons.remove(position);
        // The flag is read before it is removed so that selectedCount drops only for a checked
        // person.
        boolean c = checked.get(position);
        if (c)
        {
            selectedCount--;
        }
        checked.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * After a removal, i-- makes the loop re-examine the index that the next element has shifted
     * into. For example, [T,T,F] removes index 0 twice and keeps the F.
     */
    public void removeChecked()
    {
        for (int i = 0; i < checked.size(); i++)
        {
            if (checked.get(i))
            {
                persons.remove(i);
                checked.remove(i);
                i--;
                selectedCount--;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * When nothing is selected, the first appended entry (not necessarily row 0) is checked and
     * counted. Otherwise every appended entry starts unchecked.
     */
    private void appendChecks(int appendSize)
    {
        if (selectedCount <= 0)
        {
            for (int i = 0; i < appendSize; i++)
            {
                if (i == 0)
                {
                    checked.add(true);
                    lastChecked = 0;
                    selectedCount++;
                } else
                {
                    checked.add(false);
                }
            }
        } else
        {
            for (int i = 0; i < appendSize; i++)
            {
                checked.add(false);
            }
            lastChecked = 0;
        }
    }

    /**
     * Mode 0 allows 5, mode 1 allows 1, and any other mode allows the whole list size.
     */
    private int maxSelectable(int mode)
    {
        int maxCount = persons.size();
        switch (mode)
        {
            case 0:
                maxCount = 5;
                break;
            case 1:
                maxCount = 1;
                break;
            default:
                break;
        }
        return maxCount;
    }

    /**
     * Mode 0 enforces the cap and keeps selectedCount in step. Mode 1 moves the single check and
     * sets selectedCount to 0 or 1.
     */
    public void toggleChecked(int position)
    {
        // selectPerson is the inverse of the current flag: true means this tap checks the person,
        // false means it unchecks them.
        boolean selectPerson = true;
        if (checked.get(position))
        {
            selectPerson = false;
        }

        switch (mode)
        {
            case 0:
                if (selectPerson)
                {
                    int maxSelectable = maxSelectable(mode);

                    // With selectedCount at 5, 5 > 5 is false, so the warning shows and the row
                    // stays unchecked.
                    if (maxSelectable > selectedCount)
                    {
                        checked.set(position, true);
                        selectedCount++;
                    } else
                    {
                        showSelectionWarning(mode);
                    }
                } else
                {
                    checked.set(position, false);
                    selectedCount--;
                }
                break;
            case 1:
                // Only the tapped person can stay checked (lastChecked goes stale when rows are
                // removed or added). Tapping the checked person again clears it, so mode 1 can end
                // with nothing checked.
                Collections.fill(checked, false);
                checked.set(position, selectPerson);
                selectedCount = selectPerson ? 1 : 0;
                lastChecked = position;
                break;
            default:
                break;
        }

        // Redraw so each visible check box is rebound from checked.
        this.notifyDataSetChanged();
    }

    /**
     * Shows a short toast whose text depends on the mode; other modes show empty text.
     */
    private static void showSelectionWarning(int mode)
    {
        String s = "";
        switch (mode)
        {
            case 0:
                s = "入住间数不能超过5间,若需预定请在其他页面点击电话按钮咨询客服.";
                break;
            case 1:
                s = "只能选择一个联系人.";
                break;
            default:
                break;
        }
        Toast.makeText(ApplicationUtil.getAppContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a new list of the checked people in adapter order; changing it does not touch the
     * adapter.
     */
    public ArrayList<Person> getCheckedPersons()
    {
        int size = checked.size();
        ArrayList<Person> r = new ArrayList<Person>();

        for (int i = 0; i < size; i++)
        {
            if (checked.get(i))
            {
                r.add(persons.get(i));
            }
        }
        return r;
    }

    @Override
    public int getCount()
    {
        return persons.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getPerson(position);
    }

    public Person getPerson(int position)
    {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = null;
        PersonHolder holder = null;
        if (convertView == null)
        {
            row = inflater.inflate(R.layout.psutil_select_filter, null);
            holder = new PersonHolder();
            holder.checkBox = (CheckBox) row.findViewById(R.id.psutil_select_filter_cb);
            row.setTag(holder);
        } else
        {
            row = convertView;
            holder = (PersonHolder) row.getTag();
        }
        // Mode 0 shows the name only; mode 1 adds a line break and the phone number; other modes
        // leave whatever text the recycled row had.
        switch (mode)
        {
            case 0:
                holder.checkBox.setText(persons.get(position).getUsername());
                break;
            case 1:
                holder.checkBox.setText(persons.get(position).getUsername()
                        + System.getProperty("line.separator")
                        + persons.get(position).getPhone());
                break;
            default:
                break;
        }

        // Set on every bind so a recycled row never shows the previous person's check state.
        holder.checkBox.setChecked(checked.get(position));
        return row;
    }
}
