package android.support.v4.d;

import android.database.Cursor;
import android.widget.Filter;

final class e
  extends Filter
{
  f a;
  
  e(f client)
  {
    this.a = client;
  }
  
  @Override
  public final CharSequence convertResultToString(Object result)
  {
    return this.a.c((Cursor)result);
  }
  
  /**
   * Filter runs this on its worker thread; a null cursor gives count 0 and null values.
   */
  @Override
  protected final Filter.FilterResults performFiltering(CharSequence constraint)
  {
    Cursor cursor = this.a.a(constraint);
    Filter.FilterResults results = new Filter.FilterResults();
    if (cursor != null)
    {
      results.count = cursor.getCount();
      results.values = cursor;
    }
    else
    {
      results.count = 0;
      results.values = null;
    }
    return results;
  }
  
  @Override
  protected final void publishResults(CharSequence constraint, Filter.FilterResults results)
  {
    Cursor cursor = this.a.a();
    // Skips null results and the cursor already held, so the same cursor is never passed to
    // a(Cursor) again.
    if ((results.values != null) && (results.values != cursor)) {
      this.a.a((Cursor)results.values);
    }
  }
}
