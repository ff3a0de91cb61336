/*
 * Sets AddPerson's passengerType from the checked radio button (0 adult, 1 child, 2 baby). The
 * ID-number row is shown only for adults.
 */
package com.rensavel.ui.flightreserve;

import android.view.View;
import android.widget.RadioGroup;

import com.rensavel.R;

final class PassengerTypeListener implements RadioGroup.OnCheckedChangeListener {
	final AddPerson addPerson;

	PassengerTypeListener(AddPerson addPerson) {
		this.addPerson = addPerson;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the three buttons leave passengerType and the row unchanged.
		switch (checkedId) {
		case R.id.psutil_add_rb_child:
			addPerson.passengerType = 1;
			addPerson.idNumLayout.setVisibility(View.GONE);
			break;
		case R.id.psutil_add_rb_baby:
			addPerson.passengerType = 2;
			addPerson.idNumLayout.setVisibility(View.GONE);
			break;
		case R.id.psutil_add_rb_aduilt:
			addPerson.passengerType = 0;
			addPerson.idNumLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
