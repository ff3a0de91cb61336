package android.support.v4.d;

/**
 * When set on h, a() supplies the text returned by h.c(Cursor).
 */
public interface i
{
  CharSequence a();
}
