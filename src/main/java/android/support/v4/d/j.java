package android.support.v4.d;

/**
 * Returning true from a() makes h skip its default binding for that view.
 */
public interface j
{
  boolean a();
}
