/*
 * Holds up to five text views of a list row, for reuse through the row's tag.
 */
package com.rensavel.ui.adapter;

import android.widget.TextView;

/**
 * ListView中组装的holder
 */
final class TextHolder
{

    public TextView firstText;

    public TextView secondText;

    public TextView thirdText;

    public TextView fourthText;

    public TextView fifthText;

}
