package android.support.v4.d;

import android.database.DataSetObserver;

final class d
  extends DataSetObserver
{
  final a a;
  
  private d(a adapter)
  {
    this.a = adapter;
  }
  
  d(a adapter, byte unused)
  {
    this(adapter);
  }
  
  @Override
  public final void onChanged()
  {
    // a.a is set before the notification, so anything reading it during the callback sees the new
    // state.
    this.a.a = true;
    this.a.notifyDataSetChanged();
  }
  
  @Override
  public final void onInvalidated()
  {
    // Cleared before the notification, mirroring onChanged.
    this.a.a = false;
    this.a.notifyDataSetInvalidated();
  }
}
