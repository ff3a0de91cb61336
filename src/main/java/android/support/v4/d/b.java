package android.support.v4.d;

/**
 * Has no fields or methods, so it carries no state or behavior.
 */
final class b {
}
