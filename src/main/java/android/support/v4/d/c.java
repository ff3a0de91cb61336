package android.support.v4.d;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Forwards every content change, including its own notifications, to a.b().
 */
final class c
  extends ContentObserver
{
  final a a;
  
  public c(a adapter)
  {
    // Handler() binds to the constructing thread's Looper, so onChange is delivered on that
    // thread.
    super(new Handler());
    this.a = adapter;
  }
  
  @Override
  public final boolean deliverSelfNotifications()
  {
    return true;
  }
  
  @Override
  public final void onChange(boolean selfChange)
  {
    this.a.b();
  }
}
