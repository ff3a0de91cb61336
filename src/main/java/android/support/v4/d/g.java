package android.support.v4.d;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates rows from layout resource ids; l and m both start as the constructor's layout.
 */
public abstract class g
  extends a
{
  private int m;
  private int l;
  private LayoutInflater n;
  
  public g(Context context, int layout, Cursor cursor)
  {
    super(context, cursor);
    this.m = layout;
    this.l = layout;
    // The inflater is looked up once from the given context and reused for every row.
    this.n = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }
  
  private g(Context context, int layout, Cursor cursor, boolean flag)
  {
    super(context, cursor, flag);
    this.m = layout;
    this.l = layout;
    this.n = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }
  
  public g(Context context, int layout, Cursor cursor, int flags)
  {
    super(context, cursor, flags);
    this.m = layout;
    this.l = layout;
    this.n = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }
  
  /**
   * Uses l; attachToRoot false leaves adding the view to parent to the caller.
   */
  @Override
  public final View a(ViewGroup parent)
  {
    return this.n.inflate(this.l, parent, false);
  }
  
  /**
   * Same as a(ViewGroup) but with layout m.
   */
  @Override
  public final View b(ViewGroup parent)
  {
    return this.n.inflate(this.m, parent, false);
  }
  
  private void a(int layout)
  {
    this.l = layout;
  }
  
  private void b(int layout)
  {
    this.m = layout;
  }
}
