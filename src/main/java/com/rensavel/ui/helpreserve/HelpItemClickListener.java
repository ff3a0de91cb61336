/*
 * After toggling the tapped entry, uses its offset from the first visible row to decide whether
 * and where to scroll.
 */
package com.rensavel.ui.helpreserve;

import android.view.View;
import android.widget.AdapterView;

import com.rensavel.ui.adapter.HelpAdapter;

/**
 * 展开或收起帮助条目，并让所点条目保持可见
 */
final class HelpItemClickListener implements AdapterView.OnItemClickListener {
  final HelpView helpView;

  HelpItemClickListener(HelpView helpView) {

    this.helpView = helpView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    ((HelpAdapter) this.helpView.listView.getAdapter()).toggleExpanded(position);

    int fvi = this.helpView.listView.getFirstVisiblePosition();

    // Example with first visible row 10: tapping row 15 (offset 5) selects row 12, so the entry
    // becomes the fourth row. Offsets 2 and 3 leave the list where it is. Offsets 0 and 1 put the
    // tapped row at the top.
    if ((position - fvi) > 3) {
      this.helpView.listView.setSelection(position - 3);
    } else if ((position - fvi) <= 1) {
      this.helpView.listView.setSelection(position);
    }
  }

}
