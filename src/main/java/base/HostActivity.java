package base;

import f.i_2;

/**
 * The app's activity type that the date listeners are handed; BaseActivity is its only kind.
 */
public class HostActivity extends i_2 {
}
