/*
 * Pull-up-to-load-more footer for a ListView. The constructor finds the footer's arrow, text and
 * spinner, builds the shared flip animations and installs itself as the list's scroll and touch
 * listener. updateFooterVisibility keeps the footer attached only while the expected total exceeds
 * the adapter's count. Touch moves stretch the footer's bottom padding. onScroll moves footerState
 * from normal to pulling to release as the footer's top crosses triggerPosition, and going idle in
 * release state shows loading and calls the LoadMoreListener. The caller ends a load with
 * resetWithTotal, and scrolling pauses the optional BitmapLoader.
 */
package com.rensavel.ui.common;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.ui.adapter.BitmapLoader;

public final class LoadMoreFooter implements View.OnTouchListener, AbsListView.OnScrollListener {
	/**
	 * States: normal is idle, pulling is dragging at the bottom, release means dragged past
	 * triggerPosition so lifting loads, and loading waits for resetWithTotal.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_PULLING = 1;
	private static final int STATE_RELEASE = 2;
	/**
	 * Package-visible so that FooterClickListener can test and set it.
	 */
	static final int STATE_LOADING = 3;
	private ListView listView = null;
	private Adapter adapter = null;
	private View footerView = null;
	private ProgressBar progressBar = null;
	private TextView footerText = null;
	private ImageView footerArrow = null;
	/**
	 * Layout value, restored whenever the pull stretch is undone.
	 */
	private int footerPaddingBottom = 0;
	/**
	 * Also written by FooterClickListener.
	 */
	int footerState = 0;
	/**
	 * Y of the last ACTION_DOWN, the origin of the pull distance.
	 */
	private int touchStartY = 0;
	/**
	 * Footer-top position at which a pull becomes releasable; computed lazily once, in onScroll
	 * after layout.
	 */
	private int triggerPosition = 0;
	/**
	 * Last scroll state reported by onScrollStateChanged, read by onTouch and onScroll.
	 */
	private int scrollState = 0;
	LoadMoreListener loadMoreListener;
	/**
	 * Static, so the first instance creates both animations and every footer shares them.
	 */
	private static RotateAnimation flipUpAnimation = null;
	private static RotateAnimation flipDownAnimation = null;
	/**
	 * Total item count of the data source, compared with adapter.getCount() to decide whether more
	 * items remain.
	 */
	private int totalItemCount = 0;
	private boolean hasMore = true;
	/**
	 * True when the last rows are on screen and more items remain; set in onScroll.
	 */
	private boolean atBottom = false;
	private BitmapLoader bitmapLoader = null;

	public LoadMoreFooter(View footerView, int totalItemCount, ListView listView, Adapter adapter){
		this(footerView, totalItemCount, listView, adapter, null);
	}

	public LoadMoreFooter(View footerView, int totalItemCount, ListView listView, Adapter adapter, BitmapLoader bitmapLoader){
		this.adapter = adapter;
		this.totalItemCount = totalItemCount;
		this.listView = listView;
		this.footerView = footerView;
		this.bitmapLoader = bitmapLoader;
		this.progressBar = (ProgressBar)this.footerView.findViewById(R.id.footer_progress);
		this.footerText = (TextView)this.footerView.findViewById(R.id.footer_text);
		this.footerArrow = (ImageView)this.footerView.findViewById(R.id.footer_image);
		this.footerPaddingBottom = this.footerView.getPaddingBottom();
		if(flipUpAnimation==null){
			flipUpAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			flipUpAnimation.setInterpolator(new LinearInterpolator());
			flipUpAnimation.setDuration(250);
			flipUpAnimation.setFillAfter(true);
		}
		if(flipDownAnimation==null){
			flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			flipDownAnimation.setInterpolator(new LinearInterpolator());
			flipDownAnimation.setDuration(250);
			flipDownAnimation.setFillAfter(true);
		}
		// Both setters replace any scroll or touch listener the list already had.
		this.listView.setOnScrollListener(this);
		this.listView.setOnTouchListener(this);
		// Must run after listView and adapter are assigned, because it reads both; it may add the
		// footer to the list.
		this.updateFooterVisibility();
	}

	/**
	 * Repeats the constructor's view lookup, animation setup and listener registration for the
	 * current footerView.
	 */
	private void initFooterViews() {
		this.progressBar = (ProgressBar)this.footerView.findViewById(R.id.footer_progress);
		this.footerText = (TextView)this.footerView.findViewById(R.id.footer_text);
		this.footerArrow = (ImageView)this.footerView.findViewById(R.id.footer_image);
		this.footerPaddingBottom = this.footerView.getPaddingBottom();
		if(flipUpAnimation==null){
			flipUpAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			flipUpAnimation.setInterpolator(new LinearInterpolator());
			flipUpAnimation.setDuration(250);
			flipUpAnimation.setFillAfter(true);
		}
		if(flipDownAnimation==null){
			flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			flipDownAnimation.setInterpolator(new LinearInterpolator());
			flipDownAnimation.setDuration(250);
			flipDownAnimation.setFillAfter(true);
		}
		this.listView.setOnScrollListener(this);
		this.listView.setOnTouchListener(this);
		this.updateFooterVisibility();
	}

	/**
	 * Bottom padding follows the upward drag, damped by 1.5. A finger moved from y 600 to 450
	 * gives (600 - 450) / 1.5 = 100 px; a downward drag gives negative padding.
	 */
	private void applyPullPadding(MotionEvent event){
		this.footerView.setPadding(this.footerView.getPaddingLeft(), this.footerView.getPaddingTop(), this.footerView.getPaddingRight(), 
			(int)((this.touchStartY-event.getY())/1.5f));
	}

	private void setTotalItemCount(int count){
		this.totalItemCount = count;
	}

	private void setBitmapLoader(BitmapLoader loader){
		this.bitmapLoader = loader;
	}

	/**
	 * A null loader is ignored.
	 */
	private void setBitmapLoaderActive(boolean active){
		if(this.bitmapLoader!=null){
			if(active){
				this.bitmapLoader.resume();
			}else{
				this.bitmapLoader.pause();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// Images load only while the list is idle; touch scrolling and flinging pause the loader.
		if(scrollState==OnScrollListener.SCROLL_STATE_IDLE){
			this.setBitmapLoaderActive(true);
		}else{
			this.setBitmapLoaderActive(false);
		}
		if(hasMore){
			switch(scrollState){
			case OnScrollListener.SCROLL_STATE_IDLE:
				// Going idle at the bottom in release state starts the load; without a listener
				// the footer stays in release.
				if(atBottom){
					if(STATE_RELEASE==footerState){
						if(loadMoreListener!=null){
							showLoading();
							// The state is set before the callback, so a resetWithTotal called
							// synchronously inside onLoadMore is not overwritten by LOADING.
							footerState = STATE_LOADING;
							loadMoreListener.onLoadMore();
						}
					}else if(STATE_LOADING==footerState){
					}
				}else{
					// Away from the bottom, an unfinished pull is cancelled but a running load is
					// kept.
					if(footerState!=STATE_LOADING){
						footerState = STATE_NORMAL;
						resetFooter();
					}
				}
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				break;
			// A fling cancels any pull in progress.
			case OnScrollListener.SCROLL_STATE_FLING:
				if(footerState!=STATE_LOADING){
					footerState = STATE_NORMAL;
					resetFooter();
				}
				break;
			}
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Re-checked on every scroll event, so the footer appears or disappears as the adapter's
		// count changes.
		this.updateFooterVisibility();
		// The parameter shadows the field here. Example: 30 list rows, footer included, with 8
		// visible means first visible index 22 counts as the bottom.
		this.atBottom = (firstVisibleItem == totalItemCount-visibleItemCount) && hasMore;
		// Runs once, after the footer has a nonzero bottom. A list 800 px high and a footer 100 px
		// high give 800 - 110 = 690, so the footer's top must rise 10 px above the 700 at which it
		// just fits. abs keeps the result non-negative when the footer is taller than the list.
		if(triggerPosition==0 && footerView.getBottom()!=0){
			int height = footerView.getBottom()-footerView.getTop();
			triggerPosition = (int)Math.abs(listView.getMeasuredHeight()-height*1.1);
		}

		if(hasMore){
			switch(scrollState){
			case OnScrollListener.SCROLL_STATE_IDLE:
				if(atBottom){
					if(STATE_RELEASE==footerState){
					}else if(STATE_LOADING==footerState){
					}
				}else{
					if(footerState!=STATE_LOADING){
						footerState = STATE_NORMAL;
						resetFooter();
					}
				}
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				if(atBottom){
					// The first event at the bottom only marks pulling; the threshold is tested
					// from the next event on.
					if(footerState==STATE_NORMAL){
						footerState = STATE_PULLING;
					}else if(STATE_PULLING==footerState){
						// A smaller top means the footer has been pulled further up.
						if(footerView.getTop()<=triggerPosition){
							footerArrow.clearAnimation();
							footerArrow.startAnimation(flipUpAnimation);
							footerText.setText("释放开始加载数据");
							footerState = STATE_RELEASE;
						}
					}else if(STATE_RELEASE==footerState){
						// Dragging back below the threshold returns to pulling and flips the arrow
						// back.
						if(footerView.getTop()>triggerPosition){
							footerArrow.clearAnimation();
							footerArrow.startAnimation(flipDownAnimation);
							footerText.setText("点击显示更多");
							footerState = STATE_PULLING;
						}
					}
				}else{
					if(footerState!=STATE_LOADING){
						footerState = STATE_NORMAL;
						resetFooter();
					}
				}
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				if(footerState!=STATE_LOADING){
					footerState = STATE_NORMAL;
					resetFooter();
				}
				break;
			}
		}
	}

	/**
	 * Example: a total of 45 with 20 loaded keeps the footer and hasMore; 20 with 20 removes it.
	 * Any footer view already on the list stops this one from being added.
	 */
	private void updateFooterVisibility(){
		int ft = listView.getFooterViewsCount();
		int adapterItemCount = adapter.getCount();
		if(totalItemCount <= adapterItemCount){
			hasMore = false;
			if(ft>0){
				listView.removeFooterView(footerView);
			}
		}else{
			hasMore = true;
			if(ft<=0){
				listView.addFooterView(footerView);
			}
		}
	}

	private void showTapToLoadHint(){
		footerArrow.clearAnimation();
		footerArrow.startAnimation(flipDownAnimation);
		footerText.setText("点击显示更多");
	}

	private void showReleaseHint(){
		footerArrow.clearAnimation();
		footerArrow.startAnimation(flipUpAnimation);
		footerText.setText("释放开始加载数据");
	}

	/**
	 * Swaps the arrow for the spinner, disables taps and undoes the pull stretch; called from both
	 * the tap path and the release path.
	 */
	final void showLoading(){
		footerArrow.setImageDrawable(null);
		footerArrow.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		footerText.setText("加载中,请稍后...");
		footerView.setClickable(false);
		footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), footerPaddingBottom);
	}

	/**
	 * Inverse of showLoading: the arrow comes back, the spinner hides, taps work again and the
	 * padding is restored.
	 */
	private void resetFooter(){
		progressBar.setVisibility(View.GONE);
		footerArrow.clearAnimation();
		footerArrow.setVisibility(View.VISIBLE);
		footerArrow.setImageResource(R.drawable.footer_arrow);
		footerText.setText("点击显示更多");
		footerView.setClickable(true);
		footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), footerPaddingBottom);
	}

	/**
	 * Call when a load finishes, passing the new total. updateFooterVisibility compares that total
	 * with adapter.getCount(), so the adapter must already hold the new rows for the footer to go
	 * once everything is loaded.
	 */
	public final void resetWithTotal(int totalItemCount){
		resetFooter();
		this.totalItemCount = totalItemCount;
		this.footerState = STATE_NORMAL;
		this.updateFooterVisibility();
	}

	public final boolean hasMore(){
		return this.hasMore;
	}

	public final boolean isItemCountEqual(int count){
		return adapter.getCount()==count;
	}

	/**
	 * A null listener leaves the earlier listener and click handler in place; a non-null one also
	 * makes footer taps start a load.
	 */
	public final void setLoadMoreListener(LoadMoreListener l){
		if(l!=null){
			loadMoreListener = l;
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			touchStartY = (int)event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Padding stretches only during a touch scroll, and not while a load is running.
			if(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL==scrollState){
				if(STATE_LOADING!=footerState){
					applyPullPadding(event);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger snaps the padding back unless a load is shown; footerState is
			// left as it is, so onScrollStateChanged still sees release.
			if(STATE_LOADING!=footerState){
				resetFooter();
			}
			break;
		}
		return false;
	}

}
