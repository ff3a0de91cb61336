/*
 * Holds a person row's check box, stored as the row's tag.
 */
package com.rensavel.ui.adapter;

import android.widget.CheckBox;

final class PersonHolder
{

    CheckBox checkBox;

}
