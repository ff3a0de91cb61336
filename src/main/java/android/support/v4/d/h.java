package android.support.v4.d;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds each cursor column named in n to the view whose id sits at the same index in m; l holds
 * the resolved column indexes.
 */
public final class h
  extends g
{
  protected int[] l;
  String[] n;
  private i p;
  protected int[] m;
  private j q;
  private int o = -1;
  
  private h(Context context, int layout, Cursor cursor, String[] from, int[] to)
  {
    super(context, layout, cursor);
    this.m = to;
    this.n = from;
    a(from);
  }
  
  private h(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags)
  {
    super(context, layout, cursor, flags);
    this.m = to;
    this.n = from;
    a(from);
  }
  
  @Override
  public final void a(View view, Cursor cursor)
  {
    j binder = this.q;
    // The loop length comes from m, so l must have at least as many entries as m.
    int count = this.m.length;
    int[] columns = this.l;
    int[] viewIds = this.m;
    for (int index = 0; index < count; index++)
    {
      View child = view.findViewById(viewIds[index]);
      // Views missing from the row are skipped, and a binder whose a() returns true replaces the
      // default binding.
      if ((child != null) && ((binder == null) || (!binder.a())))
      {
        String text = cursor.getString(columns[index]);
        // A null column value becomes an empty string, so a TextView is cleared rather than left
        // with earlier text.
        if (text == null) {
          text = "";
        }
        if ((child instanceof TextView))
        {
          ((TextView)child).setText(text);
        }
        else
        {
          // Only TextView and ImageView children can be bound; any other view type throws.
          if (!(child instanceof ImageView)) {
            throw new IllegalStateException(child.getClass().getName() + " is not a  view that can be bounds by this SimpleCursorAdapter");
          }
          ImageView imageView = (ImageView)child;
          // The value is either a resource id or an image URI
          try
          {
            imageView.setImageResource(Integer.parseInt(text));
          }
          catch (NumberFormatException e)
          {
            imageView.setImageURI(Uri.parse(text));
          }
        }
      }
    }
  }
  
  private j c()
  {
    return this.q;
  }
  
  private void a(j binder)
  {
    this.q = binder;
  }
  
  private static void a(ImageView imageView, String value)
  {
    try
    {
      imageView.setImageResource(Integer.parseInt(value));
      return;
    }
    catch (NumberFormatException e)
    {
      imageView.setImageURI(Uri.parse(value));
    }
  }
  
  private static void a(TextView textView, String text)
  {
    textView.setText(text);
  }
  
  private int d()
  {
    return this.o;
  }

  private void a(int column)
  {
    this.o = column;
  }

  private i e()
  {
    return this.p;
  }
  
  private void a(i converter)
  {
    this.p = converter;
  }
  
  /**
   * Order: converter p first, then column o if it is 0 or more, then the superclass. o starts at
   * -1, so the column step is off until set.
   */
  @Override
  public final CharSequence c(Cursor cursor)
  {
    if (this.p != null) {
      return this.p.a();
    }
    if (this.o >= 0) {
      return cursor.getString(this.o);
    }
    return super.c(cursor);
  }
  
  // Resolves the column index of each name in the current cursor
  private void a(String[] names)
  {
    // With no cursor l becomes null; otherwise l is reused when its length already matches names.
    if (this.c != null)
    {
      int count = names.length;
      if ((this.l == null) || (this.l.length != count)) {
        this.l = new int[count];
      }
      for (int index = 0; index < count; index++) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a name is not a column of
        // this.c.
        this.l[index] = this.c.getColumnIndexOrThrow(names[index]);
      }
    }
    else
    {
      this.l = null;
    }
  }
  
  @Override
  public final Cursor b(Cursor cursor)
  {
    // Indexes are recomputed after the swap because the new cursor may order its columns
    // differently.
    Cursor oldCursor = super.b(cursor);
    a(this.n);
    return oldCursor;
  }
  
  private void a(Cursor cursor, String[] from, int[] to)
  {
    this.n = from;
    this.m = to;
    // Column resolution comes last, so it reads this.c after super.a(cursor) has run.
    super.a(cursor);
    a(this.n);
  }
}
