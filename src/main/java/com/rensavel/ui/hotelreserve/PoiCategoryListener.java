/*
 * Handles a choice in the category dialog of Hotel_detail_ViewMap. Picking the current category
 * only closes the dialog; a category with loaded results is shown from memory, and an empty one
 * starts a nearby search around centerPoint. Indexes above 3 do nothing and leave the dialog open.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class PoiCategoryListener implements android.content.DialogInterface.OnClickListener {

    PoiCategoryListener(Hotel_detail_ViewMap viewmap) {
        map = viewmap;
    }

    // Shows the results already loaded for the chosen category
    private void applyCategory(int i) {
        map.showPoiCategory(i);
        map.selectedCategory = i;
        map.surroundDialog.cancel();
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Same choice as before, so nothing is reloaded.
        if (map.selectedCategory == i) {
            dialoginterface.cancel();
            return;
        }
        switch (i) {
            default:
                return;

            case 0:
                // Categories 0 to 2 fall through to the shared search below when their list is
                // empty.
                if (map.foodItems.size() > 0) {
                    applyCategory(i);
                    return;
                }
                break;

            case 1:
                if (map.entertainmentItems.size() > 0) {
                    applyCategory(i);
                    return;
                }
                break;

            case 2:
                if (map.sightItems.size() > 0) {
                    applyCategory(i);
                    return;
                }
                break;

            case 3:
                if (map.transportItems.size() > 0) {
                    applyCategory(i);
                    return;
                }
                // Airports and train stations are searched in a wider radius
                map.poiSearch.poiMultiSearchNearBy(new String[] {
                    "\u673A\u573A", "\u706B\u8F66\u7AD9"
                }, map.centerPoint, 15000);
                map.selectedCategory = i;
                dialoginterface.cancel();
                return;
            }
        // Searches the chosen category's keyword within 2500 of centerPoint; selectedCategory is
        // set before the results arrive.
        map.poiSearch.poiSearchNearBy(map.poiCategories[i], map.centerPoint, 2500);
        map.selectedCategory = i;
        dialoginterface.cancel();
    }

    final Hotel_detail_ViewMap map;
}
