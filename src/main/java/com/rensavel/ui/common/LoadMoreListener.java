/*
 * Callback the footer calls when the user asks for more items, by tapping or by pull-and-release.
 */
package com.rensavel.ui.common;

public interface LoadMoreListener{
	void onLoadMore();
}
