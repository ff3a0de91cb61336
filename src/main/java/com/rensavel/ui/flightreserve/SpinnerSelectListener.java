/*
 * Copies the chosen spinner index into AddPerson's selectedIdType. When nothing is selected, the
 * previous value is kept.
 */
package com.rensavel.ui.flightreserve;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final AddPerson addPerson;
	
	SpinnerSelectListener (AddPerson addPerson) {
		this.addPerson = addPerson;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		addPerson.selectedIdType = position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
